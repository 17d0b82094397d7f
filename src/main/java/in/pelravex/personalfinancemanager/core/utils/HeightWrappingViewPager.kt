/*
 * ViewPager that sizes itself to its tallest page when the parent does not fix its height.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class HeightWrappingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var mode = MeasureSpec.getMode(heightMeasureSpec)
        // Exact heights pass straight through to the final measure.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // The pager runs its own measuring pass first; the children are then measured again
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var maxChildHeight = 0
            val childCount: Int = childCount
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                // An unspecified height gives each child its natural height. Pages of 200 and 350
                // px make the pager 350 px tall, and with no children it is 0.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val measuredHeight: Int = child.measuredHeight
                if (measuredHeight > maxChildHeight) {
                    maxChildHeight = measuredHeight
                }
            }
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
