package com.bririvo.diablo2attackspeed.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity.Companion.BreakpointType
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.fragments.AttackSpeedCalculationsFragment
import com.bririvo.diablo2attackspeed.fragments.AttackSpeedCalculationsFragmentListener
import com.bririvo.diablo2attackspeed.fragments.IasTableFragment
import com.bririvo.diablo2attackspeed.utils.PreferencesManager

class MainActivity : AppCompatActivity(), AttackSpeedCalculationsFragmentListener {

    companion object {
        /** This should be passed to [startActivityForResult]
         * as the request code for a new calculation, and is
         * checked again in [onActivityResult] */
        const val REQUEST_WAS_NEW_CALCULATION_SAVED = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // onActivityResult looks the fragment up by this tag.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame, AttackSpeedCalculationsFragment(), AttackSpeedCalculationsFragment.TAG)
            .commitNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the screen started in onAddNewCalculationClick that ends with
        // RESULT_OK gets here. A cancelled screen leaves the list as it was.
        if (requestCode == REQUEST_WAS_NEW_CALCULATION_SAVED && resultCode == RESULT_OK) {
            PreferencesManager.INSTANCE.isFourthSave()
            /* if we want to scroll to the top of the list of
            AttackSpeedCalculations after one is added, we
            need to get a reference to the fragment and
            call the scrollToFirstCalculation function */
            val fragment = supportFragmentManager.findFragmentByTag(AttackSpeedCalculationsFragment.TAG)
            (fragment as? AttackSpeedCalculationsFragment)?.scrollToFirstCalculation()
        }
    }

    override fun onAddNewCalculationClick() {
        val intent = Intent(this, NewAttackSpeedCalculationActivity::class.java)
        /* specify REQUEST_WAS_NEW_CALCULATION_SAVED as the requestCode
        so that we know
         * during [onActivityResult] if a new calculation was saved */
        startActivityForResult(intent, REQUEST_WAS_NEW_CALCULATION_SAVED)
    }

    override fun onOpenIasTable(attackSpeedCalculation: AttackSpeedCalculation) {
        val intent = Intent(this, IasTableActivity::class.java)
        // IasTableActivity reads this with getParcelable under the same key, so the calculation
        // travels as a Parcelable.
        intent.putExtra(IasTableFragment.KEY_ATTACK_SPEED_CALCULATION, attackSpeedCalculation)
        startActivity(intent)
    }

    override fun onBreakpointTypeSelected(breakpointType: BreakpointType) {
        val intent = Intent(this, BlockCastHitRecoveryActivity::class.java)
        // Sent as the enum name; BlockCastHitRecoveryActivity turns it back into the constant with
        // valueOf.
        intent.putExtra(BlockCastHitRecoveryActivity.KEY_BREAKPOINT_TYPE, breakpointType.name)
        startActivity(intent)
    }
}
