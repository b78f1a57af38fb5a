/*
 * Callbacks a view implements to receive loaded calculations and deletion notices from the list
 * view model.
 */
package com.bririvo.diablo2attackspeed.viewmodels

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

interface AttackSpeedCalculationsListener {
    fun onAttackSpeedCalculationsLoaded(attackSpeedCalculations: List<AttackSpeedCalculation>)
    fun onAttackSpeedCalculationDeleted()
}
