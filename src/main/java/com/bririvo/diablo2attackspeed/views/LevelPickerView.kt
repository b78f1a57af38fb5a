/*
 * Shows an integer level inside an inflated layout on a padded green FrameLayout and reports
 * clicks to an optional listener. setLevel writes the number into the text view, and the click
 * handler parses that text back, so the displayed text is the only place the level is kept.
 */
package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.databinding.ViewLevelPickerBinding

/**
 * A custom view displaying a level that can be clicked.
 */
class LevelPickerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr) {

        private lateinit var binding: ViewLevelPickerBinding
        private var listener: LevelPickerClickListener? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.view_level_picker, this, true)
            // Binding must follow the inflate with attachToRoot true, because bind looks up
            // children already added to this view.
            binding = ViewLevelPickerBinding.bind(this)

            // Starting at 0 means a click before any setLevel call still parses a number.
            this.setLevel(0)

            //Setting click listeners

            binding.levelPickerClickLayout.setOnClickListener {
                // Passes this view's id so one listener can tell pickers apart; toInt throws if
                // the text holds anything not written by setLevel, and with no listener set the
                // click does nothing.
                listener?.onLevelClick(this.id, binding.levelPickerTextView.text.toString().toInt())
            }

            //Styling
            val padding = resources.getDimensionPixelSize(R.dimen.margin_x_x_x_x_small)
            this.setPadding(padding, padding, padding, padding)
            setBackgroundColor(ContextCompat.getColor(context, R.color.green))
        }

    /**
     * Sets the click listener for the level picker.
     */
    fun setLevelPickerClickListener(listener: LevelPickerClickListener){
        this.listener = listener
    }

    /**
     * Modify the level's number.
     * @param level the level's new value.
     */
    fun setLevel(level: Int){
        binding.levelPickerTextView.text = level.toString()
    }




}
