/*
 * Pairs a Weapon with its index and a further int named random.
 */
package com.bririvo.diablo2attackspeed.adapters

import com.bririvo.diablo2attackspeed.constants.Weapon

data class IndexedWeapon(val weaponIndex : Int, val weapon: Weapon, val random : Int)
