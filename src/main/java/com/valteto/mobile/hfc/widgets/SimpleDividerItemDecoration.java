/*
 * Draws the dotted_line_drawer drawable under every visible child of the RecyclerView, spanning
 * the parent's width inside its padding, on top of the items.
 */
package com.valteto.mobile.hfc.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public SimpleDividerItemDecoration(Context context){
        divider = context.getResources().getDrawable(R.drawable.dotted_line_drawer);
    }

    @Override
    public void onDrawOver( Canvas c,  RecyclerView parent,  RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
             View child = parent.getChildAt(i);

             RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. getItemOffsets is not overridden, so the line overlays
            // whatever lies below.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }
}
