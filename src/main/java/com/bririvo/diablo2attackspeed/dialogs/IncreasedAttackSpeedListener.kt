package com.bririvo.diablo2attackspeed.dialogs

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

interface IncreasedAttackSpeedListener {
    /**
     * Receives the calculation after its attack speed changes.
     */
    fun onIncreasedAttackSpeedChange(attackSpeedCalculation: AttackSpeedCalculation)
}
