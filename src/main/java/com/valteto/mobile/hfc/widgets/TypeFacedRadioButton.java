/*
 * Extends the radio button to load its font from the assets fonts folder, named by the
 * font_regular string. Loading is skipped in layout editor previews.
 */
package com.valteto.mobile.hfc.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.valteto.mobile.hfc.R;

public class TypeFacedRadioButton extends AppCompatRadioButton {

    public TypeFacedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + getResources().getString(R.string.font_regular));
        setTypeface(type);
    }
}
