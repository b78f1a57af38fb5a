package com.bririvo.diablo2attackspeed.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.bririvo.diablo2attackspeed.R

/**
 * Asks whether to save the current calculation. The save itself is left to the listener passed to
 * setOnClickListener.
 */
class SaveAttackSpeedCalcDialogFragment : DialogFragment() {

    //---------- Constants

    companion object{

        const val TAG = "SaveAttackSpeedCalcDialogFragment"

    }

    //------------------------------------- VARIABLES --------------------------------------------------------

    //------ Listener
    private var listener : DialogInterface.OnClickListener? = null


    //------------------------------------- RETURN DIALOG --------------------------------------------------------

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Save forwards to the listener only if one is set. Either button closes the dialog, and
        // Cancel does so by dismissing the fragment.
        return AlertDialog.Builder(requireContext())
                //---- Set the message asking to save the calculation
                .setMessage(getString(R.string.save_this_calculation_to_the_list))
                //---- Set the positive button and click listener
                .setPositiveButton(R.string.save){dialog, id ->
                    listener?.onClick(dialog,id)
                }//setPositiveButton
                //---- set the negative button and click listener
                .setNegativeButton(getString(R.string.cancel)){dialog, id ->
                    dismiss()
                }//setNegativeButton
                //---- Create the AlertDialog
                .create()
    }//onCreateDialog



    //------------------------------------- SET LISTENER --------------------------------------------------------
    fun setOnClickListener(listener: DialogInterface.OnClickListener){

        // Held only in memory, not in the saved state, so it has to be set again whenever the
        // fragment is recreated.
        this.listener = listener

    }//setOnClickListener


}//SaveAttackSpeedCalcDialogFragment()
