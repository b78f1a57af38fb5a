/*
 * Reports a tapped level picker's view id and its level.
 */
package com.bririvo.diablo2attackspeed.views

interface LevelPickerClickListener {
    fun onLevelClick(levelViewId: Int, level: Int)
}
