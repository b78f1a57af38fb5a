/*
 * Inflates a single text view into a FrameLayout with a border drawable and padding, and lets
 * callers set its text, background color and visibility.
 */
package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.databinding.ViewTableCellBinding

/**
 * A simple bordered container for a text view.
 */
class TableCell
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr) {

        private lateinit var binding: ViewTableCellBinding

        init{
            LayoutInflater.from(context).inflate(R.layout.view_table_cell, this, true)
            binding = ViewTableCellBinding.bind(this)

            //Styling
            background = resources.getDrawable(R.drawable.cell_border)
            val margin = resources.getDimensionPixelSize(R.dimen.margin_x_small)
            // Padding is applied after the background, since assigning a drawable background can
            // replace the view's padding with the drawable's own.
            setPadding(margin, margin, margin, margin)
        }

    /**
     * Assigns a string to the text view.
     */
    fun setText(string: String){
        binding.cellTextView.text = string
    }

    /**
     * Modifies the text view cell's background color.
     */
    fun setTextViewBackgroundColor(@ColorRes color: Int){
        // Expects a color resource id, not an ARGB value; a raw color int would be looked up as a
        // resource and fail.
        binding.cellTextView.setBackgroundColor(resources.getColor(color))
    }

    fun setTextViewVisible(visible: Boolean){
        // INVISIBLE keeps the text view's space, so hiding the text does not change the cell's
        // size.
        binding.cellTextView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }





}
