/*
 * Displays attack speed inputs for one character and passes each edit to the hosting activity
 * through DetailFragmentListener. The inputs are skill level pickers, a Decrepify checkbox, a name
 * field and a save button. newInstance stores the class and wereform ints in the arguments,
 * onAttach captures the activity as the listener, onCreateView inflates and binds the layout, and
 * onViewCreated reads the arguments, wires the pickers and reveals the optional ones. A picker tap
 * reaches onLevelClick, which opens LevelPickerDialog. The dialog answers through onLevelChange,
 * which updates both the picker and the listener.
 */
package com.bririvo.diablo2attackspeed.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.databinding.FragmentAttackSpeedDetailsBinding
import com.bririvo.diablo2attackspeed.dialogs.LevelPickerDialog
import com.bririvo.diablo2attackspeed.dialogs.LevelPickerDialogListener
import com.bririvo.diablo2attackspeed.views.LevelPickerClickListener

class AttackSpeedDetailsFragment : Fragment(), LevelPickerClickListener, LevelPickerDialogListener {
    /**
     * Assigned only in onAttach, and only when the activity implements DetailFragmentListener, so
     * the fragment must be hosted by such an activity before any callback runs.
     */
    private lateinit var listener : DetailFragmentListener
    /**
     * Set in onCreateView and used by onViewCreated and onLevelChange, which both run after it.
     */
    private lateinit var binding: FragmentAttackSpeedDetailsBinding
    companion object {
        const val KEY_CLASS_INT = "KEY_CLASS_INT"
        const val KEY_WEREFORM = "KEY_WEREFORM"
        /**
         * The two ints placed here are read back in onViewCreated under the same keys.
         */
        fun newInstance(classInt: Int, wereform: Int): AttackSpeedDetailsFragment {
            return AttackSpeedDetailsFragment().apply {
                arguments = Bundle().also {
                    it.putInt(KEY_CLASS_INT, classInt)
                    it.putInt(KEY_WEREFORM, wereform)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = this.activity
        // Only the activity is checked, so a parent fragment implementing the interface is not
        // picked up.
        if(activity is DetailFragmentListener) {
            this.listener = activity
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_attack_speed_details, container, false)
        binding = FragmentAttackSpeedDetailsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt already yields 0 for a missing key, so 0 results whether the arguments or
        // the key are absent.
        val classInt = arguments?.getInt(KEY_CLASS_INT) ?: 0
        val wereFormInt = arguments?.getInt(KEY_WEREFORM) ?: ClassAndWereformConstants.UNCHANGED
        // The typed local passes this fragment as the click listener for all five pickers, so
        // every tap comes back to onLevelClick.
        val levelPickerClickListener : LevelPickerClickListener = this
        binding.let { binding ->
            binding.burstOfSpeedLevelPicker.setLevelPickerClickListener(levelPickerClickListener)
            binding.fanaticismLevelPicker.setLevelPickerClickListener(levelPickerClickListener)
            binding.frenzyLevelPicker.setLevelPickerClickListener(levelPickerClickListener)
            binding.werewolfLevelPicker.setLevelPickerClickListener(levelPickerClickListener)
            binding.holyFreezeLevelPicker.setLevelPickerClickListener(levelPickerClickListener)
            if(wereFormInt == ClassAndWereformConstants.WEREWOLF) {
                binding.werewolfLevelPicker.visibility = View.VISIBLE
                binding.werewolfLabel.visibility = View.VISIBLE
                // Werewolf skills start at level 1 by default
                listener.onWolfLevelUpdated(1)
                binding.werewolfLevelPicker.setLevel(1)
            }
            // Class 1 gets the Burst of Speed picker
            if(classInt == ClassAndWereformConstants.ASSASSIN) {
                binding.burstOfSpeedLevelPicker.visibility = View.VISIBLE
                binding.burstOfSpeedLabel.visibility = View.VISIBLE
            }
            // Class 2 gets the Frenzy picker
            else if(classInt == ClassAndWereformConstants.BARBARIAN) {
                binding.frenzyLevelPicker.visibility = View.VISIBLE
                binding.frenzyLabel.visibility = View.VISIBLE
            }
            // Each toggle reports the new checked state immediately rather than waiting for save.
            binding.decrepifyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onDecrepifyUpdated(isChecked)
            }
            binding.saveButton.setOnClickListener {
                listener.onSaveClick()
            }
            binding.characterNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                    // ignore.
                }
                // Fires on every edit with the whole current text, so typing "Al" sends "A" and
                // then "Al".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val characterName = s.toString()
                    listener.onCharacterNameChange(characterName)
                }
                override fun afterTextChanged(s: Editable?) {
                    // ignore.
                }
            })
        }

    }

    /**
     * The view id travels into the dialog so its reply can be routed to the right picker. The
     * dialog lives in childFragmentManager, with this fragment registered to receive
     * onLevelChange.
     */
    override fun onLevelClick(levelViewId: Int, level: Int) {
        val levelPickerDialog = LevelPickerDialog.newInstance(levelViewId, level).apply {
            setOnClickListener(this@AttackSpeedDetailsFragment)
        }
        levelPickerDialog.show(childFragmentManager, LevelPickerDialog.TAG)
    }

    /**
     * Routes by picker id, and each branch keeps the displayed level and the listener's value in
     * step.
     */
    override fun onLevelChange(levelViewId: Int, level: Int) {
        when (levelViewId) {
            R.id.burstOfSpeedLevelPicker -> {
                binding.burstOfSpeedLevelPicker.setLevel(level)
                listener.onBurstOfSpeedUpdated(level)
            }
            R.id.fanaticismLevelPicker -> {
                binding.fanaticismLevelPicker.setLevel(level)
                listener.onFanaticismUpdated(level)
            }
            R.id.frenzyLevelPicker -> {
                binding.frenzyLevelPicker.setLevel(level)
                listener.onFrenzyUpdated(level)
            }
            R.id.werewolfLevelPicker -> {
                binding.werewolfLevelPicker.setLevel(level)
                listener.onWolfLevelUpdated(level)
            }
            else -> {
                // Any id not matched above, including holyFreezeLevelPicker, lands here and is
                // treated as a Holy Freeze change.
                binding.holyFreezeLevelPicker.setLevel(level)
                listener.onHolyFreezeUpdated(level)
            }
        }


    }
}
