/*
 * Tests the IAS picker dialog against the fragment manager of a live MainActivity. open shows the
 * dialog under the tag "picker", records each calculation it reports in changed, and returns once
 * the dialog shows. shown keeps only the displayed values up to maxValue, because entries past it
 * are not selectable. The tests check the start index, the choices per weapon kind, the picked
 * value and the highest off-weapon choice per class, weapon and form.
 */
package com.bririvo.diablo2attackspeed

import android.widget.NumberPicker
import android.widget.RadioButton

import com.bririvo.diablo2attackspeed.activities.MainActivity
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedListener
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedPickerDialog

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The IAS picker's ranges per weapon kind and form, and its index-to-percent mapping. */
@RunWith(RobolectricTestRunner::class)
class IasPickerTest : AppTest() {
    /**
     * Built on first use and shared by every dialog a test opens.
     */
    private val fragments = lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager }
    private val changed = mutableListOf<AttackSpeedCalculation>()

    private fun open(calculation: AttackSpeedCalculation, iasViewId: Int) =
        IncreasedAttackSpeedPickerDialog.newInstance(calculation, iasViewId).let { picker ->
            picker.setOnClickListener(object : IncreasedAttackSpeedListener {
                override fun onIncreasedAttackSpeedChange(attackSpeedCalculation: AttackSpeedCalculation) {
                    changed += attackSpeedCalculation
                }
            })
            picker.show(fragments.value, "picker")
            dialog(fragments.value, "picker")
        }

    private fun shown(picker: NumberPicker) = picker.displayedValues.take(picker.maxValue + 1)

    @Test
    fun weaponIasChoices() {
        val dialog = open(AttackSpeedCalculation(0, weapon1 = 7, weapon1Ias = 20), R.id.weapon1Ias)
        val picker = dialog.findViewById<NumberPicker>(R.id.increasedAttackSpeedNumberPicker)!!
        // The stored 20% opens at index 3, the entry after 0%, 10% and 15%.
        assertEquals(3, picker.value)
        assertEquals(listOf("0%", "10%", "15%"), shown(picker).take(3))
        assertEquals("120%", shown(picker).last())
        dialog.findViewById<RadioButton>(R.id.handOfJusticeWeapon)!!.performClick()
        assertEquals(listOf("33%"), shown(picker))
        dialog.findViewById<RadioButton>(R.id.griefWeapon)!!.performClick()
        assertEquals((30..40).map { "$it%" }, shown(picker))
        // After Grief the choices run from 30% upward, so index 4 is 34%, which comes back as
        // weapon1Ias.
        pick(dialog, 4)
        assertEquals(34, changed.single().weapon1Ias)
    }

    @Test
    fun offWeaponIasRangeFollowsClassWeaponAndForm() {
        val claws = 49
        // Dismisses the dialog and waits until the fragment is removed, so the next call can show
        // a new dialog under the same tag. The picker view is still readable after dismissal.
        fun highest(calculation: AttackSpeedCalculation): String {
            val dialog = open(calculation, R.id.offWeaponIas)
            val picker = dialog.findViewById<NumberPicker>(R.id.increasedAttackSpeedNumberPicker)!!
            dialog.dismiss()
            waitFor { fragments.value.findFragmentByTag("picker") == null }
            return shown(picker).last()
        }
        assertEquals("225%", highest(AttackSpeedCalculation(1, weapon1 = claws, offWeaponIas = 0)))
        // Class 1 with claws in wereform 2 tops out at 265% instead of 225%.
        assertEquals("265%", highest(AttackSpeedCalculation(1, weapon1 = claws, offWeaponIas = 0, wereform = 2)))
        assertEquals("225%", highest(AttackSpeedCalculation(3, weapon1 = 7, offWeaponIas = 0, wereform = 1)))
    }
}
