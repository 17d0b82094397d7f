/*
 * Extends LinearLayoutManager so that, when either measure spec is not EXACTLY, the list sizes
 * itself to its content. It measures children one at a time along the scroll axis and stops once
 * they reach the available size. If the content fits, the summed size plus padding becomes the
 * measured size; otherwise measuring falls back to LinearLayoutManager. cachedSizes is both the
 * seed written by recordMeasure and the buffer each measureChild call fills, so skipped positions
 * reuse the last measured size. Changing orientation clears it.
 */
package com.valteto.mobile.hfc.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedLinearLayoutManager extends LinearLayoutManager{
    private final int[] cachedSizes = new int[2];

    private boolean measureDisabled;

    private int defaultChildSize = 100;

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Seeds cachedSizes only while both slots are zero, which is the first pass or after
     * setOrientation clears them. The cross axis gets the given size and the scroll axis gets
     * defaultChildSize; for example, vertical with widthSize 720 gives {720, 100}.
     */
    private void recordMeasure(int widthSpec, int heightSpec, boolean vertical) {

        if (cachedSizes[0] != 0 || cachedSizes[1] != 0)
            return;
        if (vertical) {
            cachedSizes[0] = widthSpec;
            cachedSizes[1] = defaultChildSize;
        } else {
            cachedSizes[1] = heightSpec;
            cachedSizes[0] = defaultChildSize;
        }

    }

    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Measures the child at position against the parent specs, reduced by padding, margins and
     * decoration insets. It writes the decorated size plus margins into dimensions (index 0 width,
     * 1 height), then returns the view to the recycler.
     */
    private void measureChild(RecyclerView.Recycler recycler,    int position, int widthSpec, 
                              int heightSpec,  int[] dimensions) {
        final View child = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int verticalPadding = getPaddingLeft() + getPaddingRight();
        int horizontalPadding = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                widthSpec, verticalPadding +
                        lp.leftMargin + lp.rightMargin + getRightDecorationWidth(child) + getLeftDecorationWidth(child), lp.width, canScrollHorizontally());
        int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                heightSpec, horizontalPadding +
                        lp.topMargin + lp.bottomMargin + getTopDecorationHeight(child) + getBottomDecorationHeight(child), lp.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
        dimensions[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        dimensions[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        recycler.recycleView(child);
    }

    @Override
    public void onMeasure(  RecyclerView.Recycler recycler,   RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean widthAtMost = widthMode != View.MeasureSpec.EXACTLY;
        boolean heightAtMost = heightMode != View.MeasureSpec.EXACTLY;

        int unspecifiedSpec = unspecifiedMeasureSpec();

        // Return directly for exact spec
        if (!widthAtMost && !heightAtMost) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = (getOrientation() == VERTICAL);

        recordMeasure(widthSize, heightSize, vertical);

        int width = 0;
        int height = 0;

        recycler.clear();

        // Positions at or beyond the state's item count go to skipChild and are not bound.
        int realItemCount = state.getItemCount();

        int usedItemCount = getItemCount();

        for (int i = 0; i < usedItemCount; i++) {
            if (vertical) {
                if (!measureDisabled) {
                    if (i < realItemCount) {
                        measureChild(recycler, i, widthSpec, unspecifiedSpec, cachedSizes);
                    } else {
                        skipChild(i);
                    }
                }
                // Heights add up while width comes from the first child only. Three 100px children
                // under an AT_MOST height of 250 stop at i=2 with height 300.
                height += cachedSizes[1];
                if (i == 0) {
                    width = cachedSizes[0];
                }
                if (heightMode != View.MeasureSpec.UNSPECIFIED && height >= heightSize)
                    break;
            } else {
                if (!measureDisabled) {
                    if (i < realItemCount) {
                        measureChild(recycler, i, unspecifiedSpec, heightSpec, cachedSizes);
                    } else {
                        skipChild(i);
                    }
                }
                width += cachedSizes[0];
                if (i == 0) {
                    height = cachedSizes[1];
                }
                if (width >= widthSize)
                    break;
            }
        }

        // Hands off to LinearLayoutManager when the content reached the limit. For vertical, that
        // means a bounded height with height >= heightSize; continuing the example, 300 >= 250
        // falls back. For horizontal, it means width >= widthSize in any width mode.
        if (!(vertical && (heightMode == View.MeasureSpec.UNSPECIFIED || height < heightSize) || !vertical && width < widthSize)) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // If 'height/widthAtMost' is false, it means width/height is enforced with exact spec, then pick it
        if (widthAtMost) {
            width += (getPaddingLeft() + getPaddingRight());
        } else {
            width = widthSize;
        }

        if (heightAtMost) {
            // Two 100px rows with 16px top and bottom padding measure 232.
            height += (getPaddingTop() + getPaddingBottom());
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    private void skipChild(int i) {
    }

    /**
     * Zeroes cachedSizes only on a real change, so the next onMeasure reseeds it. The null check
     * is needed because LinearLayoutManager's constructor calls setOrientation before this
     * subclass's field initialisers run.
     */
    @Override
    public void setOrientation(int orientation) {
        if (cachedSizes != null) {
            if (getOrientation() != orientation) {
                cachedSizes[0] = 0;
                cachedSizes[1] = 0;
            }
        }
        super.setOrientation(orientation);
    }
}
