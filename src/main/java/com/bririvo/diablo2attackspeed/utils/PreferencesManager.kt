/*
 * Wraps one private SharedPreferences file in a process-wide singleton. The file stores a one-time
 * initial-calculations flag and a rolling save counter. init must run before INSTANCE is read.
 */
package com.bririvo.diablo2attackspeed.utils

import android.content.Context

class PreferencesManager private constructor(context: Context) {
    object Key {
        const val CALCS_SAVED_SINCE_INTERSTITIAL_COUNT = "CALCS_SAVED_SINCE_INTERSTITIAL_COUNT"
        const val HAS_INSERTED_INITIAL_CALCULATIONS = "HAS_INSERTED_INITIAL_CALCULATIONS"
    }
    object Value
    companion object {
        private const val SETTINGS_NAME = "DIABLO_2_ATTACK_SPEED_CALCULATOR_PREFERENCES"
        private var sharedPreferences: PreferencesManager? = null
        /**
         * Only the first call creates the instance, keeping the application context; later calls
         * with other contexts change nothing.
         */
        fun init(context: Context){
            if (sharedPreferences == null) {
                sharedPreferences = PreferencesManager(context.applicationContext)
            }
        }
        /**
         * Reading this before init throws IllegalStateException instead of returning null.
         */
        val INSTANCE: PreferencesManager
            get() {
                if (sharedPreferences == null) {
                    throw IllegalStateException("Initialize before calling this method.")
                }
                return sharedPreferences as PreferencesManager
            }
    }
    private val preferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)
    fun hasInsertedInitialCalculations(): Boolean {
        return preferences.getBoolean(Key.HAS_INSERTED_INITIAL_CALCULATIONS, false)
    }
    fun setInitialCalculationsInserted() {
        preferences.edit().apply() {
            putBoolean(Key.HAS_INSERTED_INITIAL_CALCULATIONS, true)
        }.apply()
    }
    /**
     * The counter cycles 0, 1, 2, 3. The first three calls store count plus one and return false.
     * The fourth call reads 3, resets the counter to 0 and returns true. Writes use apply(), so
     * they are saved asynchronously.
     */
    fun isFourthSave(): Boolean {
        val count = preferences.getInt(Key.CALCS_SAVED_SINCE_INTERSTITIAL_COUNT, 0)
        if (count == 3) {
            preferences.edit().apply() {
                putInt(Key.CALCS_SAVED_SINCE_INTERSTITIAL_COUNT, 0)
            }.apply()
            return true
        } else {
            preferences.edit().apply() {
                putInt(Key.CALCS_SAVED_SINCE_INTERSTITIAL_COUNT, (count + 1))
            }.apply()
            return false
        }
    }
}
