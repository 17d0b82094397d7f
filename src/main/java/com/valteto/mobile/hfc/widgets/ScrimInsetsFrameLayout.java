/*
 * Extends FrameLayout to remember the system window insets it receives and forward each change to
 * an optional callback. After drawing children, it paints its scrim drawable over the four inset
 * strips. The scrim comes from the first ScrimInsetsView attribute. Drawing stays off until insets
 * arrive and a scrim exists.
 */
package com.valteto.mobile.hfc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valteto.mobile.hfc.R;

import androidx.core.view.ViewCompat;

/**
 * A layout that draws something in the insets passed to {@link #fitSystemWindows(Rect)}, i.e. the area above UI chrome
 * (status and navigation bars).
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    private Rect insets;
    private Drawable scrim;
    private Rect scratchRect = new Rect();
    private OnInsetsCallback insetsCallback;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * willNotDraw starts true so draw is skipped entirely until fitSystemWindows turns it on.
     */
    private void initAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray typedAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ScrimInsetsView,
                defStyle, 0);
        if (typedAttributes == null)
            return;

        scrim = typedAttributes.getDrawable(0);
        typedAttributes.recycle();
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && scrim != null) {
            int sc = canvas.save();
            // Translating by the scroll offset pins the strips to the view's visible edges when
            // its content scrolls.
            canvas.translate(getScrollX(), getScrollY());

            scratchRect.set(0, 0, width, insets.top);
            scrim.setBounds(scratchRect);
            scrim.draw(canvas);

            scratchRect.set(0, height - insets.bottom, width, height);
            scrim.setBounds(scratchRect);
            scrim.draw(canvas);

            // Side strips cover only the height between the top and bottom strips, so corners are
            // painted once. With 1080x1920, top 63 and bottom 126, they span y 63 to 1794.
            scratchRect.set(0, insets.top, insets.left, height - insets.bottom);
            scrim.setBounds(scratchRect);
            scrim.draw(canvas);

            scratchRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrim.setBounds(scratchRect);
            scrim.draw(canvas);

            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Returning true consumes the insets, so they are not passed further down to children.
        this.insets = new Rect(insets);
        setWillNotDraw(scrim == null);
        ViewCompat.postInvalidateOnAnimation(this);

        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // As the scrim's callback, this view is invalidated when the drawable changes. Detaching
        // clears the link to the detached view.
        if (scrim != null) {
            scrim.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrim != null) {
            scrim.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    /**
     * Notified when the system insets are applied to this layout.
     */
    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }
}
