/*
 * Acts on a saved two-weapon calculation in the main list. Before each test, start inserts it
 * through dao, starts MainActivity, which adds the first-run sample beside it, and keeps the list
 * and the "AttackSpeedCalculationsFragment", whose child fragment manager shows the pickers and
 * the delete dialog. Each test then clicks the card, waits until dual(), read back from storage,
 * has the change, and waits for the card to be drawn again with it.
 */
package com.bririvo.diablo2attackspeed

import android.view.View
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.MainActivity
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Changing the IAS of, swapping the weapons of and deleting saved calculations on the main list. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest : AppTest() {
    private lateinit var list: RecyclerView
    private lateinit var fragment: Fragment

    @Before
    fun start() {
        // Inserted before the activity starts, so the first load of the list already includes it.
        dao { it.insert(AttackSpeedCalculation(2, weapon1 = 7, weapon1Ias = 20, weapon2 = 132, weapon2Ias = 10, offWeaponIas = 15, skill = 0)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = main.findViewById(R.id.attackSpeedCalculationsRecycler)
        fragment = main.supportFragmentManager.findFragmentByTag("AttackSpeedCalculationsFragment")!!
        // Three items are the two stored calculations plus one more row; childCount of 3 means all
        // of them are laid out.
        waitFor { list.adapter!!.itemCount == 3 && list.childCount == 3 }
    }

    /** The card of the dual-wield calculation, once the list shows it with the given text. */
    private fun dualCard(showing: String = "Hand Axe"): View {
        waitFor { (0 until list.childCount).any { showing in texts(list.getChildAt(it)) && "Hand Axe" in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { "Hand Axe" in texts(it) }
    }

    /**
     * Picks the stored calculation that has a second weapon, read again on each call so that it
     * reflects the last write.
     */
    private fun dual() = stored().first { it.weapon2 != null }

    /**
     * viewId chooses which IAS field on the card opens the picker.
     */
    private fun openIas(viewId: Int): AlertDialog {
        dualCard().findViewById<View>(viewId).findViewById<View>(R.id.increasedAttackSpeedClickLayout).performClick()
        return dialog(fragment.childFragmentManager, "NumberPickerDialog")
    }

    @Test
    fun changeIas() {
        // Kept to prove that the frames text changes once the IAS changes.
        val frames = texts(dualCard()).first { it.endsWith("frames per attack") }
        // The negative button cancels, so the stored weapon IAS must stay 20.
        openIas(R.id.weapon1Ias).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertEquals(20, dual().weapon1Ias)

        val weapon1 = openIas(R.id.weapon1Ias)
        // A stored 20 opens the picker at value 3; picking 10 then stores 55.
        assertEquals(3, weapon1.findViewById<NumberPicker>(R.id.increasedAttackSpeedNumberPicker)!!.value)
        assertEquals(View.VISIBLE, weapon1.findViewById<RadioGroup>(R.id.weaponTypeRadioGroup)!!.visibility)
        pick(weapon1, 10)
        waitFor { dual().weapon1Ias == 55 }
        assertNotEquals(frames, texts(dualCard("55")).first { it.endsWith("frames per attack") })

        // Index 5 stores 30 for weapon 2.
        pick(openIas(R.id.weapon2Ias), 5)
        waitFor { dual().weapon2Ias == 30 }
        // The card must show 30 before the next picker opens from it.
        dualCard("30")
        val offWeapon = openIas(R.id.offWeaponIas)
        assertEquals(View.GONE, offWeapon.findViewById<RadioGroup>(R.id.weaponTypeRadioGroup)!!.visibility)
        // Index 1 stores 10 as the off-weapon IAS.
        pick(offWeapon, 1)
        waitFor { dual().offWeaponIas == 10 }
        assertTrue(texts(dualCard("10")).containsAll(listOf("55", "30", "10")))
    }

    @Test
    fun swapPrimaryWeapon() {
        // Clicking weapon 2 sets isBootSideWeaponPrimary, which swaps the Primary and Secondary
        // labels on the card.
        dualCard().findViewById<View>(R.id.weapon2ViewLayout).performClick()
        waitFor { dual().isBootSideWeaponPrimary }
        fun label(id: Int) = dualCard().findViewById<TextView>(id).text.toString()
        waitFor { label(R.id.weapon2SecondaryView) == "Primary" }
        assertEquals("Secondary", label(R.id.weapon1PrimaryView))
        // Clicking weapon 1 swaps the labels back.
        dualCard().findViewById<View>(R.id.weapon1ViewLayout).performClick()
        waitFor { !dual().isBootSideWeaponPrimary && label(R.id.weapon1PrimaryView) == "Primary" }
        assertEquals("Secondary", label(R.id.weapon2SecondaryView))
    }

    @Test
    fun deleteCalculation() {
        dualCard().findViewById<View>(R.id.delete).performClick()
        dialog(fragment.childFragmentManager, "DeleteAttackSpeedCalculationDialogFragment")
            .getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        // After the cancel both stored calculations are still there.
        assertEquals(2, stored().size)
        dualCard().findViewById<View>(R.id.delete).performClick()
        dialog(fragment.childFragmentManager, "DeleteAttackSpeedCalculationDialogFragment")
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        // Only the sample remains, so the confirmed delete removed the dual calculation and
        // nothing else.
        assertEquals(listOf("Amplisa"), stored().map { it.characterName })
    }
}
