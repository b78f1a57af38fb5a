/*
 * Callback contract that receives a level value together with the id of the view it belongs to.
 */
package com.bririvo.diablo2attackspeed.dialogs

interface LevelPickerDialogListener {

    //---------- Functions

    fun onLevelChange(levelViewId : Int, level : Int)


}
