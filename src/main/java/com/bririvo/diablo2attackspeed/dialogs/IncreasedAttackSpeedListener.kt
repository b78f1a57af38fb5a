package com.bririvo.diablo2attackspeed.dialogs

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

interface IncreasedAttackSpeedListener {
    /**
     * Receives the calculation after its attack speed changes; it may be null.
     */
    fun onIncreasedAttackSpeedChange(attackSpeedCalculation: AttackSpeedCalculation?)
}
