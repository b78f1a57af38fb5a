/*
 * Callbacks for taps on skill and wereform rows, each given an int.
 */
package com.bririvo.diablo2attackspeed.adapters

interface SkillClickListener {
    fun onSkillClick(skillInt : Int)
    fun onWereformClick(wereformInt : Int)
}
