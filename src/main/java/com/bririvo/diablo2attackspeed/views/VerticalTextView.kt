/*
 * Measures the text as a normal horizontal view, swaps width and height, and draws the text
 * rotated to read bottom to top. onDraw uses the swapped sizes that onMeasure stores in fields, so
 * it depends on a prior measure pass.
 */
package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A custom-view that simply makes a text view vertical.
 */
class VerticalTextView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): AppCompatTextView(context, attrs, defStyleAttr) {

    private val bounds = Rect()
    private var alteredHeight = 0
    private var alteredWidth = 0


        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // A text measured 120 wide and 30 tall yields a view 30 wide and 120 tall.
            alteredHeight = measuredWidth
            alteredWidth = measuredHeight
            setMeasuredDimension(alteredWidth, alteredHeight)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.save()
            canvas.translate(alteredWidth.toFloat(), alteredHeight.toFloat())
            canvas.rotate(-90f)
            val textPaint: TextPaint = getPaint()
            textPaint.color = textColors.defaultColor

            val t = text.toString()
            textPaint.getTextBounds(t, 0, t.length, bounds)
            // After the rotation, x runs up from the bottom edge and negative y moves left from
            // the right edge; with width 30, text height 14 and no padding, y is -8, a baseline 22
            // px from the left, centering the glyphs.
            canvas.drawText(
                t,
                compoundPaddingLeft.toFloat(),
                (bounds.height() - alteredWidth) / 2f - compoundPaddingBottom,
                textPaint)
            canvas.restore()
        }

    }
