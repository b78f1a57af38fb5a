/*
 * Checks the rules the saved list rests on, mostly apart from the full screen: which card views
 * show for a calculation and mode, the add row of an empty list, the sample added on the first
 * start only, the every-fourth-save answer and the Parcel round trip. The dual fixture is a
 * calculation with both weapons and all three IAS values set; tests vary single fields with the
 * data-class copy.
 */
package com.bririvo.diablo2attackspeed

import android.os.Parcel
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.MainActivity
import com.bririvo.diablo2attackspeed.activities.NewAttackSpeedCalculationActivity
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.utils.PreferencesManager
import com.bririvo.diablo2attackspeed.views.AttackSpeedCalculationView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules that the saved list rests on: the card, the about row, the first-run sample, the save count, the parcel. */
@RunWith(RobolectricTestRunner::class)
class SavedCalculationRulesTest : AppTest() {
    /**
     * Every weapon and IAS field has a value here, so each part of the card and the parcel has
     * something to show or carry.
     */
    private val dual = AttackSpeedCalculation(2, weapon1 = 7, weapon1Ias = 20, weapon2 = 132, weapon2Ias = 10, offWeaponIas = 15, skill = 0)

    @Test
    fun cardVisibilityAndLabels() {
        // Built on the application context, so no activity is needed to lay the card out.
        val card = AttackSpeedCalculationView(RuntimeEnvironment.getApplication())
        fun shown(id: Int) = card.findViewById<View>(id).visibility
        // The one-argument form shows delete and keeps save INVISIBLE, which holds its space in
        // the layout, unlike GONE.
        card.setUpView(dual)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            listOf(shown(R.id.weapon2ViewLayout), shown(R.id.weapon1PrimaryView), shown(R.id.delete), shown(R.id.save)))
        assertEquals("Primary", card.findViewById<android.widget.TextView>(R.id.weapon1PrimaryView).text.toString())
        // Any wereform hides weapon 2 and the primary label.
        card.setUpView(dual.copy(wereform = 1))
        // A wereform makes the wereform view visible while removing weapon 2 and the primary label
        // from the layout.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(shown(R.id.weapon2ViewLayout), shown(R.id.weapon1PrimaryView), shown(R.id.wereform)))
        // Save only without delete and with an off-weapon IAS.
        card.setUpView(dual, false)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(shown(R.id.delete), shown(R.id.save)))
        // Without an off-weapon IAS, save stays hidden even with delete hidden too.
        card.setUpView(dual.copy(offWeaponIas = null), false)
        assertEquals(View.INVISIBLE, shown(R.id.save))
    }

    @Test
    fun emptyListShowsTheAddRowThatStartsANewCalculation() {
        // The sample counts as already added, so this start leaves the store empty.
        PreferencesManager.INSTANCE.setInitialCalculationsInserted()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        // An empty store still gives the list one child: the add row.
        waitFor { list.childCount == 1 }
        assertEquals(0, stored().size)
        val emptyView = list.getChildAt(0).findViewById<View>(R.id.emptyView)
        assertEquals(View.VISIBLE, emptyView.visibility)
        emptyView.performClick()
        // The add row starts the new-calculation activity for a result, as the floating button
        // does.
        assertEquals(NewAttackSpeedCalculationActivity::class.java.name,
            shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun sampleIsInsertedOnTheFirstStartOnly() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first start adds exactly one sample and sets the flag.
        waitFor { stored().size == 1 && PreferencesManager.INSTANCE.hasInsertedInitialCalculations() }
        first.pause().resume()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { true }
        // Neither a pause and resume nor a second activity may add the sample again.
        assertEquals(1, stored().size)
    }

    @Test
    fun everyFourthSaveIsCounted() {
        // Each call counts one save; over 8 calls only the 4th and 8th answer true.
        val answers = (1..8).map { PreferencesManager.INSTANCE.isFourthSave() }
        assertEquals(listOf(false, false, false, true, false, false, false, true), answers)
    }

    @Test
    fun parcelRoundTripKeepsNulls() {
        fun roundTrip(calculation: AttackSpeedCalculation): AttackSpeedCalculation {
            val parcel = Parcel.obtain()
            calculation.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so it is reset to 0 before reading.
            parcel.setDataPosition(0)
            // The parcel is recycled only after createFromParcel has read it.
            return AttackSpeedCalculation.createFromParcel(parcel).also { parcel.recycle() }
        }
        // Only the first argument is given, so every other field keeps its default, nulls
        // included, which the round trip must carry unchanged.
        val bare = AttackSpeedCalculation(4)
        assertEquals(bare, roundTrip(bare))
        // Each level gets a different value, so two fields written and read in different orders
        // would fail the equality check.
        val full = dual.copy(weapon1Random = 3, weapon2Random = 9, isBootSideWeaponPrimary = true, wereform = 2,
            burstOfSpeedLevel = 1, fanaticismLevel = 2, frenzyLevel = 3, wolfLevel = 4, holyFreezeLevel = 5,
            decrepify = true, characterName = "Name", id = 12L)
        assertEquals(full, roundTrip(full))
    }
}
