/*
 * Custom view that draws a rounded stroke arc as a gauge for a clamped score. Callers set the
 * range, color and score, then call animateScore. Each animation frame stores a new sweep angle
 * and invalidates, and onDraw paints the arc from that stored sweep.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CreditProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val strokeWidth = dpToPx(5f).toFloat()
    private val paint = Paint()
    private var minCreditScore = 300
    private var maxCreditScore = 900
    var score = 0
        set(score) {
            // Clamps into the current range: with the defaults, 950 becomes 900 and 100 becomes
            // 300. Changing the bounds later does not re-clamp a score already stored.
            field = if (score > maxCreditScore) maxCreditScore else if (score < minCreditScore) minCreditScore else score
        }

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
    }

    // Converts dp to pixels, rounding half away from zero
    private fun dpToPx(dp: Float): Int =
        (context.resources.displayMetrics.density * dp + (if (dp >= 0) 1 else -1) * 0.5f).toInt()

    private fun drawProgressArc(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float) {
        val virtualRectFInner = RectF(x1, y1, x2, y2)
        // Starts at 135 degrees, measured clockwise from three o'clock, so a full 270-degree sweep
        // leaves a 90-degree gap at the bottom.
        canvas.drawArc(virtualRectFInner, 135f, sweepAngle, false, paint)
    }

    private var sweepAngle = 0f
    private var displayScore = 0

    fun animateScore() {
        val ratio = score.toFloat() / 270.toFloat()
        // The sweep always runs from 0 to 270 over two seconds, whatever the score.
        val animator = ValueAnimator.ofFloat(0f, 270f)
        animator.duration = 2000
        animator.setTarget(sweepAngle)
        animator.addUpdateListener { animation ->
            sweepAngle = animation.animatedValue as Float
            // Ratio is score/270, so on the final frame displayScore equals score; for example, a
            // score of 720 ends at 720.
            displayScore = (sweepAngle * ratio).toInt()
            invalidate()
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the arc by 10 px on each side of the size given in the layout params.
        drawProgressArc(canvas, 10f, 10f, layoutParams.width.toFloat() - 10f, layoutParams.height.toFloat() - 10f)
    }

    fun setMaxCreditScore(maxCreditScore: Int) {
        this.maxCreditScore = maxCreditScore
    }

    fun setMinCreditScore(minCreditScore: Int) {
        this.minCreditScore = minCreditScore
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }
}
