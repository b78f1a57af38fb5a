/*
 * Confirmation dialog for deleting one AttackSpeedCalculation. The caller hands over a listener
 * and the calculation through setOnDeleteListener before showing the dialog. The Delete button
 * passes that calculation back to the listener, and Cancel only dismisses.
 */
package com.bririvo.diablo2attackspeed.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

class DeleteAttackSpeedCalculationDialogFragment : DialogFragment() {
    private var attackSpeedCalculation: AttackSpeedCalculation? = null
    private var listener: DeleteListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.delete_this_attack_speed_calculation))
            .setPositiveButton(getString(R.string.delete)) { dialogInterface, i ->
                if (listener != null) {
                    // The calculation may be null, and the listener receives it exactly as it was
                    // set. The dialog closes itself after this click.
                    listener!!.onDeleteAttackSpeedCalculation(attackSpeedCalculation)
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i -> dismiss() }.create()
    }

    /**
     * Must be called before the Delete button is pressed. A second call replaces both values.
     */
    fun setOnDeleteListener(listener: DeleteListener, attackSpeedCalculation: AttackSpeedCalculation?) {
        this.attackSpeedCalculation = attackSpeedCalculation
        this.listener = listener
    }

    companion object {
        const val TAG = "DeleteAttackSpeedCalculationDialogFragment"
    }
}
