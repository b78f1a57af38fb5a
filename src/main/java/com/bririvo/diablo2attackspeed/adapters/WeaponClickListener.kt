/*
 * Receives the picked weapon's Weapons.WEAPONS index and its rolled rarity value.
 */
package com.bririvo.diablo2attackspeed.adapters

interface WeaponClickListener {
    fun onWeaponClick(weaponInt: Int, weaponRandom: Int)
}
