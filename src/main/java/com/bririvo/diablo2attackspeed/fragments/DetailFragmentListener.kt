/*
 * Callbacks the host activity implements to receive each skill level, the character name, the
 * Decrepify state and save taps from AttackSpeedDetailsFragment.
 */
package com.bririvo.diablo2attackspeed.fragments

interface DetailFragmentListener {
    fun onBurstOfSpeedUpdated(burstOfSpeed: Int)
    fun onFanaticismUpdated(fanaticismInt: Int)
    fun onFrenzyUpdated(frenzyLevel: Int)
    fun onWolfLevelUpdated(wolfLevelInt: Int)
    fun onHolyFreezeUpdated(holyFreezeInt: Int)
    fun onCharacterNameChange(characterName: String)
    fun onDecrepifyUpdated(isDecrepify: Boolean)
    fun onSaveClick()
}
