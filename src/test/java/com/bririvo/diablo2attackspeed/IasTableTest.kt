/*
 * Tests the IAS table screen and the breakpoint lists behind it. open starts IasTableActivity with
 * the calculation under the extra "KEY_ATTACK_SPEED_CALCULATION". rows reads the table layout, and
 * highlighted keeps the rows whose background is the app's green, which marks the row of the
 * current IAS. The tests cover opening from a card, AttackSpeedTools.calculateBreakpoints for
 * one-handed and wereform cases, the rendered rows, and which buff text the detail line shows.
 */
package com.bririvo.diablo2attackspeed

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.IasTableActivity
import com.bririvo.diablo2attackspeed.activities.MainActivity
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.utils.AttackSpeedTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IasTableTest : AppTest() {
    private val axe = 7
    private val handAxe = 132
    private val claws = 49
    /**
     * Class 5 with an Axe, 20 weapon IAS, 20 off-weapon IAS and skill 30. detailTextPrecedence
     * derives its variants from it with copy.
     */
    private val paladin = AttackSpeedCalculation(5, weapon1 = axe, weapon1Ias = 20, offWeaponIas = 20, skill = 30)
    /**
     * Resolved once from the app resources and compared against the rows' ColorDrawable colours.
     */
    private val green = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.green)

    private fun open(calculation: AttackSpeedCalculation): IasTableActivity = Robolectric.buildActivity(IasTableActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), IasTableActivity::class.java).putExtra("KEY_ATTACK_SPEED_CALCULATION", calculation))
        .setup().get()

    private fun rows(activity: IasTableActivity): List<TableRow> {
        val table = activity.findViewById<TableLayout>(R.id.iasTableLayout)
        return (0 until table.childCount).map { table.getChildAt(it) as TableRow }
    }

    private fun highlighted(activity: IasTableActivity) =
        rows(activity).filter { (it.background as? ColorDrawable)?.color == green }.map { texts(it) }

    @Test
    fun tableOpensFromACardAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        waitFor { list.childCount == 2 }
        // Child 0 of the main list is the sample card; its table button starts IasTableActivity.
        list.getChildAt(0).findViewById<View>(R.id.tableButton).performClick()
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        val table = Robolectric.buildActivity(IasTableActivity::class.java, intent).setup().get()
        val shown = texts(table.window.decorView)
        assertTrue(shown.containsAll(listOf("Amplisa", "Rogue (mercenary)", "Shadow Bow", "Standard Attack", "65% effective IAS",
            "IAS", "Frames", "Attacks/s")))
        assertTrue(rows(table).size > 2)
        assertEquals(1, highlighted(table).size)
        table.findViewById<View>(R.id.closeTableButton).performClick()
        assertTrue(table.isFinishing)
    }

    @Test
    fun breakpointsOfAOneHandedAttack() {
        // Paladin, Axe (modifier 10, 15 frames), Sacrifice: speeds from 90, frames ceil(3840 / floor(2.56 * speed)) - 1,
        // each first speed turned back into item IAS: e = speed - 100 + 10, ceil(e * 120 / (120 - e)).
        val rows = AttackSpeedTools.calculateBreakpoints(paladin).breakpoints.map { it.toList() }
        // At 0 IAS the speed is 90: floor(2.56 * 90) = 230 and ceil(3840 / 230) - 1 = 16. The next
        // row, 15 frames, needs floor(2.56 * speed) of at least 240, which first happens at speed
        // 94. Then e = 4 and ceil(480 / 116) = 5.
        assertEquals(listOf(listOf(0.0, 16.0), listOf(5.0, 15.0), listOf(11.0, 14.0), listOf(22.0, 13.0), listOf(34.0, 12.0),
            listOf(50.0, 11.0), listOf(78.0, 10.0), listOf(120.0, 9.0), listOf(215.0, 8.0)), rows)
    }

    @Test
    fun wereformBreakpointSets() {
        // Druid werebear, Hand Axe (19 frames, modifier 0). Weapon step 0: csa = floor(2560 / 19) = 134, speed 100:
        // ceil(3072 / 134) - 1 = 22. Step 24 with 70 other IAS: csa = floor(2560 / floor(4864 / 563)) = 320,
        // speed 100 + floor(190 * 120 / 310) = 173, ceil(3072 / 553) - 1 = 5.
        val even = AttackSpeedTools.calculateBreakpoints(AttackSpeedCalculation(3, weapon1 = handAxe, weapon1Ias = 20, offWeaponIas = 0, wereform = 1))
        assertEquals(375, even.breakpoints.size)
        // The first and last rows are the two worked cases in the comment above.
        assertEquals(listOf(22.0, 5.0), listOf(even.breakpoints[0][0], even.breakpoints[374][0]))
        // Weapon IAS 20 lies on the table's 5-point weapon IAS steps, so no extra set is built.
        assertEquals(0, even.breakpoints2.size)
        // Weapon IAS 23 adds 15 rows at 23: csa = floor(2560 / floor(4864 / 314)) = 170, speed 119: ceil(3072 / 202) - 1 = 15.
        // Total 83 is taken as 80 for the extra column: speed 148, ceil(3072 / 198) - 1 = 15.
        val odd = AttackSpeedTools.calculateBreakpoints(AttackSpeedCalculation(3, weapon1 = handAxe, weapon1Ias = 23, offWeaponIas = 60, wereform = 1))
        assertEquals(390, odd.breakpoints.size)
        assertEquals(15.0, odd.breakpoints[375][0], 0.0)
        // The extra column for the odd weapon IAS holds 25 entries.
        assertEquals(25, odd.breakpoints2.size)
        assertEquals(15.0, odd.breakpoints2[0][0], 0.0)
    }

    @Test
    fun currentRowIsHighlightedAndMultiHitFramesAreJoined() {
        // Effective IAS 20 + 20 + 20 = 60 falls in the row from 50 to 78.
        assertEquals(listOf(listOf("50", "11.0", "2.27")), highlighted(open(paladin)))
        val talon = rows(open(AttackSpeedCalculation(1, weapon1 = claws, weapon1Ias = 0, offWeaponIas = 0, skill = 14)))
        // Row 0 is the header. The hits 4 + 4 + 4 + 4 + 11 = 27 frames over five hits give 25 /
        // (27 / 5) = 4.63.
        assertEquals(listOf("0", "4/4/4/4/11", "4.63"), texts(talon[1]))
    }

    @Test
    fun wereformTable() {
        // Wereform 2 at level 1, with the off-step weapon IAS 23 and 60 other IAS.
        val table = open(AttackSpeedCalculation(3, weapon1 = handAxe, weapon1Ias = 23, offWeaponIas = 60, wereform = 2, wolfLevel = 1))
        assertEquals(View.VISIBLE, table.findViewById<View>(R.id.weaponIasTableLabel).visibility)
        assertTrue(texts(table.window.decorView).containsAll(listOf("1 Werewolf", "23% weapon IAS, 83% total IAS")))
        val rows = rows(table)
        assertEquals(27, rows.size)
        // Weapon IAS rows go in steps of 5, with the calculation's 23 inserted between 20 and 25.
        assertEquals(listOf("0", "5", "10", "15", "20", "23", "25"), rows.drop(1).take(7).map { texts(it).first() })
        // Only the inserted row for the calculation's own weapon IAS is marked.
        assertEquals(listOf("23"), highlighted(table).map { it.first() })
    }

    @Test
    fun detailTextPrecedence() {
        // Returns null when the detail line is not VISIBLE.
        fun detail(calculation: AttackSpeedCalculation): String? =
            open(calculation).findViewById<TextView>(R.id.tableDetail).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // Cases in order: Burst of Speed is shown over Fanaticism at an equal level. Fanaticism 20
        // is shown over Frenzy 5. Holy Freeze 8 is shown over Fanaticism 7, with Decrepify
        // appended. Decrepify alone is shown by itself. With no buff the line is hidden.
        assertEquals("10 Burst of Speed", detail(paladin.copy(fanaticismLevel = 10, burstOfSpeedLevel = 10)))
        assertEquals("20 Fanaticism", detail(paladin.copy(fanaticismLevel = 20, frenzyLevel = 5)))
        assertEquals("8 Holy Freeze + Decrepify", detail(paladin.copy(fanaticismLevel = 7, holyFreezeLevel = 8, decrepify = true)))
        assertEquals("Decrepify", detail(paladin.copy(decrepify = true)))
        assertEquals(null, detail(paladin))
    }
}
