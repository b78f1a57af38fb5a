/*
 * Callback for a tap on a character class row, given the class index.
 */
package com.bririvo.diablo2attackspeed.adapters

interface CharacterClassClickListener {
    fun onCharacterClassClick(classInt : Int)
}
