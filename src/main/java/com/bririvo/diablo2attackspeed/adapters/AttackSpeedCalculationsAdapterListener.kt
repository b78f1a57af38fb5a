/*
 * Callbacks the calculations adapter raises for row and footer taps. Each row callback hands over
 * the calculation the row shows.
 */
package com.bririvo.diablo2attackspeed.adapters

import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity.Companion.BreakpointType
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

/**
 * Implemented by the screen that owns the adapter. The adapter calls it from click handlers only.
 */
interface AttackSpeedCalculationsAdapterListener {
    fun onAddNewCalculation()
    fun onDelete(attackSpeedCalculation: AttackSpeedCalculation)
    fun onIasPickerSelected(attackSpeedCalculation: AttackSpeedCalculation, iasViewId : Int)
    fun onPrimaryWeaponUpdated(attackSpeedCalculation: AttackSpeedCalculation, isBootSideWeaponPrimary : Boolean)
    fun onTableButtonClick(attackSpeedCalculation: AttackSpeedCalculation)
    fun onBreakpointTypeClick(breakpointType: BreakpointType)
}
