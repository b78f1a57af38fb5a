/*
 * Shows the saved attack speed calculations in a RecyclerView, followed by one extra footer row
 * that holds the version text, an add-new area and three breakpoint-type buttons. update swaps in
 * a copy of the list and redraws every row. getItemViewType picks the row kind by position:
 * positions below the list size are calculation rows, and the single position after them is the
 * footer. Taps in either kind of row are forwarded to the AttackSpeedCalculationsAdapterListener
 * given to the constructor. Calculation rows look up their item from the row's current position
 * when the tap happens.
 */
package com.bririvo.diablo2attackspeed.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity.Companion.BreakpointType
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.views.AttackSpeedCalculationView
import com.bririvo.diablo2attackspeed.views.IasCalcViewSaveAndDeleteListener
import com.bririvo.diablo2attackspeed.views.IncreasedAttackSpeedClickListener
import com.bririvo.diablo2attackspeed.views.PrimaryWeaponClickListener

class AttackSpeedCalculationsAdapter(
    val listener: AttackSpeedCalculationsAdapterListener,
    private val appVersion: String
) :
    RecyclerView.Adapter<AttackSpeedCalculationsAdapter.BaseAttackSpeedCalcViewHolder>() {
    /**
     * Holds the adapter's own copy of the data, so the rows change only when update is called.
     */
    private var attackSpeedCalculations: ArrayList<AttackSpeedCalculation> = arrayListOf()

    fun update(attackSpeedCalculations: List<AttackSpeedCalculation>) {
        // Copying the list means later changes to the caller's list stay hidden until update runs
        // again. notifyDataSetChanged then rebinds every row.
        this.attackSpeedCalculations = ArrayList(attackSpeedCalculations)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseAttackSpeedCalcViewHolder {

        val viewHolder: BaseAttackSpeedCalcViewHolder

        // Any value other than the calculation type builds the footer, so only two kinds of holder
        // are ever created.
        if (viewType == VIEW_TYPE_ATTACK_SPEED_CALCULATION) {
            val viewItem = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_attack_speed_calculation, viewGroup, false)
            viewHolder = AttackSpeedCalculationViewHolder(viewItem)
        } else {
            val viewItem = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_about_this_app, viewGroup, false)
            viewHolder = AboutThisAppViewHolder(viewItem)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseAttackSpeedCalcViewHolder, position: Int) {
        // The casts below rely on getItemViewType giving the same answer here as it gave in
        // onCreateViewHolder for this position.
        if (getItemViewType(position) == VIEW_TYPE_ATTACK_SPEED_CALCULATION) {
            (holder as AttackSpeedCalculationViewHolder).setUpViewHolder(getItem(position))
        } else {
            val resources: Resources = holder.itemView.resources
            (holder as AboutThisAppViewHolder).apply {
                versionTextView.text =
                    String.format("%s %s", resources.getString(R.string.version), appVersion)
                // The footer reaches position 0 only when the list is empty. With 0 calculations,
                // itemCount is 1, the footer is at 0 and emptyView is shown. With 3 calculations,
                // the footer is at 3 and emptyView is hidden.
                when (position) {
                    0 -> {
                        emptyView.visibility = View.VISIBLE
                    }
                    else -> {
                        emptyView.visibility = View.GONE
                    }

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return attackSpeedCalculations.size + 1 // So we can show differently formatted "empty space" for "About this app" feature on main menu
    }

    private fun getItem(position: Int): AttackSpeedCalculation {
        return attackSpeedCalculations[position]
    }

    override fun getItemViewType(position: Int): Int {
        // With 2 calculations, positions 0 and 1 are calculation rows and position 2, the last of
        // itemCount 3, is the footer.
        return if (attackSpeedCalculations.size > position) VIEW_TYPE_ATTACK_SPEED_CALCULATION else VIEW_TYPE_VERSION_NUMBER
    }

    /**
     * Acts as the listener for the row's calculation view and turns each of its callbacks into an
     * adapter listener call that carries this row's calculation.
     */
    inner class AttackSpeedCalculationViewHolder(viewItem: View) :
        BaseAttackSpeedCalcViewHolder(viewItem), IncreasedAttackSpeedClickListener,
        IasCalcViewSaveAndDeleteListener, PrimaryWeaponClickListener {
        var attackSpeedCalculationView: AttackSpeedCalculationView =
            viewItem.findViewById(R.id.attackSpeedCalculationView)
        var tableButton : FrameLayout = viewItem.findViewById(R.id.tableButton)

        init {
            attackSpeedCalculationView.setIncreasedAttackSpeedClickListener(this)
            attackSpeedCalculationView.setSaveAndDeleteListener(this)
            attackSpeedCalculationView.setPrimaryWeaponClickListener(this)
            tableButton.visibility = View.VISIBLE
            // adapterPosition is read at click time rather than bind time, so the item looked up
            // matches the row's current place in the list.
            tableButton.setOnClickListener {
                listener.onTableButtonClick(getItem(adapterPosition))
            }
        }

        override fun onIncreasedAttackSpeedClick(iasViewId: Int) {
            listener.onIasPickerSelected(getItem(adapterPosition), iasViewId)
        }

        fun setUpViewHolder(attackSpeedCalculation: AttackSpeedCalculation) {
            attackSpeedCalculationView.setUpView(attackSpeedCalculation)
        }


        /**
         * Forwards the calculation handed over by the view instead of looking one up by position.
         */
        override fun onDeleteClick(attackSpeedCalculation: AttackSpeedCalculation) {
            listener.onDelete(attackSpeedCalculation)
        }

        override fun onSaveClick() {
            // Do nothing; only needed for save and delete listener
        }

        override fun onPrimaryWeaponUpdated(isBootSideWeaponPrimary: Boolean) {
            listener.onPrimaryWeaponUpdated(getItem(adapterPosition), isBootSideWeaponPrimary)
        }

    }

    /**
     * The footer's click handlers are set once in init because its buttons do not depend on any
     * list item; only the version text and emptyView are set on bind.
     */
    inner class AboutThisAppViewHolder(viewItem: View) : BaseAttackSpeedCalcViewHolder(viewItem) {
        var versionTextView: TextView = viewItem.findViewById(R.id.versionTextView)
        var emptyView: LinearLayout = viewItem.findViewById(R.id.emptyView)
        var fasterBlockRate: FrameLayout = viewItem.findViewById(R.id.fasterBlockRate)
        var fasterCastRate : FrameLayout = viewItem.findViewById(R.id.fasterCastRate)
        var fasterHitRecovery : FrameLayout = viewItem.findViewById(R.id.fasterHitRecovery)

        init {
            emptyView.setOnClickListener {
                listener.onAddNewCalculation()
            }
            fasterBlockRate.setOnClickListener {
                listener.onBreakpointTypeClick(BreakpointType.FASTER_BLOCK_RATE)
            }
            fasterCastRate.setOnClickListener {
                listener.onBreakpointTypeClick(BreakpointType.FASTER_CAST_RATE)
            }
            fasterHitRecovery.setOnClickListener {
                listener.onBreakpointTypeClick(BreakpointType.FASTER_HIT_RECOVERY)
            }
        }
    }

    /**
     * Common base type, so the adapter can be declared over both kinds of row holder.
     */
    abstract inner class BaseAttackSpeedCalcViewHolder(viewItem: View) :
        RecyclerView.ViewHolder(viewItem)

    companion object {
        /**
         * Returned by getItemViewType and checked in onCreateViewHolder and onBindViewHolder to
         * choose the row kind.
         */
        const val VIEW_TYPE_ATTACK_SPEED_CALCULATION = 0
        const val VIEW_TYPE_VERSION_NUMBER = 1
    }
}
