/*
 * Immutable bundle of three lists of double arrays, a list of doubles and a frame count.
 */
package com.bririvo.diablo2attackspeed.utils

import java.util.ArrayList

data class TableBreakpoints(
    val breakpoints: ArrayList<DoubleArray>,
    val breakpoints1: ArrayList<DoubleArray>,
    val breakpoints2: ArrayList<DoubleArray>,
    val breakpointsAps: ArrayList<Double>,
    val extraFramesPerAttack: Int
)
