/*
 * Shows an attack-speed breakpoint table for one calculation passed in through the fragment
 * arguments. newInstance stores the parcelable calculation, and onViewCreated reads it back, fills
 * the header with setUpTitle and asks AttackSpeedTools for the breakpoints. It then builds one of
 * two TableLayout grids: a three-column IAS, frames and attacks-per-second list for an unchanged
 * character, or a grid of weapon IAS rows by extra IAS columns for a wereform. setUpTitle must run
 * before the unchanged table is built, because it writes the effectiveIas field that the row
 * highlighting reads. The close button forwards to the hosting activity through
 * TableCloseListener.
 */
package com.bririvo.diablo2attackspeed.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.fragment.app.Fragment
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Skills
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.databinding.FragmentIasTableBinding
import com.bririvo.diablo2attackspeed.utils.AttackSpeedTools
import com.bririvo.diablo2attackspeed.utils.CharacterClassTools
import com.bririvo.diablo2attackspeed.utils.TableBreakpoints
import com.bririvo.diablo2attackspeed.views.TableCell
import timber.log.Timber

class IasTableFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by every setup method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentIasTableBinding

    /**
     * Taken from the hosting activity in onAttach, and only when that activity implements
     * TableCloseListener; the close button is its one caller.
     */
    private lateinit var listener: TableCloseListener

    /**
     * Written by setUpTitle for unchanged characters and read by setUpUnchangedWereformRows to
     * pick the highlighted row; the wereform table declares a local with the same name and does
     * not touch this field.
     */
    private var effectiveIas = 0

    /**
     * The listener comes from the activity rather than the parent fragment, so the close callback
     * reaches the hosting activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { mAct ->
            if (mAct is TableCloseListener) {
                listener = mAct
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds to that same view, so the binding and the returned view
        // share one hierarchy.
        val view = inflater.inflate(R.layout.fragment_ias_table, container, false)
        binding = FragmentIasTableBinding.bind(view)
        binding.closeTableButton.setOnClickListener {
            listener.onTableClosed()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no stored calculation, nothing past the inflated layout is filled
        // in.
        arguments?.let { args ->
            val attackSpeedCalculation: AttackSpeedCalculation? =
                args.getParcelable(KEY_ATTACK_SPEED_CALCULATION)
            attackSpeedCalculation?.let { calculation ->
                setUpTitle(calculation)
                val tableBreakpoints =
                    AttackSpeedTools.calculateBreakpoints(
                        calculation
                    )
                // The wereform value decides the table shape: UNCHANGED gets the IAS, frames and
                // APS list, and any other value gets the wereform grid.
                if (calculation.wereform == ClassAndWereformConstants.UNCHANGED) {
                    setUpUnchangedWereformTable(calculation, tableBreakpoints)
                } else {
                    setUpWereformTable(calculation, tableBreakpoints)
                }
            }
        }
    }

    /**
     * Fills the header labels from the calculation and, for unchanged characters, computes the
     * effectiveIas field used later for highlighting.
     */
    private fun setUpTitle(calculation: AttackSpeedCalculation) {
        val characterName = calculation.characterName
        binding.tableCharacterName.visibility =
            if (characterName.isNullOrEmpty()) View.GONE
            else View.VISIBLE
        binding.tableCharacterName.text = characterName
        binding.tableCharacterClass.text = CharacterClassTools.getCharacterClassString(resources, calculation.classInt)
        val primaryWeapon = calculation.primaryWeapon
        val primaryWeaponIas = calculation.primaryWeaponIas
        val primaryWeaponRandom = calculation.primaryWeaponRandom
        val secondaryWeapon = calculation.secondaryWeapon
        val secondaryWeaponIas = calculation.secondaryWeaponIas
        val secondaryWeaponRandom = calculation.secondaryWeaponRandom
        binding.tableWeapon.text = primaryWeapon.name
        WeaponsAdapter.setWeaponTextColor(binding.tableWeapon, primaryWeaponRandom, resources)
        // When there is no second weapon its label is hidden, and the text is set to null.
        binding.tableWeapon2.visibility = if (secondaryWeapon == null) View.GONE else View.VISIBLE
        binding.tableWeapon2.text = secondaryWeapon?.name
        WeaponsAdapter.setWeaponTextColor(
            binding.tableWeapon2,
            secondaryWeaponRandom,
            resources
        )
        // Primary weapon IAS counts twice unless the skill is Whirlwind. For example, primary 20,
        // secondary 15 and off-weapon 10 give 20+20+15+10 = 65, while with Whirlwind they give 45.
        if (calculation.wereform == ClassAndWereformConstants.UNCHANGED) {
            effectiveIas = primaryWeaponIas
            effectiveIas += if (calculation.skill == Skills.SKILL_WHIRLWIND) {
                0
            } else {
                primaryWeaponIas
            }
            effectiveIas += secondaryWeaponIas
            effectiveIas += calculation.offWeaponIas ?: 0
            binding.effectiveIas.text = String.format("%d%s", effectiveIas, resources.getString(R.string.effective_ias))
        } else {
            // Wereforms show the weapon IAS and the total IAS through a format resource, and the
            // effectiveIas field stays at 0.
            val totalIas = calculation.totalIas
            binding.effectiveIas.text =
                String.format(resources.getString(R.string.wereform_effective_ias), primaryWeaponIas, totalIas)
        }
        // Set the Wereform Label
        binding.tableWereform.visibility = if (calculation.wereform == ClassAndWereformConstants.UNCHANGED)
            View.GONE else View.VISIBLE
        // This also runs for unchanged characters, but the label was hidden just above, so the
        // werebear text is never seen there.
        binding.tableWereform.text = if (calculation.wereform == ClassAndWereformConstants.WEREWOLF) {
            String.format("%d %s", calculation.wolfLevel, resources.getString(R.string.werewolf))
        } else {
            resources.getString(R.string.werebear)
        }
        // Skill
        binding.tableSkill.text = Skills.SKILLS[calculation.skill ?: 0].name
        // Detail Text (Skills, Auras, Holy Freeze, Decrepify etc.)
        val detailText = getDetailText(calculation)
        // When no aura or skill applies and Decrepify is off, the detail line is removed from the
        // layout.
        binding.tableDetail.apply {
            visibility = if (!detailText.isBlank()) View.VISIBLE else View.GONE
            text = detailText
        }
    }

    /**
     * Shows at most one speed buff, and later checks overwrite earlier ones. Burst of Speed wins
     * ties with Fanaticism, but Frenzy and Holy Freeze must be strictly higher than every earlier
     * level. For example, Fanaticism 10 with Burst 10 shows Burst, and Fanaticism 10 with Frenzy
     * 10 shows Fanaticism.
     */
    private fun getDetailText(calculation: AttackSpeedCalculation): String {
        var detailText = ""
        val fanaticismLevel = calculation.fanaticismLevel
        val burstOfSpeedLevel = calculation.burstOfSpeedLevel
        val frenzyLevel = calculation.frenzyLevel
        val holyFreezeLevel = calculation.holyFreezeLevel
        val isDecrepifyActive = calculation.decrepify
        // If we have a potential buff aura and it has been provided with points
        if (fanaticismLevel > 0) {
            detailText = String.format("%d %s", fanaticismLevel, resources.getString(R.string.fanaticism))
        }
        if (burstOfSpeedLevel > 0 && burstOfSpeedLevel >= fanaticismLevel) {
            detailText = String.format("%d %s", burstOfSpeedLevel, resources.getString(R.string.burst_of_speed))
        }
        if (frenzyLevel > 0 && frenzyLevel > burstOfSpeedLevel && frenzyLevel > fanaticismLevel) {
            detailText = String.format("%d %s", frenzyLevel, resources.getString(R.string.frenzy))
        }
        if (holyFreezeLevel > burstOfSpeedLevel && holyFreezeLevel > frenzyLevel && holyFreezeLevel > fanaticismLevel) {
            detailText = String.format("%d %s", holyFreezeLevel, resources.getString(R.string.holy_freeze))
        }
        // Decrepify is shown alone when no buff was picked; otherwise it is joined to the buff
        // with " + ".
        if (detailText.isBlank() && isDecrepifyActive) {
            detailText = resources.getString(R.string.decrepify)
        } else if (isDecrepifyActive) {
            detailText = String.format("%s + %s", detailText, resources.getString(R.string.decrepify))
        }
        return detailText
    }

    /**
     * Builds the wereform grid, where each row is a weapon IAS and each column is an extra IAS
     * step of 5. The cell values come from breakpoints, read as rows of 15 entries, plus an
     * optional last column from breakpoints2.
     */
    private fun setUpWereformTable(
        attackSpeedCalculation: AttackSpeedCalculation,
        tableBreakpoints: TableBreakpoints
    ) {
        val primaryWeaponIas = attackSpeedCalculation.primaryWeaponIas
        var effectiveIas = attackSpeedCalculation.totalIas
        // Rounds the total down to a multiple of 5 so it can match a column header; for example,
        // 73 becomes 70.
        effectiveIas /= 5 // integer division
        effectiveIas *= 5
        val breakpoints = tableBreakpoints.breakpoints
        val breakpoints2 = tableBreakpoints.breakpoints2
        // A standard set holds 25 rows of 15 entries (375). The Grief or HoJ set adds one more
        // 15-entry row (390) for a weapon IAS that is not a multiple of 5.
        val size = breakpoints.size
        if (size != WEREFORM_STANDARD_BREAKPOINTS_COUNT
            && size != WEREFORM_GRIEF_OR_HOJ_BREAKPOINTS_COUNT
        ) {
            Timber.e("There was a problem calculating wereform breakpoints.")
            return
        }
        binding.weaponIasTableLabel.visibility = View.VISIBLE
        binding.totalIasTableLabel.visibility = View.VISIBLE
        val tableLayout = binding.iasTableLayout
        // The loop below runs 0..rowCount inclusive, so row 0 is the header and rows 1..rowCount
        // hold data.
        val rowCount = when (size) {
            WEREFORM_GRIEF_OR_HOJ_BREAKPOINTS_COUNT -> {
                26
            }
            WEREFORM_STANDARD_BREAKPOINTS_COUNT -> {
                WEREFORM_ROWS_COUNT
            }
            else -> {
                WEREFORM_ROWS_COUNT
            }
        }
        var iasCell: TableCell // Each Ias column
        // Counters
        var weaponIasUsed = false // We will alter this when we have filled the Weapon Ias Row
        var ias: Int
        // Row labels step by 5 from 0. Once the weapon row has been filled, later rows use row-2,
        // so the inserted row does not skip a step.
        for (row in 0..rowCount) { // Add the rows
            val tableRow = TableRow(requireContext())
            var isWeaponIasRow = false // We will alter this when we reach the Weapon Ias Row
            var extraIasForEachRow =
                (row - 1) * 5 // Weapon Ias Row and Last IAS row have different logic
            if (weaponIasUsed) {
                extraIasForEachRow = (row - 2) * 5 // Rows after the Weapon's Ias row
            }
            // previousRowIas > 0 needs row 3 or later, so a weapon IAS below 5 never gets its own
            // row.
            val previousRowIas = (row - 2) * 5
            if (primaryWeaponIas % 5 != 0 && previousRowIas > 0 && primaryWeaponIas > previousRowIas && primaryWeaponIas < extraIasForEachRow) {
                // if primaryWeaponIas is not divisible by 5 and the PREVIOUS row's ias value is less
                // than the weapon ias at hand AND the same row's ias value is greater than the weapon
                // ias, go from the weapon's ias to the NEXT row's ias.
                // -> e.g. 23->25 breakpoints: instead of 20, 25 -> 23, 25.
                extraIasForEachRow = primaryWeaponIas
                isWeaponIasRow = true
            }
            // Column 0 is the row label, columns 1..15 match extra IAS 0..70, and column 16 holds
            // values above 70.
            for (col in 0..WEREFORM_COLUMNS_COUNT) { // Add the cells
                iasCell = TableCell(requireContext())
                ias = (col - 1) * 5
                // Only cells that set this flag are added to the row; any other cell is dropped,
                // which is how column 16 disappears when the total is 70 or less.
                var useLastCol = false // We will alter this in the last cell of each row.
                if (row == 0 && col == 0) { // Top-left corner using empty view
                    iasCell.setTextViewVisible(false)
                    useLastCol = true
                } else if (row == 0 && col != 0 && col != WEREFORM_COLUMNS_COUNT) {
                    iasCell.setText(ias.toString()) // Top row
                    useLastCol = true
                } else if (row == 0 && col == WEREFORM_COLUMNS_COUNT) { // Total Ias at the end
                    // The header of column 16 shows the rounded total, and only when the total is
                    // above 70.
                    if (effectiveIas > 70) {
                        iasCell.setText(effectiveIas.toString()) // Top row
                        useLastCol = true
                    }
                } else if (col == 0 && row != 0) { // IAS value at the start of each row
                    iasCell.setText(extraIasForEachRow.toString())
                    useLastCol = true
                } else if (isWeaponIasRow && !weaponIasUsed) { // Weapon's ias row
                    // With col 1..15 this reads indices 375..389, the extra entries of the
                    // 390-entry set. weaponIasUsed turns true at col 15, which shifts the indexing
                    // of every later row.
                    iasCell.setText(breakpoints[374 + col][0].toString())
                    useLastCol = true
                    weaponIasUsed = 374 + col == 389
                } else if (col != WEREFORM_COLUMNS_COUNT) { // All other table values
                    // For example, row 2 col 3 gives 1*15+3-1 = 17. After the weapon row, 15 is
                    // taken off, so the row below the inserted row repeats the indices a regular
                    // row at that position would use.
                    var i = (row - 1) * 15 + col
                    i -= 1
                    if (weaponIasUsed) {
                        i -= 15 // the Weapon's Ias row sits above this one
                    }
                    iasCell.setText(breakpoints[i][0].toString())
                    useLastCol = true
                } else if (effectiveIas > 70) { // Last cell of each row
                    // breakpoints2 holds one value per regular row, so the weapon row shift is
                    // taken off its index too.
                    if (breakpoints2.size == WEREFORM_ROWS_COUNT) {
                        val maxCol: Int = row - 1
                        iasCell.setText(
                            breakpoints2[
                                if (weaponIasUsed) maxCol - 1
                                else maxCol
                            ][0].toString()
                        )
                        useLastCol = true
                    }
                }
                // Cells Later or Equal to the Effective IAS
                if (effectiveIas == ias || col == WEREFORM_COLUMNS_COUNT && useLastCol) {
                    // && binds tighter than ||, so this highlights every cell in the column whose
                    // header equals the rounded total, and every filled cell of column 16.
                    iasCell.setBackgroundColor(resources.getColor(R.color.green))
                    iasCell.setTextViewBackgroundColor(R.color.black)
                }
                // Cells of Equipped Weapons
                if (primaryWeaponIas == extraIasForEachRow) {
                    // Cells in the weapon row get a black text background, and the row itself
                    // turns green below.
                    iasCell.setTextViewBackgroundColor(R.color.black)
                }
                if (useLastCol) {
                    tableRow.addView(iasCell)
                }
            }
            // Row 0 has label -5, so it can never match; the other rows get even-row striping.
            if (primaryWeaponIas == extraIasForEachRow) {
                tableRow.setBackgroundColor(resources.getColor(R.color.green))
            } else if (row % 2 == 0) {
                tableRow.setBackgroundColor(resources.getColor(R.color.gray_20))
            }
            tableLayout.addView(tableRow)
            // Ends the method at the last row, which the inclusive range reaches anyway.
            if (row == rowCount) {
                return
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun setUpUnchangedWereformTable(
        calculation: AttackSpeedCalculation,
        tableBreakpoints: TableBreakpoints
    ) {
        // A null skill falls back to index 0 of Skills.SKILLS.
        val skill = Skills.SKILLS[calculation.skill ?: 0]
        val extraFramesPerAttack = tableBreakpoints.extraFramesPerAttack
        val breakpoints = tableBreakpoints.breakpoints
        val breakpointsAps = tableBreakpoints.breakpointsAps
        setUpUnchangedWereformTableTopLabels()
        setUpUnchangedWereformRows(
            breakpoints,
            breakpointsAps,
            extraFramesPerAttack,
            skill.rollbackPercent
        )
    }

    @SuppressLint("DefaultLocale")
    private fun setUpUnchangedWereformRows(
        breakpoints: ArrayList<DoubleArray>,
        breakpointsAps: ArrayList<Double>,
        extraFramesPerAttack: Int,
        skillRollbackPercent: Int
    ) {
        // Each breakpoints entry holds the IAS at index 0 and one or more frame counts after it;
        // breakpointsAps is indexed the same way.
        for (i in breakpoints.indices) { // Add the Rows
            val iasCell = TableCell(requireContext())
            val framesCell = TableCell(requireContext())
            val attacksCell = TableCell(requireContext())
            val breakpoint: Double = breakpoints[i][0] // Ias Cell
            // The last breakpoint has no upper bound, so it is highlighted for any IAS at or above
            // it.
            val nextBreakpoint: Double? =
                if (i < breakpoints.size - 1) breakpoints[i + 1][0] else null
            // Formatted with the device's default locale, so decimals may use a comma.
            val roundedIas = String.format("%.0f", breakpoint)
            iasCell.setText(roundedIas)
            // A rollback of 100 gives one frame count per breakpoint, and APS is computed here.
            // Any other value gives several frame counts, and APS is taken from the precomputed
            // list.
            if (skillRollbackPercent == 100) {
                framesCell.setText(breakpoints[i][1].toString())
                // Floating-point division since frames are doubles, e.g. extraFramesPerAttack 1 and
                // 9 frames give 2500 / 10 / 100 = 2.5, shown as "2.50".
                val attacksPerSecond =
                    2500 / (extraFramesPerAttack + breakpoints[i][1]) / 100 // Formula: 2500 /
                // (extraFramesPerAttack + frames) / 100)
                val attacksPerSecondString = String.format("%.2f", attacksPerSecond)
                attacksCell.setText(attacksPerSecondString)
            } else {
                val framesBuilder = StringBuilder()
                // Joins the frame counts after the IAS, for example [20, 9, 8, 10] becomes
                // "9/8/10".
                for (j in 1 until breakpoints[i].size) {
                    framesBuilder.append(String.format("%.0f", breakpoints[i][j]))
                    if (j != breakpoints[i].size - 1) {
                        framesBuilder.append("/")
                    }
                }
                // Get the APS from the ArrayList of APS that we have created
                framesCell.setText(framesBuilder.toString())
                val attacksPerSecondString = String.format("%.2f", breakpointsAps[i])
                attacksCell.setText(attacksPerSecondString)
            }
            // Create the Row and add the three Cells
            val tableRow = TableRow(context)
            // Highlight this breakpoint's row if we are in it in terms of Ias
            if (breakpoint <= effectiveIas && (nextBreakpoint == null || effectiveIas < nextBreakpoint)) {
                tableRow.setBackgroundColor(resources.getColor(R.color.green))
                iasCell.setTextViewBackgroundColor(R.color.black)
                framesCell.setTextViewBackgroundColor(R.color.black)
                attacksCell.setTextViewBackgroundColor(R.color.black)
            } else if (i % 2 == 1) {
                tableRow.setBackgroundColor(resources.getColor(R.color.gray_20))
            }
            tableRow.addView(iasCell)
            tableRow.addView(framesCell)
            tableRow.addView(attacksCell)
            val tableLayout = binding.iasTableLayout
            tableLayout.addView(tableRow)
        }
    }

    /**
     * Adds the grey header row for the unchanged table; it must be added before
     * setUpUnchangedWereformRows so it stays on top.
     */
    private fun setUpUnchangedWereformTableTopLabels() {
        val iasCell = TableCell(requireContext())
        iasCell.setText(resources.getString(R.string.increased_attack_speed_narrow))
        iasCell.setTextViewBackgroundColor(R.color.black)
        val framesCell = TableCell(requireContext())
        framesCell.setText(resources.getString(R.string.frames_per_attack_narrow))
        framesCell.setTextViewBackgroundColor(R.color.black)
        val attacksCell = TableCell(requireContext())
        attacksCell.setText(resources.getString(R.string.attacks_per_second_narrow))
        attacksCell.setTextViewBackgroundColor(R.color.black)
        val tableRow = TableRow(context)
        tableRow.setBackgroundColor(resources.getColor(R.color.gray_20))
        tableRow.addView(iasCell)
        tableRow.addView(framesCell)
        tableRow.addView(attacksCell)
        val tableLayout = binding.iasTableLayout
        tableLayout.addView(tableRow)
    }

    companion object {
        /**
         * Counts 0..16 inclusive in the wereform loop: the label column, 15 IAS steps and the
         * above-70 column.
         */
        const val WEREFORM_COLUMNS_COUNT = 16
        /**
         * Also the expected size of breakpoints2 for the last column.
         */
        const val WEREFORM_ROWS_COUNT = 25
        /**
         * The expected entry counts of the wereform breakpoint list, as checked in
         * setUpWereformTable.
         */
        const val WEREFORM_STANDARD_BREAKPOINTS_COUNT = 375
        const val WEREFORM_GRIEF_OR_HOJ_BREAKPOINTS_COUNT = 390

        /**
         * [Key][String] of the [calculation][AttackSpeedCalculation] passed to the fragment
         */
        const val KEY_ATTACK_SPEED_CALCULATION = "KEY_ATTACK_SPEED_CALCULATION"

        const val TAG: String = "IasTableFragment"

        /**
         * [Creates an instance][IasTableFragment] of the [IasTableFragment] displaying the Ias
         * tables
         * @param attackSpeedCalculation The user's calculation.
         */
        fun newInstance(attackSpeedCalculation: AttackSpeedCalculation?): IasTableFragment {
            // The calculation may be null; onViewCreated then draws only the empty layout.
            val fragment = IasTableFragment()
            val args = Bundle().apply {
                putParcelable(KEY_ATTACK_SPEED_CALCULATION, attackSpeedCalculation)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
