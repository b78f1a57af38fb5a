/*
 * Callback the delete dialog invokes on confirmation, passing the possibly null calculation.
 */
package com.bririvo.diablo2attackspeed.dialogs

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

interface DeleteListener {
    fun onDeleteAttackSpeedCalculation(attackSpeedCalculation: AttackSpeedCalculation?)
}
