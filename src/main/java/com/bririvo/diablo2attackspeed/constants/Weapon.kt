/*
 * Weapon record; isCapableOfPassionAndZeal is stored as an Int, not a Boolean.
 */
package com.bririvo.diablo2attackspeed.constants

data class Weapon(
    val name: String,
    val attackSpeedModifier: Int,
    val weaponType: Int,
    val specificClass: Int,
    val weaponTypeSecondary: Int,
    val isCapableOfPassionAndZeal: Int
)
