/*
 * A green-backed, tappable box that shows one integer attack-speed value and reports taps to a
 * listener together with this view's own id. Callers set the shown number through setWeaponValues,
 * which also records a weapon id, or through setIasValue.
 */
package com.bririvo.diablo2attackspeed.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.databinding.ViewIncreasedAttackSpeedPickerBinding

class IncreasedAttackSpeedPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {
    private var listener: IncreasedAttackSpeedClickListener? = null
    /**
     * Holds -1 until setWeaponValues records a weapon id.
     */
    private var weaponId = -1
    private lateinit var binding: ViewIncreasedAttackSpeedPickerBinding
    private lateinit var increasedAttackSpeedPickerTextView: AppCompatTextView
    init {
        LayoutInflater.from(context).inflate(R.layout.view_increased_attack_speed_picker, this, true)
        binding = ViewIncreasedAttackSpeedPickerBinding.bind(this)
        increasedAttackSpeedPickerTextView = binding.increasedAttackSpeedPickerTextView
        // Shows 0 until a value is set.
        increasedAttackSpeedPickerTextView.text = "0"
        // The same small margin is applied as padding on all four sides.
        resources.getDimensionPixelSize(R.dimen.margin_x_x_x_x_small).apply {
            setPadding(this, this, this, this)
        }
        binding.increasedAttackSpeedClickLayout.setOnClickListener {
            // Reports this view's id; a picker with no id reports View.NO_ID, which is -1.
            listener?.onIncreasedAttackSpeedClick(id)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.green))
    }
    fun setOnIasClickListener(listener: IncreasedAttackSpeedClickListener){
        this.listener = listener
    }
    fun setWeaponValues(weaponId: Int, weaponIas: Int){
        this.weaponId = weaponId
        // The value is formatted as a plain integer, so 25 becomes "25".
        increasedAttackSpeedPickerTextView.text = String.format("%d", weaponIas)
    }
    fun setIasValue(ias: Int){
        increasedAttackSpeedPickerTextView.text = String.format("%d", ias)
    }
}
