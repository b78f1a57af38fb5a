/*
 * Drives NewAttackSpeedCalculationActivity under Robolectric by clicking class and weapon rows and
 * answering the "NumberPickerDialog" pickers, then checks which screen follows each pick and what
 * the calculation card shows. The activity is built once per test through controller, and activity
 * and fragments are read through it on every use, so they follow the activity across recreate().
 * choose starts each path, and title, card, formRow and currentScreen read the state the last step
 * left. The tests cover the unarmed, one-handed, two-handed and wereform paths and a rotation in
 * the middle of the steps.
 */
package com.bririvo.diablo2attackspeed

import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.NewAttackSpeedCalculationActivity
import com.bririvo.diablo2attackspeed.fragments.SkillsFragment
import com.bririvo.diablo2attackspeed.fragments.WeaponsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order of the steps of a new calculation after each pick. */
@RunWith(RobolectricTestRunner::class)
class NewCalculationStepsTest : AppTest() {
    /**
     * JUnit makes a new test instance for each test method, so the lazy delegate builds and sets
     * up a fresh activity on the first access in each test.
     */
    private val controller = lazy { Robolectric.buildActivity(NewAttackSpeedCalculationActivity::class.java).setup() }
    /**
     * A getter rather than a stored value, so after controller.value.recreate() it returns the
     * rebuilt activity instead of the destroyed one.
     */
    private val activity get() = controller.value.get()
    private val fragments get() = activity.supportFragmentManager

    /**
     * The class row is clicked before the weapons recycler is looked up, the order in which the
     * steps are shown.
     */
    private fun choose(className: String, weapon: String) {
        clickRow(activity.findViewById(R.id.classesRecycler), className)
        clickRow(activity.findViewById(R.id.weaponsRecycler), weapon)
    }

    /**
     * Reads the title of the open picker through AppCompat's alertTitle id; the !! fails the test
     * if that dialog has no title view.
     */
    private fun title() = dialog(fragments, "NumberPickerDialog")
        .findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun card() = activity.findViewById<View>(R.id.attackSpeedCalculationView)

    /**
     * The first skills row holds the wereform radio buttons; findViewHolderForAdapterPosition
     * gives null until position 0 is bound, so the test waits for it before the !!.
     */
    private fun formRow(): View {
        val skills = activity.findViewById<RecyclerView>(R.id.skillsRecycler)
        waitFor { skills.findViewHolderForAdapterPosition(0) != null }
        return skills.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Opens the off-weapon IAS picker from the card, checks its last choice and picks it. */
    private fun pickHighestOffWeaponIas(highest: String) {
        // The card's off-weapon IAS field opens the same picker that the steps use.
        card().findViewById<View>(R.id.offWeaponIas).findViewById<View>(R.id.increasedAttackSpeedClickLayout).performClick()
        val dialog = dialog(fragments, "NumberPickerDialog")
        val picker = dialog.findViewById<NumberPicker>(R.id.increasedAttackSpeedNumberPicker)!!
        // The last displayed value is the highest choice, so comparing it checks the cap the
        // current form allows, such as "285%" in a wereform.
        assertEquals(highest, picker.displayedValues[picker.maxValue])
        pick(dialog, picker.maxValue)
    }

    /**
     * Picker dialogs are fragments too, so they are skipped to find the screen underneath; last
     * takes the one added most recently.
     */
    private fun currentScreen() = fragments.fragments.last { it !is DialogFragment }

    @Test
    fun unarmedSkipsTheWeaponIasAndGoesOnToSkillsAfterTheOffWeaponIas() {
        // An unarmed weapon has no weapon IAS, so the first picker after choosing is already the
        // off-weapon one.
        choose("Amazon", "(Unarmed)")
        assertEquals("Off-weapon IAS", title())
        pick(dialog(fragments, "NumberPickerDialog"), 2)
        assertTrue(currentScreen() is SkillsFragment)
        assertNull(fragments.findFragmentByTag("NumberPickerDialog"))
        // Picking index 2 must show as 15 on the card, next to "0" and the default "Standard
        // Attack" skill.
        assertTrue(texts(card()).containsAll(listOf("(Unarmed)", "0", "15", "Standard Attack")))
        assertTrue(texts(card()).any { it.endsWith(" frames per attack") })
    }

    @Test
    fun aOneHandedBarbarianIsOfferedASecondWeapon() {
        choose("Barbarian", "Axe")
        // A one-handed weapon first asks for its own IAS, titled with the weapon name.
        assertEquals("Axe weapon IAS", title())
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        // After that pick the weapons screen comes back with KEY_IS_WEAPON_TWO set, asking for the
        // second weapon.
        assertTrue((currentScreen() as WeaponsFragment).arguments!!.getBoolean(WeaponsFragment.KEY_IS_WEAPON_TWO))
        clickRow(activity.findViewById(R.id.weaponsRecycler), "(Unarmed)")
        assertEquals("Off-weapon IAS", title())
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        assertTrue(currentScreen() is SkillsFragment)
        // Leaving a wereform caps the off-weapon IAS at 225 without a second weapon.
        formRow().findViewById<RadioButton>(R.id.werebear).performClick()
        // A werebear may pick up to 285%, which the card then shows.
        pickHighestOffWeaponIas("285%")
        assertTrue("285" in texts(card()))
        formRow().findViewById<RadioButton>(R.id.unchanged).performClick()
        // Going back to unchanged leaves the stored 285 shown as 225 instead.
        assertTrue("225" in texts(card()))
    }

    @Test
    fun wereformRules() {
        choose("Barbarian", "Axe")
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        clickRow(activity.findViewById(R.id.weaponsRecycler), "Hand Axe")
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        // Two picks after the second weapon: its own IAS, then the off-weapon IAS.
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        // Clicking weapon 2 makes the boot-side weapon primary, so its label reads "Primary".
        card().findViewById<View>(R.id.weapon2ViewLayout).performClick()
        assertEquals("Primary", card().findViewById<TextView>(R.id.weapon2SecondaryView).text.toString())
        // Werewolf: level 1 at least, and the boot-side weapon is no longer primary.
        formRow().findViewById<RadioButton>(R.id.werewolf).performClick()
        assertTrue("1 Werewolf" in texts(card()))
        pickHighestOffWeaponIas("285%")
        // Back to unchanged: the off-weapon IAS is capped at 165 with a second weapon.
        formRow().findViewById<RadioButton>(R.id.unchanged).performClick()
        val shown = texts(card())
        assertTrue("165" in shown && "1 Werewolf" !in shown)
        // Leaving the wereform also gives the primary label back to weapon 1, so the swap made
        // before the werewolf pick is not restored.
        assertEquals("Primary", card().findViewById<TextView>(R.id.weapon1PrimaryView).text.toString())
    }

    @Test
    fun aTwoHandedWeaponGoesStraightToTheOffWeaponIas() {
        // A two-handed weapon is not offered a second weapon: after its IAS the next picker is the
        // off-weapon one.
        choose("Barbarian", "War Club")
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        assertEquals("Off-weapon IAS", title())
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        assertTrue(currentScreen() is SkillsFragment)
    }

    @Test
    fun aRotationKeepsTheChoicesAndTheShownStep() {
        choose("Barbarian", "Axe")
        // A recreation right after the weapon pick must keep the open picker, or dialog() could
        // not find it on the next line.
        controller.value.recreate()
        pick(dialog(fragments, "NumberPickerDialog"), 3)
        assertTrue((currentScreen() as WeaponsFragment).arguments!!.getBoolean(WeaponsFragment.KEY_IS_WEAPON_TWO))
        controller.value.recreate()
        assertTrue(texts(card()).containsAll(listOf("Axe", "20")))
        clickRow(activity.findViewById(R.id.weaponsRecycler), "Hand Axe")
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        pick(dialog(fragments, "NumberPickerDialog"), 0)
        assertTrue(currentScreen() is SkillsFragment)
        // Choices made before and after both recreations all end up on the card.
        assertTrue(texts(card()).containsAll(listOf("Barbarian", "Axe", "20", "Hand Axe")))
    }
}
