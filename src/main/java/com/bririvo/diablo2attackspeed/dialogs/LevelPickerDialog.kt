package com.bririvo.diablo2attackspeed.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.databinding.DialogNumberPickerBinding

/**
 * Generates a [NumberPicker] for the provider skill view in [ModifiersView.modifiersView]
 */
class LevelPickerDialog : DialogFragment() {
    private lateinit var numberPicker : NumberPicker
    private var listener : LevelPickerDialogListener? = null
    private lateinit var binding : DialogNumberPickerBinding
    
    companion object {
        const val TAG = "LevelPickerDialog"
        
        const val KEY_LEVEL_VIEW_ID = "KEY_LEVEL_VIEW_ID"
        const val KEY_LEVEL_VALUE = "KEY_LEVEL_VALUE"
        
        /**
         * Instantiates a new instance of [LevelPickerDialog], and places the current level and the [Int] resource ID of one of the level views into its [Bundle] arguments for later retrieval
         * @param levelViewId: [Int] value of the selected level view in [ModifiersView.modifiersView]
         * @param level: Current modifier level
         */
        @JvmStatic
        fun newInstance(levelViewId : Int, level : Int) =
            LevelPickerDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LEVEL_VIEW_ID, levelViewId)
                    putInt(KEY_LEVEL_VALUE, level)
                }
            }
    }
    
    @SuppressLint("InflateParams", "NonConstantResourceId")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Parse out modifier level view id, and corresponding level value if not 0
        val levelViewId = arguments?.getInt(KEY_LEVEL_VIEW_ID) ?: R.id.fanaticismLevelPicker
        val levelValue = arguments?.getInt(KEY_LEVEL_VALUE) ?: 0
        
        //Create view for dialog
        binding = DialogNumberPickerBinding.inflate(LayoutInflater.from(context))
        
        //Set up number picker
        numberPicker = binding.increasedAttackSpeedNumberPicker.apply {
            //Configuring picker - Werewolf range starts at 1, all other providers start at 0
            minValue = if (levelViewId == R.id.werewolfLevelPicker) 1 else 0
            maxValue = getMaxValue(levelViewId)
            //Set displayed values depending on provider (mainly to accommodate the increased minimum value of werewolf)
            displayedValues = Array(size = maxValue + 1) {
                String.format(
                    "%d",
                    if (levelViewId == R.id.werewolfLevelPicker) it + 1 else it
                )
            }
        }
        // Applied once after the first layout, then the listener detaches so re-layouts keep the
        // user's choice.
        numberPicker.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val globalLayoutListener = this
                numberPicker.apply {
                    viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    //Set the starting value once the picker has been laid out
                    value = levelValue
                }
            }
        })
        return AlertDialog.Builder(requireContext())
            .setTitle(getTitleString(levelViewId))
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.onLevelChange(levelViewId, numberPicker.value) }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> dismiss() }
            .create()
    }
    
    /**
     * Returns [AlertDialog] title based on which level picker button was clicked
     * @param levelViewId: [Int] value of the selected level view in [ModifiersView.modifiersView]
     * @return Title [String] of dialog
     */
    private fun getTitleString(levelViewId: Int) : String {
        val providerTitle = resources.getString(
            when (levelViewId) {
                R.id.fanaticismLevelPicker -> R.string.fanaticism
                R.id.frenzyLevelPicker -> R.string.frenzy
                R.id.burstOfSpeedLevelPicker -> R.string.burst_of_speed
                R.id.werewolfLevelPicker -> R.string.werewolf
                else -> R.string.holy_freeze
            }
        )
        return String.format("%s %s", providerTitle, resources.getString(R.string.level))
    }
    
    /**
     * Initializes a new instance of [LevelPickerDialogListener] to listen to the [LevelPickerDialog] "OK" button
     */
    fun setOnClickListener(listener: LevelPickerDialogListener) {
        this.listener = listener
    }
    
    /**
     * Returns the max level of the picker based on the selected level view
     */
    private fun getMaxValue(levelViewId : Int) : Int = if (levelViewId == R.id.holyFreezeLevelPicker) 30 else 50
}
