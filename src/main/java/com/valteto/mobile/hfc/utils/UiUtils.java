package com.valteto.mobile.hfc.utils;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;

public class UiUtils {

	public static void setPreferredImage(ImageView userImg){

		// A non-blank stored setting is used as an image file path; otherwise the default picture
		// is shown.
		String settingValue=IIFLPreferences.getInstance().getStringSetting5();
		if(!Utils.isBlank(settingValue)){
			userImg.setImageBitmap(BitmapFactory.decodeFile(settingValue));
		}
		else{
			userImg.setImageResource(R.drawable.default_user_picture);
		}

	}
}
