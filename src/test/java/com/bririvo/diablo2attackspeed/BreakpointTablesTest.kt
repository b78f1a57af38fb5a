/*
 * Robolectric tests of the block, cast and hit recovery breakpoint tables. One test opens each
 * table from the shortcuts on the about row of the main list. It checks the title and caption,
 * checks that the label column and the grid have the same number of rows, and checks that the
 * close button finishes the activity. The other test starts the table with no extras and checks
 * the default block-rate layout, the cell texts and that both columns share row stripes.
 */
package com.bririvo.diablo2attackspeed

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity
import com.bririvo.diablo2attackspeed.activities.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BreakpointTablesTest : AppTest() {
    /**
     * Casts every child of the table layout to TableRow; any other kind of child fails the cast.
     */
    private fun rows(activity: BlockCastHitRecoveryActivity, id: Int): List<TableRow> {
        val table = activity.findViewById<TableLayout>(id)
        return (0 until table.childCount).map { table.getChildAt(it) as TableRow }
    }

    /**
     * Background colour per row, or null where the background is not a ColorDrawable, so the two
     * columns can be compared row by row.
     */
    private fun stripes(rows: List<TableRow>) = rows.map { (it.background as? ColorDrawable)?.color }

    @Test
    fun eachShortcutOpensItsTable() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.attackSpeedCalculationsRecycler)
        // Child 0 is the sample card and child 1 is the about row that holds the shortcuts.
        waitFor { list.childCount == 2 }
        val about = list.getChildAt(1)
        listOf(
            Triple(R.id.fasterBlockRate, "Faster Block Rate", "Block frames"),
            Triple(R.id.fasterCastRate, "Faster Cast Rate", "Cast frames"),
            Triple(R.id.fasterHitRecovery, "Faster Hit Recovery", "Hit recovery frames")
        ).forEach { (shortcut, title, caption) ->
            about.findViewById<View>(shortcut).performClick()
            // The click only records the intent. nextStartedActivity returns it and consumes it,
            // so each loop pass builds the activity for the shortcut just tapped.
            val table = Robolectric.buildActivity(BlockCastHitRecoveryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            assertEquals(title, table.findViewById<TextView>(R.id.breakpointTypeLabel).text.toString())
            assertEquals(caption, table.findViewById<TextView>(R.id.frames).text.toString())
            assertEquals(rows(table, R.id.tableLabels).size, rows(table, R.id.breakpointsTable).size)
            table.findViewById<View>(R.id.closeTableButton).performClick()
            assertTrue(table.isFinishing)
        }
    }

    @Test
    fun tableRowsWithoutExtrasShowTheBlockRate() {
        val table = Robolectric.buildActivity(BlockCastHitRecoveryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BlockCastHitRecoveryActivity::class.java)).setup().get()
        assertEquals("Faster Block Rate", table.findViewById<TextView>(R.id.breakpointTypeLabel).text.toString())
        val labels = rows(table, R.id.tableLabels)
        val grid = rows(table, R.id.breakpointsTable)
        // 12 labels between two blank corners; the header of frame counts at the top and again at the bottom.
        assertEquals(14, labels.size)
        assertEquals(listOf("Amazon", "Amazon, swinging weapon"), labels.drop(1).take(2).map { texts(it).single() })
        assertEquals(listOf<String>(), texts(labels.last()))
        assertEquals(14, grid.size)
        assertEquals(texts(grid.first()), texts(grid.last()))
        // The header row lists frame counts from 17 down to 1, one cell per count.
        assertEquals((17 downTo 1).map { "$it" }, texts(grid.first()))
        // The amazon row's -1 cells are hidden but keep their place.
        assertEquals(17, grid[1].childCount)
        // texts skips views that are not VISIBLE, so the hidden cells are counted by childCount
        // above but drop out of this list.
        assertEquals(listOf("0", "13", "32", "86", "600"), texts(grid[1]))
        // Label rows and grid rows must carry the same stripe colours in the same order.
        assertEquals(stripes(labels), stripes(grid))
    }
}
