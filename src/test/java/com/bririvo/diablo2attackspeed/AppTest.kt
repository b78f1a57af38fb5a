package com.bririvo.diablo2attackspeed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
}
