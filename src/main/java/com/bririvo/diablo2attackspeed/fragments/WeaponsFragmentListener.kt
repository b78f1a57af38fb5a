/*
 * Host callbacks for first and second weapon picks; the first says whether a second may follow.
 */
package com.bririvo.diablo2attackspeed.fragments

interface WeaponsFragmentListener {
    fun onWeaponOneSelected(weapon1Int: Int, weapon1Random: Int, isAbleToSelectWeapon2: Boolean = false)
    fun onWeaponTwoSelected(weapon2Int: Int, weapon2Random: Int)
}
