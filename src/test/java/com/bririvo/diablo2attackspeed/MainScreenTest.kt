/*
 * Checks the main list on a fresh start. Once the background database work finishes, the recycler
 * holds the sample card and the about row. The card must show the sample's name, class, weapon,
 * IAS, skill and a frames-per-attack line. The about row must show its title, version and the
 * block-rate shortcut.
 */
package com.bririvo.diablo2attackspeed

import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    @Test
    fun firstStartShowsTheSampleCardAndTheAboutRow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        // Waits for both the adapter count and the laid-out children, because the data arrives
        // from background threads.
        waitFor { recycler.adapter!!.itemCount == 2 && recycler.childCount == 2 }
        val card = texts(recycler.getChildAt(0))
        assertTrue(card.containsAll(listOf("Amplisa", "Rogue (mercenary)", "Shadow Bow", "65", "Standard Attack")))
        assertTrue(card.any { it.endsWith(" frames per attack") })
        val about = texts(recycler.getChildAt(1))
        assertTrue(about.containsAll(listOf("Attack Speed Calculator", "Version 1.0", "Faster Block Rate")))
        // The about row does not offer an add action.
        assertEquals(false, about.contains("Add a calculation"))
    }
}
