package com.bririvo.diablo2attackspeed.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Weapon
import com.bririvo.diablo2attackspeed.constants.WeaponTypes
import com.bririvo.diablo2attackspeed.constants.Weapons
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.databinding.DialogNumberPickerBinding

/**
 * Generates a [NumberPicker] to set the weapon IAS in [WeaponView] or off weapon IAS (if calculating bear/wolf attack speed)
 */
class IncreasedAttackSpeedPickerDialog : DialogFragment() {
    
    private lateinit var numberPicker : NumberPicker
    /**
     * Held only in a field, so after the fragment is recreated it stays null until
     * setOnClickListener is called again; OK then still writes the value but notifies no one.
     */
    private var listener : IncreasedAttackSpeedListener? = null
    private var attackSpeedCalculation : AttackSpeedCalculation? = null
    /**
     * Not saved in arguments, so every newly created dialog starts as OTHER_WEAPON.
     */
    private var weaponType : WeaponType = WeaponType.OTHER_WEAPON
    private lateinit var binding : DialogNumberPickerBinding
    
    companion object {
        const val TAG = "NumberPickerDialog"
        const val KEY_ATTACK_SPEED_CALCULATION = "KEY_ATTACK_SPEED_CALCULATION"
        const val KEY_IAS_VIEW_ID = "KEY_IAS_VIEW_ID"
        /**
         * Instantiates a new instance of [IncreasedAttackSpeedPickerDialog], and places [AttackSpeedCalculation] and the [Int] resource ID of one of the three possible IAS views into its [Bundle] arguments for later retrieval
         * @param attackSpeedCalculation: An instance of [AttackSpeedCalculation], stored as a [Parcelable]
         * @param iasViewId: [Int] resource ID of the IAS view, parsed out to specify which IAS value is being updated, as well as configuring the picker range
         */
        @JvmStatic
        fun newInstance(attackSpeedCalculation: AttackSpeedCalculation, iasViewId : Int): IncreasedAttackSpeedPickerDialog {
            val dialog = IncreasedAttackSpeedPickerDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_ATTACK_SPEED_CALCULATION, attackSpeedCalculation)
            bundle.putInt(KEY_IAS_VIEW_ID, iasViewId)
            dialog.arguments = bundle
            return dialog
        }
        
        enum class WeaponType {
            OTHER_WEAPON,
            GRIEF,
            HAND_OF_JUSTICE
        }
    }
    
    @SuppressLint("InflateParams") //Using a null parent for this inflation
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Parse out IAS view to be updated (weapon 1, weapon 2 or off-weapon IAS of [AttackSpeedCalculation]), its corresponding IAS value if not 0, and weapon for use in [Dialog] title
        val iasViewId = arguments?.getInt(KEY_IAS_VIEW_ID)
        attackSpeedCalculation = arguments?.getParcelable(KEY_ATTACK_SPEED_CALCULATION)
        // Any id other than the two weapon views, including a missing argument, is treated as
        // off-weapon IAS; a missing calculation reads as 0.
        val iasValue = when (iasViewId) {
            R.id.weapon1Ias -> attackSpeedCalculation?.weapon1Ias ?: 0
            R.id.weapon2Ias -> attackSpeedCalculation?.weapon2Ias ?: 0
            else -> attackSpeedCalculation?.offWeaponIas ?: 0
        }
        val weapon = getWeapon(attackSpeedCalculation, iasViewId)
        
        //Create view for dialog
        binding = DialogNumberPickerBinding.inflate(LayoutInflater.from(context))
        
        //Only want to display radio group if not updating off-weapon IAS
        if (iasViewId != R.id.offWeaponIas) {
            //Other weapon selected by default
            binding.otherWeapon.isChecked = true
            binding.weaponTypeRadioGroup.apply {
                visibility = View.VISIBLE
                setOnCheckedChangeListener { _, checkedId ->
                    weaponType = when (checkedId) {
                        R.id.otherWeapon -> WeaponType.OTHER_WEAPON
                        R.id.griefWeapon -> WeaponType.GRIEF
                        R.id.handOfJusticeWeapon -> WeaponType.HAND_OF_JUSTICE
                        else -> weaponType
                    }
                    //Ensures displayed values are updated when weaponType changes
                    setUpNumberPicker(iasViewId, 0, false)
                }
            }
        }
        setUpNumberPicker(iasViewId, iasValue, true)
        return getAlertDialog(attackSpeedCalculation, weapon, iasViewId)
    }
    
    /**
     * Sets up [NumberPicker] with initial value corresponding to currently saved IAS value as well as indices for displayed values corresponding to proper percentage
     * @param iasViewId: [Int] value of [WeaponView] IAS view, used to determine picker range and transformation function
     * @param iasValue: Current saved IAS value, used to set the picker starting value
     * @param isInitialSetup: Whether the picker is being set up for the first time, in which case the starting value is applied
     */
    private fun setUpNumberPicker(iasViewId : Int?, iasValue : Int, isInitialSetup: Boolean) {
        numberPicker = binding.increasedAttackSpeedNumberPicker.apply {
            // Displayed values are cleared before the range changes, because NumberPicker looks
            // labels up by value minus minValue, and a shorter old array would be indexed out of
            // bounds when the range grows (e.g. GRIEF max 10 to OTHER_WEAPON max 23).
            displayedValues = null
            minValue = 0
            maxValue = if (iasViewId != R.id.offWeaponIas)
                when (weaponType) {
                    //Range extends from 0% to 120% IAS in steps of 5%
                    WeaponType.OTHER_WEAPON -> 23
                    //Range extends from 30% to 40% IAS
                    WeaponType.GRIEF -> 10
                    //Fixed at 33% IAS
                    WeaponType.HAND_OF_JUSTICE -> 0
                }
            else attackSpeedCalculation?.run {
                //Do initial check for either unavailable values or unchanged wereform, default picker max index to 44
                if (offWeaponIas == null || wereform == ClassAndWereformConstants.UNCHANGED) return@run 44
                //Adjust [NumberPicker] range depending on class and weapon type of weapon 1
                val weapon = Weapons.WEAPONS[weapon1 ?: 0]
                val weaponType = weapon.weaponType
                return@run when {
                    // Max index 52 shows 52 * 5 + 5 = 265%, 56 shows 285%, and the default 44
                    // shows 225%.
                    classInt == ClassAndWereformConstants.ASSASSIN && weaponType == WeaponTypes.WEAPON_TYPE_CLAW -> 52
                    classInt == ClassAndWereformConstants.BARBARIAN && (weaponType in 2..4 || weaponType == WeaponTypes.WEAPON_TYPE_THROWING) -> 56
                    else -> 44
                }
            } ?: 44
            displayedValues = Array(size = maxValue + 1) { position ->
                val percent = getPercentFromNumberPickerIndex(position)
                String.format("%d%%", percent)
            }
        }
        // Only OTHER_WEAPON has a formula to turn a saved percentage back into an index.
        // weaponType is always OTHER_WEAPON at initial setup, since it is not restored from
        // arguments.
        if (weaponType == WeaponType.OTHER_WEAPON && isInitialSetup) {
            // The starting value is applied only on the first layout pass; the listener removes
            // itself so later layouts never overwrite the user's selection.
            numberPicker.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val globalLayoutListener = this
                    numberPicker.apply {
                        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                        //Any 0 value for IAS should be set to index 0
                        value = if (iasValue == 0) 0 else (iasValue - 5) / 5
                    }
                }
            })
        }
    }
    
    /**
     * Returns the appropriate int representing either a weapon1 or weapon2 in [AttackSpeedCalculation] or -1 as the case for off-weapon, returns null if -1
     */
    private fun getWeapon(attackSpeedCalculation: AttackSpeedCalculation?, iasViewId: Int?): Weapon? =
        when (iasViewId) {
            // A null weapon id defaults to entry 0. The -1 sentinel for off-weapon becomes a null
            // Weapon, which makes getTitle use the off-weapon title.
            R.id.weapon1Ias -> attackSpeedCalculation?.weapon1 ?: 0
            R.id.weapon2Ias -> attackSpeedCalculation?.weapon2 ?: 0
            else -> -1
        }.let {
            if (it == -1) return@let null
            Weapons.WEAPONS[it]
        }
    
    /**
     * Returns the [AlertDialog] to display the IAS picker, parses out the IAS view to be updated and sets the selected IAS value to the corresponding [AttackSpeedCalculation] variable, then calls the interface method
     * @param attackSpeedCalculation: [Parcelable] object that houses the data needed for FPA and FPS calculations
     * @param weapon: The weapon to be displayed in the title string for the [AlertDialog]
     * @param iasViewId - integer corresponding to the weapon1, weapon2 or off-weapon IAS values in [AttackSpeedCalculation] - one of which is parsed out to be updated
     * @return [AlertDialog] for the IAS picker
     */
    @SuppressLint("NonConstantResourceId")
    private fun getAlertDialog(attackSpeedCalculation: AttackSpeedCalculation?, weapon: Weapon?, iasViewId: Int?): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getTitle(weapon))
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _,_ ->
                val selectedIas = getPercentFromNumberPickerIndex(numberPicker.value)
                // With no view id, nothing is written and the listener is not called.
                iasViewId?.apply {
                    when (iasViewId) {
                        R.id.weapon1Ias -> attackSpeedCalculation?.weapon1Ias = selectedIas
                        R.id.weapon2Ias -> attackSpeedCalculation?.weapon2Ias = selectedIas
                        R.id.offWeaponIas -> attackSpeedCalculation?.offWeaponIas = selectedIas
                    }
                    // The listener is also called for an unrecognized view id, even though no
                    // field was changed.
                    attackSpeedCalculation?.let { listener?.onIncreasedAttackSpeedChange(it) }
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _,_ -> dismiss() }
            .create()
    }
    
    /**
     * Returns the displayed IAS percentage, depending once again on the configurations of the picker
     */
    private fun getPercentFromNumberPickerIndex(i : Int) : Int {
        // Index 0 is the only index for HAND_OF_JUSTICE (33%). For GRIEF, index 0 is 30%, index 1
        // is 31% and index 10 is 40%.
        if (i == 0)
            return when (weaponType) {
                //Selecting 0 from the picker will represent 0% for any other weapon type
                WeaponType.OTHER_WEAPON -> 0
                //Selecting 0 from the picker will represent 30% for GRIEF
                WeaponType.GRIEF -> 30
                //Selecting 0 from the picker will represent 33% for HoJ
                WeaponType.HAND_OF_JUSTICE -> 33
            }
        //Any other index selected will represent the IAS percentage in steps of 5 or offset by 30
        return when (weaponType) {
            // Index 1 maps to 10% and index 23 to 120%; index 0 is special-cased above, so it
            // shows 0% rather than 5%.
            WeaponType.OTHER_WEAPON -> i * 5 + 5
            else -> i + 30
        }
    }
    
    /**
     * Sets the title for the IAS picker [AlertDialog] based on which weapon IAS value is being chosen or off weapon IAS if bear/wolf are the focus of calculation
     * @param weapon: The [Weapon] which is parsed for its name, and used in the [String] passed to the [AlertDialog].Builder.setTitle function
     * @return The title [String] to be passed to and displayed by the [AlertDialog]
     */
    private fun getTitle(weapon: Weapon?): String {
        return weapon?.name?.let {
            // Name and resource are joined with no separator, so any spacing must come from
            // R.string.weapon_ias.
            String.format("%s%s", it, resources.getString(R.string.weapon_ias))
        } ?: resources.getString(R.string.off_weapon_ias)
    }
    
    /**
     * Initializes a new instance of [IncreasedAttackSpeedListener] to listen to the [IncreasedAttackSpeedPickerDialog] "OK" button
     */
    fun setOnClickListener(listener: IncreasedAttackSpeedListener) {
        this.listener = listener
    }
}
