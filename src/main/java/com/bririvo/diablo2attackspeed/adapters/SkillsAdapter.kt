/*
 * Shows the attack skills a character can use with the chosen weapons in a RecyclerView. For
 * classes numbered 6 and below, it puts a wereform radio row above those skills. The constructor
 * builds the skill list from the class and the two weapon indexes. Picking a wereform stores it in
 * characterForm, tells the listener, rebuilds the list and redraws every row. Each class helper
 * appends skills after the standard attack in display order, and most of them add skills only in
 * the unchanged form. Tapping a skill row sends that skill's indexId to the listener.
 */
package com.bririvo.diablo2attackspeed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Skill
import com.bririvo.diablo2attackspeed.constants.Skills
import com.bririvo.diablo2attackspeed.constants.Weapon
import com.bririvo.diablo2attackspeed.constants.WeaponTypes
import com.bririvo.diablo2attackspeed.constants.Weapons

import java.util.ArrayList

/**
 * weapon1Int and weapon2Int are indexes into Weapons.WEAPONS; a null weapon2Int means no second
 * weapon, which leaves out every skill that checks it.
 */
class SkillsAdapter(private val classInt: Int, private val weapon1Int: Int, private val weapon2Int: Int?, val listener: SkillClickListener)
    : RecyclerView.Adapter<SkillsAdapter.BaseSkillViewHolder>() {
    /**
     * setUpSkills rebuilds this list in place, and its order is the order of the skill rows under
     * the optional wereform row.
     */
    private val skills: ArrayList<Skill> = arrayListOf()
    /**
     * Starts as unchanged and is set only by the wereform radio group; most class helpers add
     * skills only while it is unchanged.
     */
    private var characterForm: Int = ClassAndWereformConstants.UNCHANGED

    companion object {
        const val VIEW_TYPE_WEREFORM: Int = 0
        const val VIEW_TYPE_SKILL: Int = 1
    }

    /**
     * Property initializers run in declaration order, so skills and characterForm already hold
     * values when this first build runs; moving this block above them would run setUpSkills on
     * uninitialized fields.
     */
    init {
        setUpSkills()
    }
    abstract inner class BaseSkillViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class WereformViewHolder(view: View) : BaseSkillViewHolder(view) {
        val radioGroup: RadioGroup = view.findViewById(R.id.radioGroup)
        val unchanged: RadioButton = view.findViewById(R.id.unchanged)
        val werebear: RadioButton = view.findViewById(R.id.werebear)
        val werewolf: RadioButton = view.findViewById(R.id.werewolf)

        init {
            // Only Barbarians and Druids have the werewolf button made visible here; for other
            // classes it keeps whatever visibility the inflated layout gives it.
            if (classInt==ClassAndWereformConstants.BARBARIAN || classInt==ClassAndWereformConstants.DRUID) {
                werewolf.visibility = View.VISIBLE
            }
        }
    }

    inner class SkillViewHolder(view: View) : BaseSkillViewHolder(view) {
        var skillTextView: AppCompatTextView = view.findViewById(R.id.genericListItemTextView)

        init {
            // The click goes through getItem, so the one-row wereform offset is applied before the
            // indexId is sent.
            itemView.setOnClickListener {
                listener.onSkillClick(getItem(adapterPosition).indexId)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : BaseSkillViewHolder {
        return if (viewType==VIEW_TYPE_WEREFORM) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_wereform, viewGroup, false)
            WereformViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_generic_text, viewGroup, false)
            SkillViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseSkillViewHolder, position: Int) {
        // Skill rows only show the name; the wereform row restores the saved form and then wires
        // up the radio group.
        if (getItemViewType(position)==VIEW_TYPE_SKILL) {
            (holder as SkillViewHolder).skillTextView.text = getItem(position).name
        } else {
            // The saved form is checked before the listener is attached, so binding a fresh holder
            // does not report that form back as a change.
            when (characterForm) {
                ClassAndWereformConstants.UNCHANGED -> (holder as WereformViewHolder).unchanged.isChecked = true
                ClassAndWereformConstants.WEREBEAR -> (holder as WereformViewHolder).werebear.isChecked = true
                ClassAndWereformConstants.WEREWOLF -> (holder as WereformViewHolder).werewolf.isChecked = true
            }
            (holder as WereformViewHolder).radioGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.unchanged -> {
                        characterForm = ClassAndWereformConstants.UNCHANGED
                    }
                    R.id.werebear -> {
                        characterForm = ClassAndWereformConstants.WEREBEAR
                    }
                    R.id.werewolf -> {
                        characterForm = ClassAndWereformConstants.WEREWOLF
                    }
                }
                // The listener hears the new form first, then the list is rebuilt and every row
                // refreshed. For example, a Druid picking werewolf gets the standard attack, Feral
                // Rage, skills 27 and 28, and Fury.
                listener.onWereformClick(characterForm)
                setUpSkills()
                notifyDataSetChanged()
            }
        }
    }

    // Lists below 7 start with the wereform row, so skill positions are shifted by one
    private fun getItem(position: Int): Skill {
        // Only skill rows may call this, because position 0 of a class under 7 is the wereform row
        // and would give index -1. For such a class, row 3 maps to skills[2].
        return if (classInt>=7) {
            skills[position]
        } else {
            skills[position-1]
        }
    }

    override fun getItemCount(): Int {
        // Example: a class under 7 with 4 skills shows 5 rows, and the first is the wereform row.
        return if (classInt>=7) {
            skills.size
        } else {
            skills.size+1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For whole numbers, <=6 matches the >=7 test in getItem and getItemCount; changing one
        // bound without the others shifts or drops a row.
        return if (classInt<=6 && position==0) {
            VIEW_TYPE_WEREFORM
        } else {
            VIEW_TYPE_SKILL
        }
    }

    private fun setUpSkills() {
        // Clearing first lets the rebuild after a wereform change start from an empty list.
        skills.clear()
        // Both weapon indexes must be valid for Weapons.WEAPONS, or the lookup throws.
        val weapon1 = Weapons.WEAPONS[weapon1Int]
        var weapon2: Weapon? = null
        when (weapon2Int) {
            null -> {  }
            else -> {
                weapon2 = Weapons.WEAPONS[weapon2Int]
            }
        }
        // The standard attack is the first skill for every class.
        skills.add(Skills.SKILLS[Skills.SKILL_STANDARD_ATTACK])
        // A class matching no branch keeps only the standard attack, and so does a class whose
        // helper adds nothing for the current form, such as a Paladin in werebear form.
        when (classInt) {
            ClassAndWereformConstants.AMAZON ->  setUpAmazonSkills(weapon1)
            ClassAndWereformConstants.ASSASSIN -> {
                setUpAssassinSkills(weapon1, weapon2)
                return
            }
            ClassAndWereformConstants.BARBARIAN -> {
                setUpBarbarianSkills(weapon1, weapon2)
                return
            }
            ClassAndWereformConstants.DRUID -> {
                setUpDruidSkills(weapon1)
                return
            }
            // Necromancer and Sorceress share one inline rule. In the unchanged form they get
            // skill 1 when the main weapon's secondary type is 2 or 3, and Zeal when that weapon
            // allows it; the second weapon is ignored.
            ClassAndWereformConstants.NECROMANCER, ClassAndWereformConstants.SORCERESS -> {
                if (characterForm==ClassAndWereformConstants.UNCHANGED) {
                    if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                        skills.add(Skills.SKILLS[1])
                    }
                    if (weapon1.isCapableOfPassionAndZeal==1) {
                        skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
                        return
                    }
                }
            }
            ClassAndWereformConstants.PALADIN -> {
                setUpPaladinSkills(weapon1)
                return
            }
            // Mercenaries skip any form check: the town guard gets Jab, and the mercenary
            // barbarian gets skills 22 and 23 after the standard attack.
            ClassAndWereformConstants.MERC_TOWN_GUARD -> {
                skills.add(Skills.SKILLS[Skills.SKILL_JAB])
                return
            }
            ClassAndWereformConstants.MERC_BARBARIAN -> {
                skills.add(Skills.SKILLS[22])
                skills.add(Skills.SKILLS[23])
                return
            }
        }
    }
    /**
     * Example: an unchanged Paladin with a one-handed swinging main weapon whose secondary type is
     * not 1 gets Zeal and skills 30 to 32, then skill 25. With secondary type 1 the Zeal group is
     * skipped.
     */
    private fun setUpPaladinSkills(weapon1: Weapon) {
        if (characterForm==ClassAndWereformConstants.UNCHANGED) {
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                skills.add(Skills.SKILLS[1])
            }
            if (weapon1.weaponTypeSecondary!=1) {
                skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
                skills.add(Skills.SKILLS[30])
                skills.add(Skills.SKILLS[31])
                skills.add(Skills.SKILLS[32])
            }
            if (weapon1.weaponType==WeaponTypes.WEAPON_TYPE_UNARMED || weapon1.weaponType==WeaponTypes.WEAPON_TYPE_ONE_HANDED_SWINGING || weapon1.weaponType==WeaponTypes.WEAPON_TYPE_ONE_HANDED_THRUSTING) {
                skills.add(Skills.SKILLS[25])
            }
        }
    }
    /**
     * Druids get skills in every form. The unchanged form follows the Necromancer rule, werebear
     * adds skill 27, and werewolf adds Feral Rage, 27, 28 and Fury in that order.
     */
    private fun setUpDruidSkills(weapon1: Weapon) {
        if (characterForm==ClassAndWereformConstants.UNCHANGED) {
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                skills.add(Skills.SKILLS[1])
            }
            if (weapon1.isCapableOfPassionAndZeal==1) {
                skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
            }
        }
        if (characterForm==ClassAndWereformConstants.WEREBEAR) {
            skills.add(Skills.SKILLS[27])
        }
        if (characterForm==ClassAndWereformConstants.WEREWOLF) {
            skills.add(Skills.SKILLS[Skills.SKILL_FERAL_RAGE])
            skills.add(Skills.SKILLS[27])
            skills.add(Skills.SKILLS[28])
            skills.add(Skills.SKILLS[Skills.SKILL_FURY])
        }
    }
    /**
     * The second-weapon skills need weapon2: Double Swing and Frenzy when its type is above 0, and
     * skill 18 when both weapons have secondary type 2 or 3. Zeal needs either weapon to allow it.
     */
    private fun setUpBarbarianSkills(weapon1: Weapon, weapon2: Weapon?) {
        if (characterForm==ClassAndWereformConstants.UNCHANGED) {
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                skills.add(Skills.SKILLS[1])
            }
            if (weapon2!=null) {
                if (weapon2.weaponType>0) {
                    skills.add(Skills.SKILLS[Skills.SKILL_DOUBLE_SWING])
                    skills.add(Skills.SKILLS[Skills.SKILL_FRENZY])
                }
                if ((weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3)
                    && (weapon2.weaponTypeSecondary==2 || weapon2.weaponTypeSecondary==3)) {
                    skills.add(Skills.SKILLS[18])
                }
            }
            if (weapon1.weaponTypeSecondary!=1) {
                skills.add(Skills.SKILLS[Skills.SKILL_WHIRLWIND])
                skills.add(Skills.SKILLS[20])
                skills.add(Skills.SKILLS[21])
                skills.add(Skills.SKILLS[22])
                skills.add(Skills.SKILLS[23])
            }
            if (weapon1.isCapableOfPassionAndZeal==1 || (weapon2!=null && weapon2.isCapableOfPassionAndZeal==1)) {
                skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
            }
        }
        // In werewolf form a Barbarian gets only Feral Rage after the standard attack, and
        // werebear form adds nothing.
        if (characterForm==ClassAndWereformConstants.WEREWOLF) {
            skills.add(Skills.SKILLS[Skills.SKILL_FERAL_RAGE])
        }
    }
    /**
     * In the unchanged form, Laying Traps, Dragon Tail and Dragon Talon are always added. The
     * three strikes need a main-weapon secondary type other than 1, and Whirlwind needs a claw in
     * the main hand; other forms add nothing.
     */
    private fun setUpAssassinSkills(weapon1: Weapon, weapon2: Weapon?) {
        if (characterForm==ClassAndWereformConstants.UNCHANGED) {
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                skills.add(Skills.SKILLS[1])
            }
            skills.add(Skills.SKILLS[Skills.SKILL_LAYING_TRAPS])
            if (weapon1.weaponTypeSecondary!=1) {
                skills.add(Skills.SKILLS[Skills.SKILL_TIGER_STRIKE])
                skills.add(Skills.SKILLS[Skills.SKILL_COBRA_STRIKE])
                skills.add(Skills.SKILLS[Skills.SKILL_PHOENIX_STRIKE])
            }
            if (weapon2!=null) {
                // Skills 9 to 12 need claws in both hands, so a claw with no second weapon gets
                // none of them.
                if (weapon1.weaponType==WeaponTypes.WEAPON_TYPE_CLAW && weapon2.weaponType==WeaponTypes.WEAPON_TYPE_CLAW) {
                    skills.add(Skills.SKILLS[9])
                    skills.add(Skills.SKILLS[10])
                    skills.add(Skills.SKILLS[11])
                }
                if (weapon1.weaponType==WeaponTypes.WEAPON_TYPE_CLAW && weapon2.weaponType==WeaponTypes.WEAPON_TYPE_CLAW) {
                    skills.add(Skills.SKILLS[12])
                }
            }
            skills.add(Skills.SKILLS[Skills.SKILL_DRAGON_TAIL])
            skills.add(Skills.SKILLS[Skills.SKILL_DRAGON_TALON])
            if (weapon1.isCapableOfPassionAndZeal==1) {
                skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
            }
            if (weapon1.weaponType==WeaponTypes.WEAPON_TYPE_CLAW) {
                skills.add(Skills.SKILLS[Skills.SKILL_WHIRLWIND])
            }
        }
    }
    /**
     * Skill 4 needs secondary type 1, while skill 2, Jab and Fend need secondary type 2 or a
     * spear. For example, secondary type 2 gives skill 1, then skill 2, Jab and Fend.
     */
    private fun setUpAmazonSkills(weapon1: Weapon) {
        if (characterForm==ClassAndWereformConstants.UNCHANGED) {
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponTypeSecondary==3) {
                skills.add(Skills.SKILLS[1])
            }
            if (weapon1.weaponTypeSecondary == 1) {
                skills.add(Skills.SKILLS[4])
            }
            if (weapon1.weaponTypeSecondary==2 || weapon1.weaponType==WeaponTypes.WEAPON_TYPE_SPEAR) {
                skills.add(Skills.SKILLS[2])
                skills.add(Skills.SKILLS[Skills.SKILL_JAB])
                skills.add(Skills.SKILLS[Skills.SKILL_FEND])
            }
            if (weapon1.isCapableOfPassionAndZeal==1) {
                skills.add(Skills.SKILLS[Skills.SKILL_ZEAL])
            }
        }
    }
}
