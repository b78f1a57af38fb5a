/*
 * Shows one AttackSpeedCalculation as a card of text views and passes user taps out through three
 * listener interfaces. setUpView is the single entry point. It sets the header, the delete button
 * and the save button, then fills each section in turn, and each helper either fills its views or
 * hides them when its inputs are null. The frames section passes this view to
 * AttackSpeedTools.computeValues as the IasDescriptionListener, whose callbacks fill the max-speed
 * badge, the multi-attack frames text and the attacks-per-second text. Taps made before a listener
 * is set are dropped.
 */
package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Skills
import com.bririvo.diablo2attackspeed.constants.Weapons
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.databinding.ViewAttackSpeedCalculationBinding
import com.bririvo.diablo2attackspeed.utils.AttackSpeedTools
import com.bririvo.diablo2attackspeed.utils.CharacterClassTools
import com.bririvo.diablo2attackspeed.utils.IasDescriptionListener

class AttackSpeedCalculationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IasDescriptionListener {
    /**
     * Receives delete and save taps; it stays null until setSaveAndDeleteListener is called, and
     * until then those taps do nothing.
     */
    private var listener: IasCalcViewSaveAndDeleteListener? = null
    /**
     * Receives taps on either weapon row; it stays null until setPrimaryWeaponClickListener is
     * called.
     */
    private var primaryWeaponClickListener: PrimaryWeaponClickListener? = null
    private lateinit var binding: ViewAttackSpeedCalculationBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.view_attack_speed_calculation, this, true)
        binding = ViewAttackSpeedCalculationBinding.bind(this)
        // Tapping the first weapon reports false and tapping the second reports true, the same
        // orientation the labels below use for isBootSideWeaponPrimary, where true marks the
        // second weapon as primary.
        binding.weapon1ViewLayout.setOnClickListener {
            primaryWeaponClickListener?.onPrimaryWeaponUpdated(false)
        }
        binding.weapon2ViewLayout.setOnClickListener {
           primaryWeaponClickListener?.onPrimaryWeaponUpdated(true)
        }
    }
    fun setSaveAndDeleteListener(listener: IasCalcViewSaveAndDeleteListener){
        this.listener = listener
    }
    fun setPrimaryWeaponClickListener(listener: PrimaryWeaponClickListener) {
        this.primaryWeaponClickListener = listener
    }
    /**
     * One listener is shared by all three IAS pickers, and each picker reports its own view id, so
     * the receiver can tell which one was tapped.
     */
    fun setIncreasedAttackSpeedClickListener(listener: IncreasedAttackSpeedClickListener){
        binding.weapon1Ias.setOnIasClickListener(listener)
        binding.weapon2Ias.setOnIasClickListener(listener)
        binding.offWeaponIas.setOnIasClickListener(listener)
    }
    /**
     * Click handlers are rebound on every call and capture the calculation passed in, so delete
     * always reports the most recently bound calculation. For example, with isDeleteEnabled false
     * and offWeaponIas 20, save becomes visible and delete becomes INVISIBLE, which keeps its
     * layout space.
     */
    fun setUpView(attackSpeedCalculation: AttackSpeedCalculation, isDeleteEnabled: Boolean = true){
        // A null or empty name hides the row with GONE, so it takes no space.
        binding.characterName.visibility = if (attackSpeedCalculation.characterName.isNullOrEmpty()) GONE
        else VISIBLE
        binding.characterName.text = attackSpeedCalculation.characterName
        // CharacterClass
        binding.characterClass.visibility = VISIBLE
        binding.characterClass.text = CharacterClassTools.getCharacterClassString(resources, attackSpeedCalculation.classInt)
        binding.delete.visibility = if (isDeleteEnabled) VISIBLE else INVISIBLE
        binding.delete.setOnClickListener{
            listener?.onDeleteClick(attackSpeedCalculation)
        }
        // Save shows only in non-delete mode, and only when offWeaponIas is non-null.
        binding.save.visibility = if(!isDeleteEnabled && attackSpeedCalculation.offWeaponIas != null) VISIBLE
        else INVISIBLE
        binding.save.setOnClickListener {
            listener?.onSaveClick()
        }

        // Weapon1
        setUpWeapon1Views(attackSpeedCalculation)
        // Weapon2
        setUpWeapon2Views(attackSpeedCalculation)
        // Off-Weapon
        setUpOffWeaponIasViews(attackSpeedCalculation)
        // Wereform
        setUpWereform(attackSpeedCalculation)
        // Skill
        setUpSkill(attackSpeedCalculation)
        // Attack Speed Details
        setUpAttackSpeedDetails(attackSpeedCalculation)
        // Attack Speed Frames View
        setUpAttackSpeedFramesViews(attackSpeedCalculation)
    }
    /**
     * This section runs last. It needs both weapon1 and weapon1Ias. The frames-per-attack value
     * returned by computeValues is shown with two decimals, so 9.0 becomes "9.00" followed by the
     * frames label.
     */
    private fun setUpAttackSpeedFramesViews(attackSpeedCalculation: AttackSpeedCalculation){
        if (attackSpeedCalculation.weapon1Ias == null || attackSpeedCalculation.weapon1 == null){
            hideAttackSpeedFramesViews()
            return
        }
        binding.framesPerAttack.text = String.format("%.2f %s",
            AttackSpeedTools.computeValues(attackSpeedCalculation, this),
            resources.getString(R.string.frames_per_attack)
        )
        // A null skill is treated as index 0. A rollbackPercent below 100 swaps in the
        // multi-attack text that onMultiAttackFrames fills; for example, a value of 100 keeps the
        // single frames value visible.
        if(Skills.SKILLS[attackSpeedCalculation.skill?: 0].rollbackPercent < 100) {
            binding.framesPerAttack.visibility = INVISIBLE
            binding.framesPerAttackForMultiAttack.visibility = VISIBLE
        } else {
            binding.framesPerAttackForMultiAttack.visibility = INVISIBLE
            binding.framesPerAttack.visibility = VISIBLE
        }
    }
    private fun setUpSkill(attackSpeedCalculation: AttackSpeedCalculation){
        // The section hides only when both skill and weapon1 are null; if a weapon is set but the
        // skill is null, it shows the name of SKILLS[0].
        if (attackSpeedCalculation.skill == null && attackSpeedCalculation.weapon1 == null) {
            hideSkillViews()
            return
        }
        binding.skill.visibility = VISIBLE
        binding.skill.text = Skills.SKILLS[attackSpeedCalculation.skill?: 0].name
    }
    private fun setUpWereform(attackSpeedCalculation: AttackSpeedCalculation){
        val wereform = attackSpeedCalculation.wereform
        // WEREWOLF shows the wolf level before the label, so a level of 12 gives "12" plus the
        // werewolf string; any other value sets the werebear text. The text is set even when the
        // next line hides it.
        binding.wereform.text = if(wereform == ClassAndWereformConstants.WEREWOLF) String.format("%d %s",
            attackSpeedCalculation.wolfLevel, resources.getString(R.string.werewolf)) else
            resources.getString(R.string.werebear)
        // UNCHANGED hides the row; both wereforms keep it visible.
        binding.wereform.visibility = if(wereform == ClassAndWereformConstants.UNCHANGED) GONE else VISIBLE
    }
    private fun setUpAttackSpeedDetails(attackSpeedCalculation: AttackSpeedCalculation){
        // Each aura or skill level of 0 hides its row with GONE. A nonzero level shows as "level
        // label", so a burstOfSpeedLevel of 20 gives "20" plus the burst_of_speed string.
        binding.burstOfSpeed.visibility = if (attackSpeedCalculation.burstOfSpeedLevel == 0) GONE else VISIBLE
        binding.burstOfSpeed.text = String.format("%d %s",
            attackSpeedCalculation.burstOfSpeedLevel, resources.getString(R.string.burst_of_speed))
        binding.fanaticism.visibility = if (attackSpeedCalculation.fanaticismLevel == 0) GONE else VISIBLE
        binding.fanaticism.text = String.format("%d %s",
            attackSpeedCalculation.fanaticismLevel, resources.getString(R.string.fanaticism))

        binding.frenzy.visibility = if (attackSpeedCalculation.frenzyLevel == 0) GONE else VISIBLE
        binding.frenzy.text = String.format("%d %s",
            attackSpeedCalculation.frenzyLevel, resources.getString(R.string.frenzy))

        binding.holyFreezeLevel.visibility = if (attackSpeedCalculation.holyFreezeLevel == 0) GONE else VISIBLE
        binding.holyFreezeLevel.text = String.format("%d %s",
            attackSpeedCalculation.holyFreezeLevel, resources.getString(R.string.holy_freeze))
        binding.decrepifyTextView.visibility = if(attackSpeedCalculation.decrepify) VISIBLE else GONE
    }

    private fun setUpOffWeaponIasViews(attackSpeedCalculation: AttackSpeedCalculation){
        val offWeaponIas = attackSpeedCalculation.offWeaponIas
        // Only null hides the off-weapon row, so a value of 0 still shows with its label.
        if (offWeaponIas != null) {
            binding.offWeaponIas.setIasValue(offWeaponIas)
            binding.offWeaponIas.visibility = VISIBLE
            binding.offWeaponLabel.visibility = VISIBLE
        } else {
            binding.offWeaponIas.visibility = GONE
            binding.offWeaponLabel.visibility = GONE
        }
    }

    private fun setUpWeapon1Views(attackSpeedCalculation: AttackSpeedCalculation){
        val weapon1 = attackSpeedCalculation.weapon1
        val weapon1Ias = attackSpeedCalculation.weapon1Ias
        // If either the weapon id or its IAS is null, the whole weapon-1 group is hidden,
        // including the primary label.
        if(weapon1 == null || weapon1Ias == null) {
            hideWeapon1Views()
            return
        }
        // The weapon id is used directly as an index into Weapons.WEAPONS.
        binding.weapon1View.text = Weapons.WEAPONS[weapon1].name
        // A null weapon1Random uses MAX_RANDOM when picking the weapon name colour.
        WeaponsAdapter.setWeaponTextColor(binding.weapon1View, attackSpeedCalculation.weapon1Random?: WeaponsAdapter.MAX_RANDOM,
            resources)
        binding.weapon1Ias.setWeaponValues(weapon1, weapon1Ias)
        binding.weapon1ViewLayout.visibility = VISIBLE
        binding.weapon1Ias.visibility = VISIBLE

        // Primary and Secondary
        val weapon2 = attackSpeedCalculation.weapon2
        val wereform = attackSpeedCalculation.wereform
        // A weapon2 id of 0 counts as no second weapon. The label therefore shows only in the same
        // case where setUpWeapon2Views keeps weapon 2 visible: a nonzero id and no wereform.
        val isWeapon2NotNull = weapon2 != null && weapon2 != 0
        val isWereformNotChanged = wereform == ClassAndWereformConstants.UNCHANGED
        binding.weapon1PrimaryView.visibility = if(isWeapon2NotNull && isWereformNotChanged) VISIBLE else GONE
        // When isBootSideWeaponPrimary is true, weapon 1 is marked secondary in gray; otherwise it
        // is marked primary in green. Weapon 2 gets the opposite label, so the two labels never
        // match.
        if(attackSpeedCalculation.isBootSideWeaponPrimary) {
            binding.weapon1PrimaryView.text = resources.getString(R.string.secondary)
            binding.weapon1PrimaryView.setTextColor(resources.getColor(R.color.gray_50))
        } else {
            binding.weapon1PrimaryView.text = resources.getString(R.string.primary)
            binding.weapon1PrimaryView.setTextColor(resources.getColor(R.color.green))
        }
    }
    private fun setUpWeapon2Views(attackSpeedCalculation: AttackSpeedCalculation){
        val weapon2 = attackSpeedCalculation.weapon2
        val weapon2Ias = attackSpeedCalculation.weapon2Ias
        // Weapon 2 is hidden when its id is null or 0, when its IAS is null, or when any wereform
        // is active.
        if (weapon2 == null || weapon2 == 0 || weapon2Ias == null ||
            attackSpeedCalculation.wereform != ClassAndWereformConstants.UNCHANGED) {
            hideWeapon2Views()
            return
        }
        binding.weapon2View.text = Weapons.WEAPONS[weapon2].name
        WeaponsAdapter.setWeaponTextColor(binding.weapon2View, attackSpeedCalculation.weapon2Random?: WeaponsAdapter.MAX_RANDOM,
            resources)
        binding.weapon2ViewLayout.visibility = VISIBLE
        binding.weapon2Ias.visibility = VISIBLE
        binding.weapon2Ias.setWeaponValues(weapon2, weapon2Ias)

        // Primary and Secondary
        if (attackSpeedCalculation.isBootSideWeaponPrimary) {
            binding.weapon2SecondaryView.text = resources.getString(R.string.primary)
            binding.weapon2SecondaryView.setTextColor(resources.getColor(R.color.green))
        } else {
            binding.weapon2SecondaryView.text = resources.getString(R.string.secondary)
            binding.weapon2SecondaryView.setTextColor(resources.getColor(R.color.gray_50))
        }
    }
    private fun hideWeapon1Views(){
        binding.weapon1ViewLayout.visibility = GONE
        binding.weapon1Ias.visibility = GONE
        binding.weapon1PrimaryView.visibility = GONE
    }
    private fun hideWeapon2Views(){
        binding.weapon2ViewLayout.visibility = GONE
        binding.weapon2Ias.visibility  = GONE
    }
    private fun hideSkillViews(){
        binding.skill.visibility = GONE
    }
    private fun hideAttackSpeedFramesViews(){
        binding.framesPerAttack.visibility = GONE
        binding.framesPerAttackForMultiAttack.visibility = GONE
    }

    /**
     * Called back during computeValues; it shows the max-speed badge only when that speed is
     * reached.
     */
    override fun onMaxSpeedAcquired(isMaxSpeedAcquired: Boolean) {
        binding.maxSpeedAcquired.visibility = if (isMaxSpeedAcquired) VISIBLE else GONE
    }

    /**
     * Fills the text that setUpAttackSpeedFramesViews shows when the skill's rollbackPercent is
     * below 100.
     */
    override fun onMultiAttackFrames(framesString: String) {
        binding.framesPerAttackForMultiAttack.text =
            String.format(resources.getString(R.string.frames_per_attack_string, framesString))
    }

    /**
     * Shows two decimals, so 2.5 becomes "2.50" followed by the attacks-per-second label.
     */
    override fun onAttacksPerSecond(attacksPerSecond: Double) {
        binding.attacksPerSecond.visibility = VISIBLE
        binding.attacksPerSecond.text = String.format("%.2f %s",
            attacksPerSecond, resources.getString(R.string.attacks_per_second))
    }

}
