/*
 * Callbacks reporting an attack rate, a multi-attack frames string and a max-speed flag.
 */
package com.bririvo.diablo2attackspeed.utils

interface IasDescriptionListener {
    fun onAttacksPerSecond(attacksPerSecond: Double)
    fun onMultiAttackFrames(framesString: String)
    fun onMaxSpeedAcquired(isMaxSpeedAcquired: Boolean = true)
}
