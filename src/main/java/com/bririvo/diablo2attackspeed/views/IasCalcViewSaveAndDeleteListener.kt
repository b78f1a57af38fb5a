/*
 * Callbacks for the card's save and delete buttons.
 */
package com.bririvo.diablo2attackspeed.views

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

interface IasCalcViewSaveAndDeleteListener {
    fun onSaveClick()
    fun onDeleteClick(attackSpeedCalculation: AttackSpeedCalculation)
}
