/*
 * Shows one of three fixed breakpoint tables, picked by a BreakpointType name in the launching
 * intent, with a matching title and frames caption. onCreate reads the type and passes it to
 * setUpView, which chooses the label and value arrays and hands them to setUpTable. setUpTable
 * fills two parallel tables. tableLabels gets a blank row, one row per label, then another blank
 * row. breakpointsTable gets the header row of frame counts, one row per label, then the header
 * again. The two tables line up only because each values array holds exactly one more row than its
 * labels array.
 */
package com.bririvo.diablo2attackspeed.activities

import android.os.Bundle
import android.widget.TableRow

import androidx.appcompat.app.AppCompatActivity

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.databinding.ActivityBlockCastHitRecoveryBinding
import com.bririvo.diablo2attackspeed.views.TableCell

class BlockCastHitRecoveryActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key whose value must be the name of a BreakpointType constant, as
         * MainActivity.onBreakpointTypeSelected sends it with breakpointType.name.
         */
        const val KEY_BREAKPOINT_TYPE = "KEY_BREAKPOINT_TYPE"


        /**
         * Selects which label and value arrays setUpView renders; onCreate rebuilds it from its
         * name with valueOf.
         */
        enum class BreakpointType {
            FASTER_BLOCK_RATE,
            FASTER_CAST_RATE,
            FASTER_HIT_RECOVERY
        }

    }

    /**
     * Assigned in onCreate before setUpView runs; every table and text update goes through it.
     */
    private lateinit var binding: ActivityBlockCastHitRecoveryBinding


    // region ARRAYS OF STRING RESOURCE IDS
    private val fasterBlockRateLabels: Array<Int> = arrayOf(
        R.string.class_amazon,
        R.string.swinging_weapon,
        R.string.class_assassin,
        R.string.class_barbarian,
        R.string.class_druid,
        R.string.werebear,
        R.string.werewolf,
        R.string.class_necromancer,
        R.string.trang_ouls_vampire,
        R.string.class_paladin,
        R.string.holy_shield,
        R.string.class_sorceress
    )

    /**
     * Row 0 holds the frame counts used as column headers, and row i (i ≥ 1) belongs to
     * fasterBlockRateLabels[i - 1], which is why there is one more row than labels. Each entry is
     * the value shown under the frame count at the same index, and -1 marks a blank cell. In the
     * amazon row, 0 sits under 5 frames, 13 under 4, 32 under 3, 86 under 2 and 600 under 1. Each
     * row needs the header's length of 17. A row of another length would not throw, but its cells
     * would shift out of their header columns.
     */
    private val fasterBlockRateValues: Array<IntArray> = arrayOf(
        // frame counts (header row)
        intArrayOf(
            17,
            16,
            15,
            14,
            13,
            12,
            11,
            10,
            9,
            8,
            7,
            6,
            5,
            4,
            3,
            2,
            1
        ),
        // amazon
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            13,
            32,
            86,
            600
        ),
        // swinging weapon
        intArrayOf(
            0,
            4,
            6,
            11,
            15,
            23,
            29,
            40,
            56,
            80,
            120,
            200,
            480,
            -1,
            -1,
            -1,
            -1
        ),
        // assassin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            13,
            32,
            86,
            600
        ),
        // barbarian
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            20,
            42,
            86,
            280,
            -1
        ),
        // druid
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            6,
            13,
            20,
            32,
            52,
            86,
            174,
            600,
            -1,
            -1
        ),
        // werebear
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            5,
            10,
            16,
            27,
            40,
            65,
            109,
            223,
            -1,
            -1,
            -1
        ),
        // werewolf
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1,
            -1
        ),
        // necromancer
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            6,
            13,
            20,
            32,
            52,
            86,
            174,
            600,
            -1,
            -1
        ),
        // trang-ouls/vampire
        intArrayOf(
            -1,
            -1,
            0,
            2,
            6,
            10,
            16,
            24,
            34,
            48,
            72,
            117,
            208,
            -1,
            -1,
            -1,
            -1
        ),
        // paladin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            13,
            32,
            86,
            600
        ),
        // holy shield
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            86
        ),
        // sorceress
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1,
            -1        
        )
    )


    /**
     * Labels for the cast rate table, read top to bottom. Index k names row k + 1 of
     * fasterCastRateValues, so reordering one array without the other mislabels rows.
     */
    private val fasterCastRateLabels: Array<Int> = arrayOf(
        R.string.class_amazon,
        R.string.class_assassin,
        R.string.class_barbarian,
        R.string.class_druid,
        R.string.werebear,
        R.string.werewolf,
        R.string.class_necromancer,
        R.string.trang_ouls_vampire,
        R.string.class_paladin,
        R.string.class_sorceress,
        R.string.lightning_cl,
        R.string.iron_wolf
    )

    /**
     * Same layout as fasterBlockRateValues: a header of frame counts from 23 down to 7 (17
     * entries), then one row per fasterCastRateLabels entry, with -1 for blank cells. In the
     * amazon row, index 4 puts 0 under 19 frames, index 5 puts 7 under 18, and index 12 puts 152
     * under 11. The last four cells are -1 and stay hidden.
     */
    private val fasterCastRateValues: Array<IntArray> = arrayOf(
        // frame counts (header row)
        intArrayOf(
            23,
            22,
            21,
            20,
            19,
            18,
            17,
            16,
            15,
            14,
            13,
            12,
            11,
            10,
            9,
            8,
            7
        ),
        // amazon
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            14,
            22,
            32,
            48,
            68,
            99,
            152,
            -1,
            -1,
            -1,
            -1
        ),
        // assassin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            8,
            16,
            27,
            42,
            65,
            102,
            174,
            -1,
            -1
        ),
        // barbarian
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            20,
            37,
            63,
            105,
            200
        ),
        // druid
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            4,
            10,
            19,
            30,
            46,
            68,
            99,
            163,
            -1,
            -1,
            -1
        ),
        // werebear
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            26,
            40,
            63,
            99,
            163,
            -1,
            -1
        ),
        // werewolf
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            6,
            14,
            26,
            40,
            60,
            95,
            157,
            -1,
            -1
        ),
        // necromancer
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            18,
            30,
            48,
            75,
            125,
            -1,
            -1
        ),
        // trang-ouls/vampire
        intArrayOf(
            0,
            6,
            11,
            18,
            24,
            35,
            48,
            65,
            86,
            120,
            180,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1
        ),
        // paladin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            18,
            30,
            48,
            75,
            125,
            -1,
            -1
        ),
        // sorceress
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            20,
            37,
            63,
            105,
            200
        ),
        // lightning / chain lightning
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            23,
            35,
            52,
            78,
            117,
            194,
            -1,
            -1,
            -1,
            -1
        ),
        // iron wolf
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            8,
            15,
            26,
            39,
            58,
            86,
            138,
            -1,
            -1,
            -1
        )
    )

    /**
     * Labels for the hit recovery table. There are 16 entries, so fasterHitRecoveryValues must
     * hold 17 rows. Index k names row k + 1 there.
     */
    private val fasterHitRecoveryLabels: Array<Int> = arrayOf(
        R.string.class_amazon,
        R.string.class_assassin,
        R.string.class_barbarian,
        R.string.class_druid,
        R.string.one_hand_weapon,
        R.string.werebear,
        R.string.werewolf,
        R.string.class_necromancer,
        R.string.trang_ouls_vampire,
        R.string.class_paladin,
        R.string.two_hand_weapon,
        R.string.class_sorceress,
        R.string.rogue,
        R.string.town_guard,
        R.string.iron_wolf,
        R.string.class_barbarian
    )

    /**
     * The header here runs from 17 down to 2, which gives 16 entries, one fewer than the other two
     * tables. Every row in this array must therefore have 16 entries. In the werewolf row, indices
     * 10 to 15 put 0 under 7 frames, 9 under 6, 20 under 5, 42 under 4, 86 under 3 and 280 under
     * 2.
     */
    private val fasterHitRecoveryValues: Array<IntArray> = arrayOf(
        // frame counts (header row)
        intArrayOf(
            17,
            16,
            15,
            14,
            13,
            12,
            11,
            10,
            9,
            8,
            7,
            6,
            5,
            4,
            3,
            2
        ),
        // amazon
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            6,
            13,
            20,
            32,
            52,
            86,
            174,
            600,
            -1
        ),
        // assassin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1
        ),
        // barbarian
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1
        ),
        // druid
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            5,
            10,
            16,
            26,
            39,
            56,
            86,
            152,
            377,
            -1,
            -1
        ),
        // one hand weapon
        intArrayOf(
            -1,
            -1,
            -1,
            0,
            3,
            7,
            13,
            19,
            29,
            42,
            63,
            99,
            174,
            456,
            -1,
            -1
        ),
        // werebear
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            5,
            10,
            16,
            24,
            37,
            54,
            86,
            152,
            360,
            -1,
            -1
        ),
        // werewolf
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            9,
            20,
            42,
            86,
            280
        ),
        // necromancer
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            5,
            10,
            16,
            26,
            39,
            56,
            86,
            152,
            377,
            -1,
            -1
        ),
        // trang-ouls/vampire
        intArrayOf(
            -1,
            -1,
            0,
            2,
            6,
            10,
            16,
            24,
            34,
            48,
            72,
            117,
            208,
            -1,
            -1,
            -1
        ),
        // paladin
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1
        ),
        // two hand weapon
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            0,
            3,
            7,
            13,
            20,
            32,
            48,
            75,
            129,
            280,
            -1,
            -1
        ),
        // sorceress
        intArrayOf(
            -1,
            -1,
            0,
            5,
            9,
            14,
            20,
            30,
            42,
            60,
            86,
            142,
            280,
            -1,
            -1,
            -1
        ),
        // rogue
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            6,
            13,
            20,
            32,
            52,
            86,
            174,
            600,
            -1
        ),
        // town guard
        intArrayOf(
            -1,
            -1,
            0,
            5,
            9,
            14,
            20,
            30,
            42,
            60,
            86,
            142,
            280,
            -1,
            -1,
            -1
        ),
        // iron wolf
        intArrayOf(
            0,
            5,
            8,
            13,
            18,
            24,
            32,
            46,
            63,
            86,
            133,
            232,
            600,
            -1,
            -1,
            -1
        ),
        // barbarian
        intArrayOf(
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            0,
            7,
            15,
            27,
            48,
            86,
            200,
            -1
        )
    )
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any view work so the activity is initialized.
        super.onCreate(savedInstanceState)
        // Inflates a fresh binding on each onCreate. The tables therefore start empty after
        // recreation, even though setUpTable only ever appends rows.
        binding = ActivityBlockCastHitRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The close button simply finishes the activity and returns to the screen that launched
        // it.
        binding.closeTableButton.setOnClickListener { finish() }
        // Falls back to FASTER_BLOCK_RATE when the intent has no extras or no string under the
        // key. A string that matches no constant name makes valueOf throw
        // IllegalArgumentException.
        val breakpointType =
            intent?.extras?.let { BreakpointType.valueOf(it.getString(KEY_BREAKPOINT_TYPE) ?: BreakpointType.FASTER_BLOCK_RATE.name) }
                ?: BreakpointType.FASTER_BLOCK_RATE
        // Builds the tables once per onCreate. Calling it again would append a second copy of
        // every row.
        setUpView(breakpointType)
    }

    /**
     * Chooses the arrays, the frames caption and the title for the given type in one exhaustive
     * when, whose branches each yield a title string ID.
     */
    private fun setUpView(breakpointType: BreakpointType) {
        // Each branch fills the tables first and then yields its title ID, which is applied to the
        // heading after the when.
        val titleStringId: Int = when(breakpointType) {
            BreakpointType.FASTER_BLOCK_RATE -> {
                setUpTable(fasterBlockRateLabels, fasterBlockRateValues)
                binding.frames.text = resources.getString(R.string.block_frames)
                R.string.faster_block_rate
            }
            BreakpointType.FASTER_CAST_RATE -> {
                setUpTable(fasterCastRateLabels, fasterCastRateValues)
                binding.frames.text = resources.getString(R.string.cast_frames)
                R.string.faster_cast_rate
            }
            BreakpointType.FASTER_HIT_RECOVERY -> {
                setUpTable(fasterHitRecoveryLabels, fasterHitRecoveryValues)
                binding.frames.text = resources.getString(R.string.hit_recovery_frames)
                R.string.faster_hit_recovery
            }
        }

        // Sets the heading from whichever title ID the chosen branch returned.
        binding.breakpointTypeLabel.text = resources.getString(titleStringId)
    }

    /**
     * Builds the label column and the value grid as separate tables whose rows must correspond one
     * to one. The pairing works only when valuesArray.size == labelsArray.size + 1. Neither loop
     * indexes the other array, so a mismatch does not crash but leaves labels beside the wrong
     * values.
     */
    private fun setUpTable(labelsArray: Array<Int>, valuesArray: Array<IntArray>) {
        // Covers labelsArray.size + 2 indices, despite the name: a blank row, one row per label,
        // and a blank row. For the 12 block rate labels that is 0..13, or 14 rows, matching the 14
        // rows of the value grid.
        val columns = (0..labelsArray.size + 1)
        columns.forEach { columnIndex ->
            val row = TableRow(this)
            val label = TableCell(this)
            // top left corner of table is empty
            if (columnIndex == 0) {
                // Lines up with the header row of frame counts, which breakpointsTable draws
                // first.
                label.setTextViewVisible(false)
            }
            // bottom left corner of table is empty
            else if(columnIndex == columns.last) {
                // Lines up with the repeated header row, which breakpointsTable draws last.
                label.setTextViewVisible(false)
            }
            // for the remaining columns in the table set up the cell
            // label to show the appropriate class/source of enhancement
            else {
                // since the first column is empty, the index needs to
                // be decremented by one to avoid skipping a stringId
                val stringId = labelsArray[columnIndex - 1]
                // columnIndex runs from 1 to labelsArray.size in this branch, so columnIndex - 1
                // stays within labelsArray.
                label.setText(resources.getString(stringId))
                label.setTextViewBackgroundColor(R.color.black)
            }
            // Each label sits alone in its own TableRow, so tableLabels forms a single column
            // beside the grid.
            row.addView(label)

            // this will un-highlight every other row
            if (columnIndex % 2 == 0) row.setBackgroundColor(resources.getColor(R.color.gray_20))
            // Both loops start at 0 and add one row per index, so the gray stripes land on the
            // same rows in the label column and in the grid.
            binding.tableLabels.addView(row)
        }
        // Covers valuesArray.size + 1 indices. For block rate (13 arrays) that is 0..13, 14 rows,
        // where index 13 redraws the header beneath the data.
        val rows = (0..valuesArray.size)
        rows.forEach { rowIndex ->
            val row = TableRow(this)
            // the extra last row repeats the header row of frame counts
            val actualRowIndex = if (rowIndex == rows.last) 0 else rowIndex
            // Index 0 and the last index both read the header array, so the frame counts show
            // above and below the values.
            val currentRowValues = valuesArray[actualRowIndex]
            // Each row makes one cell per entry of its own array. Column alignment therefore
            // depends on every row matching the header's length.
            currentRowValues.indices.forEach { valueIndex ->
                val label = TableCell(this)
                val frameCount = currentRowValues[valueIndex]
                // A -1 entry gives an invisible cell that still takes its place, which keeps later
                // cells in their header columns.
                label.setTextViewVisible(frameCount != -1)
                // The text is set even for -1 cells. Only the visibility call keeps them out of
                // view.
                label.setText(frameCount.toString())
                row.addView(label)
            }
            // this will un-highlight every other row
            if (rowIndex % 2 == 0) row.setBackgroundColor(resources.getColor(R.color.gray_20))
            // Row k here matches row k of tableLabels as long as the array sizes keep the
            // one-extra-row rule.
            binding.breakpointsTable.addView(row)
        }
    }
}
