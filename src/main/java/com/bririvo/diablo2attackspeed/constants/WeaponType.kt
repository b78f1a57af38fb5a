/*
 * Holds one IntArray per class, in the order of the class codes AMAZON to MERC_BARBARIAN, plus a
 * name.
 */
package com.bririvo.diablo2attackspeed.constants

data class WeaponType(
    val amazon: IntArray,
    val assassin: IntArray,
    val barbarian: IntArray,
    val druid: IntArray,
    val necromancer: IntArray,
    val paladin: IntArray,
    val sorceress: IntArray,
    val mercRogue: IntArray,
    val mercTownGuard: IntArray,
    val mercBarbarian: IntArray,
    val name: String
)
