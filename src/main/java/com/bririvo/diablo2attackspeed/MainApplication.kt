/*
 * Initializes the attack speed calculation database and the preferences manager in
 * Application.onCreate, so both are set up before any activity of the app is created.
 */
package com.bririvo.diablo2attackspeed

import androidx.multidex.MultiDexApplication

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculationDatabase
import com.bririvo.diablo2attackspeed.utils.PreferencesManager

class MainApplication : MultiDexApplication() {

    companion object {
        val adUnitIdBanner      = "YOUR_BANNER_AD_UNIT_ID"
        val adUnitIdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }

    override fun onCreate() {
        super.onCreate()
        AttackSpeedCalculationDatabase.init(this)
        PreferencesManager.init(this)
    }
}
