package com.valteto.mobile.hfc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;

public class UiUtils {

	public static void setPreferredImage(ImageView userImg){

		// A non-blank stored setting is used as an image file path; if it is blank or cannot be
		// decoded, the default picture is shown.
		String settingValue=IIFLPreferences.getInstance().getStringSetting5();
		Bitmap bitmap=Utils.isBlank(settingValue)?null:BitmapFactory.decodeFile(settingValue);
		if(bitmap!=null){
			userImg.setImageBitmap(bitmap);
		}
		else{
			userImg.setImageResource(R.drawable.default_user_picture);
		}

	}
}
