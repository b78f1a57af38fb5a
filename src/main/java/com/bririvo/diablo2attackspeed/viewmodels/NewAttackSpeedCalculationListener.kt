/*
 * Callback a view implements to learn that a new calculation was stored.
 */
package com.bririvo.diablo2attackspeed.viewmodels

interface NewAttackSpeedCalculationListener {
    fun onNewAttackSpeedCalculationSaved()
}
