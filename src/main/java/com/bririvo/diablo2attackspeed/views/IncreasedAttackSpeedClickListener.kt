/*
 * Reports a tapped IAS picker by its view id.
 */
package com.bririvo.diablo2attackspeed.views

interface IncreasedAttackSpeedClickListener {
    fun onIncreasedAttackSpeedClick(iasViewId: Int)
}
