/*
 * Hosts IasTableFragment for the calculation carried in the launching intent and finishes when the
 * fragment reports through TableCloseListener that its table was closed.
 */
package com.bririvo.diablo2attackspeed.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.fragments.IasTableFragment
import com.bririvo.diablo2attackspeed.fragments.TableCloseListener

class IasTableActivity : AppCompatActivity(), TableCloseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The key is the one MainActivity uses. Without extras, the fragment receives null.
        val calculation = intent.extras?.getParcelable<AttackSpeedCalculation>(IasTableFragment.KEY_ATTACK_SPEED_CALCULATION)
        // commitNow applies the replace before onCreate returns. Because it is a replace, a
        // fragment restored after recreation is swapped for a new instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame, IasTableFragment.newInstance(calculation), IasTableFragment.TAG)
            .commitNow()
    }

    /**
     * Called by the fragment through TableCloseListener. Finishing returns to the screen that
     * started this activity.
     */
    override fun onTableClosed() {
        finish()
    }
}
