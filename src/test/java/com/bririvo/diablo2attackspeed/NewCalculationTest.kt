/*
 * Runs one whole new calculation from the main list to the saved card. Robolectric only records
 * the activity that MainActivity starts for a result, so the test builds
 * NewAttackSpeedCalculationActivity itself from that intent, fills in a dual-claw Assassin with
 * burst of speed and decrepify, saves, and passes the result back to MainActivity by hand. It then
 * checks that the new calculation shows at the top of the list with every choice and that the save
 * counter in shared preferences reads 1.
 */
package com.bririvo.diablo2attackspeed

import android.app.Activity
import android.content.Context
import android.widget.CheckBox
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.MainActivity
import com.bririvo.diablo2attackspeed.activities.NewAttackSpeedCalculationActivity
import com.bririvo.diablo2attackspeed.views.LevelPickerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewCalculationTest : AppTest() {
    @Test
    fun newDualClawCalculationIsSavedAndShownOnTop() {
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        val list = main.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        // The list holds one more item than the stored calculations, so 2 here is the first-run
        // sample alone.
        waitFor { list.adapter!!.itemCount == 2 }
        main.findViewById<android.view.View>(R.id.newCalculationFloatingActionButton).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // receiveResult later uses this intent, so the request code must be the one MainActivity
        // waits for.
        assertEquals(MainActivity.REQUEST_WAS_NEW_CALCULATION_SAVED, started.requestCode)
        // Pausing and stopping main stands for it being covered by the new screen.
        mainController.pause().stop()

        // Built from the started intent so that whatever extras main put in it reach the new
        // activity.
        val newController = Robolectric.buildActivity(NewAttackSpeedCalculationActivity::class.java, started.intent).setup()
        val activity = newController.get()
        val card = activity.findViewById<android.view.View>(R.id.attackSpeedCalculationView)
        clickRow(activity.findViewById(R.id.classesRecycler), "Assassin")
        assertTrue("Assassin" in texts(card))
        clickRow(activity.findViewById(R.id.weaponsRecycler), "Claws")
        pick(dialog(activity.supportFragmentManager, "NumberPickerDialog"), 3)
        clickRow(activity.findViewById(R.id.weaponsRecycler), "Katar")
        pick(dialog(activity.supportFragmentManager, "NumberPickerDialog"), 1)
        // After the second weapon's IAS the off-weapon picker opens on its own.
        val offWeapon = dialog(activity.supportFragmentManager, "NumberPickerDialog")
        assertEquals("Off-weapon IAS", offWeapon.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        pick(offWeapon, 7)
        assertTrue(texts(card).containsAll(listOf("Claws", "20", "Katar", "10", "40")))
        clickRow(activity.findViewById(R.id.skillsRecycler), "Fists of Fire")

        activity.findViewById<LevelPickerView>(R.id.burstOfSpeedLevelPicker)
            .findViewById<android.view.View>(R.id.levelPickerClickLayout).performClick()
        // The level picker dialog lives in the child fragment manager of the last added fragment,
        // not in the activity's manager.
        val details = activity.supportFragmentManager.fragments.last()
        // Index 12 must appear as "12 Burst of Speed" on the saved card.
        pick(dialog(details.childFragmentManager, "LevelPickerDialog"), 12)
        activity.findViewById<CheckBox>(R.id.decrepifyCheckbox).performClick()
        activity.findViewById<EditText>(R.id.characterNameEditText).setText("Kasha")
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The save button only opens a confirmation; its positive button saves.
        dialog(activity.supportFragmentManager, "SaveAttackSpeedCalcDialogFragment")
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The activity finishes after saving, so the result code is read only once isFinishing
        // holds.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        // Bringing main back to the front lets its list show the saved calculation.
        mainController.restart().start().resume()
        // Both conditions are needed: the count proves the save, and the bound first row is where
        // the newest calculation must appear.
        waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
        val top = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(top.containsAll(listOf("Kasha", "Assassin", "Claws", "Primary", "20", "Katar", "Secondary", "10",
            "40", "Fists of Fire", "12 Burst of Speed", "Decrepify")))
        assertTrue(top.any { it.endsWith(" frames per attack") } && top.any { it.endsWith(" attacks per second") })
        val preferences = main.getSharedPreferences("DIABLO_2_ATTACK_SPEED_CALCULATOR_PREFERENCES", Context.MODE_PRIVATE)
        // The first save must count 1 toward the counter that isFourthSave is tested against in
        // SavedCalculationRulesTest.
        assertEquals(1, preferences.getInt("CALCS_SAVED_SINCE_INTERSTITIAL_COUNT", 0))
    }
}
