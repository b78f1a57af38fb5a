package com.bririvo.diablo2attackspeed.fragments

import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

/**
 * Must be implemented by the activity hosting AttackSpeedCalculationsFragment. The fragment picks
 * it up in onAttach and routes all navigation through it.
 */
interface AttackSpeedCalculationsFragmentListener {

    //---------- Functions

    /**Called when a new calculation should be added*/
    fun onAddNewCalculationClick()

    /**Called to open the attack speed table for a calculation*/
    fun onOpenIasTable(attackSpeedCalculation: AttackSpeedCalculation)

    /**Called when a breakpoint type is selected*/
    fun onBreakpointTypeSelected(breakpointType: BlockCastHitRecoveryActivity.Companion.BreakpointType)


}
