/*
 * Callbacks through which SkillsFragment reports a chosen skill or wereform as ints.
 */
package com.bririvo.diablo2attackspeed.fragments

interface SkillsFragmentListener {
    fun onSkillSelected(skillInt: Int)
    fun onWereformUpdated(wereformInt: Int)
}
