/*
 * A single callback that reports a selected class as an int.
 */
package com.bririvo.diablo2attackspeed.fragments

interface NewCalculationFragmentListener {
    fun onClassSelected(classInt: Int)
}
