/*
 * Walks the user through building one attack speed setup in steps (class, first weapon and its
 * IAS, an optional second weapon and its IAS, off-weapon IAS, skill, then buffs), with fragments
 * and picker dialogs reporting each choice back through the listener interfaces the activity
 * implements. Every choice lives in its own field, and a field still null marks a step not yet
 * reached. After each change a fresh AttackSpeedCalculation snapshot is built from those fields
 * and handed to the summary view. The fields survive configuration changes as a parcel in the
 * saved state. The view model gets this activity through setView on each resume and is paused on
 * each pause; once it reports a save, the activity returns RESULT_OK and finishes.
 */
package com.bririvo.diablo2attackspeed.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.databinding.ActivityNewAttackSpeedCalculationBinding
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedListener
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedPickerDialog
import com.bririvo.diablo2attackspeed.dialogs.SaveAttackSpeedCalcDialogFragment
import com.bririvo.diablo2attackspeed.fragments.AttackSpeedDetailsFragment
import com.bririvo.diablo2attackspeed.fragments.CharacterClassesFragment
import com.bririvo.diablo2attackspeed.fragments.DetailFragmentListener
import com.bririvo.diablo2attackspeed.fragments.NewCalculationFragmentListener
import com.bririvo.diablo2attackspeed.fragments.SkillsFragment
import com.bririvo.diablo2attackspeed.fragments.SkillsFragmentListener
import com.bririvo.diablo2attackspeed.fragments.WeaponsFragment
import com.bririvo.diablo2attackspeed.fragments.WeaponsFragmentListener
import com.bririvo.diablo2attackspeed.viewmodels.NewAttackSpeedCalculationListener
import com.bririvo.diablo2attackspeed.viewmodels.NewAttackSpeedCalculationViewModel
import com.bririvo.diablo2attackspeed.views.IasCalcViewSaveAndDeleteListener
import com.bririvo.diablo2attackspeed.views.IncreasedAttackSpeedClickListener
import com.bririvo.diablo2attackspeed.views.PrimaryWeaponClickListener

class NewAttackSpeedCalculationActivity : AppCompatActivity(), NewCalculationFragmentListener,
    WeaponsFragmentListener, SkillsFragmentListener, IncreasedAttackSpeedListener, DetailFragmentListener,
    IasCalcViewSaveAndDeleteListener, NewAttackSpeedCalculationListener, DialogInterface.OnClickListener,
    IncreasedAttackSpeedClickListener, PrimaryWeaponClickListener {

    // ViewModel
    private lateinit var viewModel: NewAttackSpeedCalculationViewModel

    // Binding
    private lateinit var binding: ActivityNewAttackSpeedCalculationBinding

    // Character Attributes
    private var classInt: Int = 0
    /**
     * Null rather than empty when no name is typed (see onCharacterNameChange).
     */
    private var characterName: String? = null

    // Weapon Attributes
    private var weapon1Id: Int? = null              //null = no weapon yet, 0 = unarmed, any other id = weapon
    /**
     * Passed through into the snapshot unchanged; the picker fragments supply it.
     */
    private var weapon1Random: Int? = null
    /**
     * Null until the IAS picker answers; set to 0 directly when the character is unarmed.
     */
    private var ias1Int: Int? = null
    /**
     * Decides whether the weapons list is shown a second time; it is forced false when the first
     * choice is unarmed (id 0).
     */
    private var isAbleToSelectWeapon2 = false
    private var weapon2Id: Int? = null
    private var weapon2Random: Int? = null
    /**
     * Kept null whenever weapon2Id is null, so a stale value cannot outlive a removed second
     * weapon.
     */
    private var ias2Int: Int? = null
    private var isBootSideWeaponPrimary = false

    /**
     * Null means the off-weapon IAS picker has not answered yet; restoreAttackSpeedCalculation
     * also reads it as the sign that the skill step was reached.
     */
    private var offWeaponIas: Int? = null

    // Skill Attributes
    private var skillId: Int? = null

    // Wereform Attributes
    private var wereformInt: Int = ClassAndWereformConstants.UNCHANGED

    // Buff Attributes
    private var burstOfSpeedLevel: Int = 0
    /**
     * Buff levels start at 0; a werewolf choice raises the wolf level to at least 1.
     */
    private var fanaticismLevel: Int = 0
    private var frenzyLevel: Int = 0
    private var wolfLevelInt: Int = 0
    private var holyFreezeInt: Int = 0
    private var isDecrepify: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAttackSpeedCalculationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.attackSpeedCalculationView.setSaveAndDeleteListener(this)
        // The view model is fetched before any fragment starts, so callbacks from restored
        // fragments find it set.
        viewModel = ViewModelProvider(this).get(NewAttackSpeedCalculationViewModel::class.java)
        // After a configuration change the restored fragments carry on from the saved choices.
        val savedCalculation = savedInstanceState?.getParcelable<AttackSpeedCalculation>("KEY_ATTACK_SPEED_CALCULATION")
        if (savedCalculation == null) startFragment(CharacterClassesFragment())   //Start with class selection
        else restoreAttackSpeedCalculation(savedCalculation, savedInstanceState.getBoolean("KEY_IS_ABLE_TO_SELECT_WEAPON_2"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before a class is chosen there is nothing to keep, and the class list starts again.
        if (binding.attackSpeedCalculationView.visibility == View.VISIBLE) {
            // These keys must match the ones read back in onCreate.
            outState.putParcelable("KEY_ATTACK_SPEED_CALCULATION", getAttackSpeedCalculation())
            outState.putBoolean("KEY_IS_ABLE_TO_SELECT_WEAPON_2", isAbleToSelectWeapon2)
        }
    }

    /**
     * Copies every saved field back, shows the summary view, re-registers its click listeners only
     * if the skill step was reached, reattaches open dialogs and redraws. It starts no fragment,
     * because the fragment manager restores the visible one itself.
     */
    private fun restoreAttackSpeedCalculation(saved: AttackSpeedCalculation, isAbleToSelectWeapon2: Boolean) {
        classInt = saved.classInt
        characterName = saved.characterName
        weapon1Id = saved.weapon1
        weapon1Random = saved.weapon1Random
        ias1Int = saved.weapon1Ias
        this.isAbleToSelectWeapon2 = isAbleToSelectWeapon2
        weapon2Id = saved.weapon2
        weapon2Random = saved.weapon2Random
        ias2Int = saved.weapon2Ias
        isBootSideWeaponPrimary = saved.isBootSideWeaponPrimary
        offWeaponIas = saved.offWeaponIas
        skillId = saved.skill
        wereformInt = saved.wereform
        burstOfSpeedLevel = saved.burstOfSpeedLevel
        fanaticismLevel = saved.fanaticismLevel
        frenzyLevel = saved.frenzyLevel
        wolfLevelInt = saved.wolfLevel
        holyFreezeInt = saved.holyFreezeLevel
        isDecrepify = saved.decrepify
        binding.attackSpeedCalculationBorder.visibility = View.VISIBLE
        binding.attackSpeedCalculationView.visibility = View.VISIBLE
        if (offWeaponIas != null) {   //the skill step was reached
            binding.attackSpeedCalculationView.setIncreasedAttackSpeedClickListener(this)
            binding.attackSpeedCalculationView.setPrimaryWeaponClickListener(this)
        }
        // A restored dialog keeps its listener only in a field, so it is handed on again.
        (supportFragmentManager.findFragmentByTag(IncreasedAttackSpeedPickerDialog.TAG) as? IncreasedAttackSpeedPickerDialog)?.setOnClickListener(this)
        (supportFragmentManager.findFragmentByTag(SaveAttackSpeedCalcDialogFragment.TAG) as? SaveAttackSpeedCalcDialogFragment)?.setOnClickListener(this)
        refreshAttackSpeedCalc()
    }

    override fun onResume() {
        super.onResume()
        // Hands this activity to the view model on each resume, since onPause calls pause() on it.
        viewModel.setView(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    /**
     * The summary view stays hidden until a class exists; the view is revealed before the redraw
     * so the first snapshot is visible.
     */
    override fun onClassSelected(classInt: Int) {
        this.binding.attackSpeedCalculationBorder.visibility = View.VISIBLE
        this.binding.attackSpeedCalculationView.visibility = View.VISIBLE
        this.classInt = classInt
        refreshAttackSpeedCalc()
        startFragment(WeaponsFragment.newInstance(classInt))
    }

    /**
     * commitNow runs the replace at once, so a later findFragmentByTag (as in the skill step)
     * already sees the new fragment. Only the skills fragment is given a tag.
     */
    private fun startFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.in_right, R.anim.out_left)
            .replace(R.id.content_frame_new_attack_speed_calculation, fragment, tag)
            .commitNow()
    }

    /**
     * Every setter in this class ends here, so the summary always shows the current fields.
     */
    private fun refreshAttackSpeedCalc() {
        this.binding.attackSpeedCalculationView.setUpView(
            getAttackSpeedCalculation(), false
        )
    }

    /**
     * Builds a new snapshot on each call; the argument order must follow the
     * AttackSpeedCalculation constructor.
     */
    private fun getAttackSpeedCalculation(): AttackSpeedCalculation {
        return AttackSpeedCalculation(
            classInt, weapon1Id, weapon1Random, ias1Int, weapon2Id, weapon2Random,
            ias2Int, isBootSideWeaponPrimary, offWeaponIas, skillId, wereformInt,
            burstOfSpeedLevel, fanaticismLevel, frenzyLevel, wolfLevelInt, holyFreezeInt,
            isDecrepify, characterName
        )
    }

    /**
     * Example, unarmed: weapon1Int 0 makes isAbleToSelectWeapon2 false and weapon1Ias 0.
     * onIncreasedAttackSpeedChange then skips the second-weapon branch and, with offWeaponIas
     * still null, opens the off-weapon IAS picker.
     */
    override fun onWeaponOneSelected(weapon1Int: Int, weapon1Random: Int, isAbleToSelectWeapon2: Boolean) {
        this.weapon1Id = weapon1Int
        this.weapon1Random = weapon1Random
        this.isAbleToSelectWeapon2 = isAbleToSelectWeapon2 && weapon1Int != 0
        // weapon1Id was just assigned a non-null value, so this block always runs.
        weapon1Id?.let { weaponId ->
            if(weaponId == 0) {    //unarmed: skip the weapon ias picker
                // Unarmed has no weapon IAS to pick: it counts as 0 and moves straight on to the next step.
                onIncreasedAttackSpeedChange(getAttackSpeedCalculation().apply { weapon1Ias = 0 })
            } else {
                //pick number for ias
                val dialog = IncreasedAttackSpeedPickerDialog.newInstance(getAttackSpeedCalculation(), R.id.weapon1Ias)
                // The listener is set before show so the picker's answer reaches
                // onIncreasedAttackSpeedChange.
                dialog.setOnClickListener(this)
                dialog.show(supportFragmentManager, IncreasedAttackSpeedPickerDialog.TAG)
            }
        }
    }

    /**
     * An id of 0 means no second weapon: the id is cleared and the flag dropped, so the next step
     * is the off-weapon IAS picker rather than the weapons list again.
     */
    override fun onWeaponTwoSelected(weapon2Int: Int, weapon2Random: Int) {
        if(weapon2Int != 0) {
            this.weapon2Id = weapon2Int
            isAbleToSelectWeapon2 = true
        } else {
            this.weapon2Id = null
            isAbleToSelectWeapon2 = false
        }
        this.weapon2Random = weapon2Random
        if(weapon2Id == null) {
            onIncreasedAttackSpeedChange(getAttackSpeedCalculation())
        } else {
            //pick number for ias
            val dialog = IncreasedAttackSpeedPickerDialog.newInstance(getAttackSpeedCalculation(), R.id.weapon2Ias)
            dialog.setOnClickListener(this)
            dialog.show(supportFragmentManager, IncreasedAttackSpeedPickerDialog.TAG)
        }
    }

    /**
     * Central step dispatcher. It copies the IAS values from the picker's snapshot, and the first
     * branch that matches picks the next step. Example: weapon 1 picked with weapon 2 allowed
     * leads to the second weapons list. Once weapon 2 and the off-weapon IAS are set, the skills
     * list follows. When every step is done, as when an IAS is edited later from the summary, it
     * only redraws.
     */
    override fun onIncreasedAttackSpeedChange(attackSpeedCalculation: AttackSpeedCalculation) {
        this.ias1Int = attackSpeedCalculation.weapon1Ias
        this.ias2Int = weapon2Id?.let { attackSpeedCalculation.weapon2Ias }
        this.offWeaponIas = attackSpeedCalculation.offWeaponIas
        // A local val holds the field for the null test below.
        val offWeaponIasInt = offWeaponIas
        when {
            //no weapon 2 selected yet, a second weapon can be chosen
            weapon2Id == null && isAbleToSelectWeapon2 -> {
                startFragment(WeaponsFragment.newInstance(classInt, true))
            }
            //no off-weapon ias set yet
            offWeaponIasInt == null -> {
                //pick number for ias
                val dialog = IncreasedAttackSpeedPickerDialog.newInstance(getAttackSpeedCalculation(),
                    R.id.offWeaponIas)
                dialog.setOnClickListener(this)
                dialog.show(supportFragmentManager, IncreasedAttackSpeedPickerDialog.TAG)
            }
            //no skill selected yet
            skillId == null -> {
                binding.attackSpeedCalculationView.setIncreasedAttackSpeedClickListener(this)
                binding.attackSpeedCalculationView.setPrimaryWeaponClickListener(this)
                // Guards against replacing an already shown skills list when an IAS is re-edited
                // from the summary before a skill is chosen.
                if(supportFragmentManager.findFragmentByTag(SkillsFragment.TAG) == null)
                    startFragment(
                        SkillsFragment.newInstance(classInt, weapon1Id, weapon2Id),
                        SkillsFragment.TAG)
            }
        }
        refreshAttackSpeedCalc()
    }

    override fun onPrimaryWeaponUpdated(isBootSideWeaponPrimary: Boolean) {
        this.isBootSideWeaponPrimary = isBootSideWeaponPrimary
        refreshAttackSpeedCalc()
    }

    /**
     * Example without a wereform: an offWeaponIas of 250 becomes 165 if a second weapon is set and
     * 225 if not, while 200 stays. A null offWeaponIas counts as 0 in the test, so it stays null.
     */
    override fun onWereformUpdated(wereformInt: Int) {
        this.wereformInt = wereformInt
        when {
            this.wereformInt == ClassAndWereformConstants.WEREWOLF -> {
                // If werewolf, boot side weapon is not primary and wolf level is at least 1
                this.isBootSideWeaponPrimary = false
                // Keeps a wolf level already above 0 and only lifts 0 to 1.
                this.wolfLevelInt = if(wolfLevelInt == 0) 1 else wolfLevelInt
            }
            this.wereformInt == ClassAndWereformConstants.WEREBEAR -> {  // If werebear, reset wolf level to 0 and make boot side weapon secondary
                this.isBootSideWeaponPrimary = false
                this.wolfLevelInt = 0
            }
            else -> {   //No wereform selected, off-weapon ias above 225 is reduced
                if((this.offWeaponIas ?: 0) > 225) {
                    if(this.weapon2Id != null) {
                        this.offWeaponIas = 165
                    } else {
                        this.offWeaponIas = 225
                    }
                }
            }
        }
        refreshAttackSpeedCalc()
    }

    /**
     * With skillId set, later IAS edits skip the skill branch in onIncreasedAttackSpeedChange. The
     * details fragment takes the wereform as it is at this moment.
     */
    override fun onSkillSelected(skillInt: Int) {
        this.skillId = skillInt
        refreshAttackSpeedCalc()
        startFragment(AttackSpeedDetailsFragment.newInstance(classInt, wereformInt))
    }

    /**
     * This setter and the buff setters after it only store the value and redraw; none of them
     * moves to another step.
     */
    override fun onBurstOfSpeedUpdated(burstOfSpeed: Int) {
        this.burstOfSpeedLevel = burstOfSpeed
        refreshAttackSpeedCalc()
    }

    override fun onFanaticismUpdated(fanaticismInt: Int) {
        this.fanaticismLevel = fanaticismInt
        refreshAttackSpeedCalc()
    }

    override fun onFrenzyUpdated(frenzyLevel: Int) {
        this.frenzyLevel = frenzyLevel
        refreshAttackSpeedCalc()
    }

    override fun onWolfLevelUpdated(wolfLevelInt: Int) {
        this.wolfLevelInt = wolfLevelInt
        refreshAttackSpeedCalc()
    }

    override fun onHolyFreezeUpdated(holyFreezeInt: Int) {
        this.holyFreezeInt = holyFreezeInt
        refreshAttackSpeedCalc()
    }

    override fun onDecrepifyUpdated(isDecrepify: Boolean) {
        this.isDecrepify = isDecrepify
        refreshAttackSpeedCalc()
    }

    /**
     * An empty name is stored as null, matching the field's initial state.
     */
    override fun onCharacterNameChange(characterName: String) {
        this.characterName = if(characterName.isNotEmpty()) characterName else null
        refreshAttackSpeedCalc()
    }

    /**
     * The dialog gets this activity as its click listener, and a click reaches onClick below.
     */
    override fun onSaveClick() {
        val dialog = SaveAttackSpeedCalcDialogFragment()
        dialog.setOnClickListener(this)
        dialog.show(supportFragmentManager, SaveAttackSpeedCalcDialogFragment.TAG)
    }

    /**
     * Saves the current snapshot; the which argument is not read.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.saveAttackSpeedCalculation(getAttackSpeedCalculation())
    }

    /**
     * Called from the summary view; iasViewId tells the picker which IAS to edit, and its answer
     * returns through onIncreasedAttackSpeedChange.
     */
    override fun onIncreasedAttackSpeedClick(iasViewId: Int) {
        //pick number for ias
        val dialog = IncreasedAttackSpeedPickerDialog.newInstance(getAttackSpeedCalculation(), iasViewId)
        dialog.setOnClickListener(this)
        dialog.show(supportFragmentManager, IncreasedAttackSpeedPickerDialog.TAG)
    }

    override fun onDeleteClick(attackSpeedCalculation: AttackSpeedCalculation) {
        /* Unused */
    }

    /**
     * Called by the view model after the save; the caller receives RESULT_OK and this screen
     * closes.
     */
    override fun onNewAttackSpeedCalculationSaved() {
        setResult(RESULT_OK)
        finish()
    }
}
