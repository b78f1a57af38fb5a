package com.bririvo.diablo2attackspeed

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculationDatabase
import com.bririvo.diablo2attackspeed.utils.PreferencesManager

import org.junit.After
import org.robolectric.Shadows.shadowOf

/**
 * Base of the Robolectric tests. Each test gets a new MainApplication, but the database and
 * preferences singletons are static: they are dropped after each test so the next start sets them
 * up again, as on a fresh install.
 */
abstract class AppTest {
    @After
    fun dropSingletons() {
        AttackSpeedCalculationDatabase.INSTANCE?.close()
        AttackSpeedCalculationDatabase.destroyDataBase()
        PreferencesManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the DAO off the main thread, as Room requires. */
    fun <T> dao(work: (com.bririvo.diablo2attackspeed.data.AttackSpeedCalculationDao) -> T): T {
        var result: T? = null
        Thread { result = work(AttackSpeedCalculationDatabase.INSTANCE!!.attackSpeedCalculationsDao()!!) }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun stored(): List<AttackSpeedCalculation> = dao { it.getAll() }

    /** Runs the main looper until the condition holds; database work runs on RxJava's io threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of recycler whose texts hold text, scrolling it into view first. */
    fun clickRow(recycler: RecyclerView, text: String) {
        val adapter = recycler.adapter!!
        @Suppress("UNCHECKED_CAST")
        val bound = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val position = (0 until adapter.itemCount).first { position ->
            val holder = bound.createViewHolder(recycler, bound.getItemViewType(position))
            bound.bindViewHolder(holder, position)
            text in texts(holder.itemView)
        }
        recycler.scrollToPosition(position)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }

    /** The shown dialog of the dialog fragment tagged tag. */
    fun dialog(fragmentManager: FragmentManager, tag: String): AlertDialog {
        waitFor { (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (fragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    /** Sets the number picker of the dialog to index, then taps OK. */
    fun pick(dialog: Dialog, index: Int) {
        dialog.findViewById<NumberPicker>(R.id.increasedAttackSpeedNumberPicker).value = index
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
    }
}
