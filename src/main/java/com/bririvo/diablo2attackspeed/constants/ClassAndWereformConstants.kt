/*
 * Holds integer codes for character classes and wereforms plus frame and sequence lookup tables,
 * all in a companion object so they are read without an instance. The class codes AMAZON = 0 to
 * MERC_TOWN_GUARD = 8 follow the same order as the rows of ACTION_FRAMES, whose trailing comments
 * name each row, and the positions in START_FRAMES.
 */
package com.bririvo.diablo2attackspeed.constants

class ClassAndWereformConstants{
    companion object{
        val UNCHANGED = 0
        val WEREBEAR = 1
        val WEREWOLF = 2

        const val AMAZON = 0
        const val ASSASSIN = 1
        const val BARBARIAN = 2
        const val DRUID = 3
        const val NECROMANCER = 4
        const val PALADIN = 5
        const val SORCERESS = 6
        const val MERC_ROGUE = 7
        const val MERC_TOWN_GUARD = 8
        const val MERC_BARBARIAN = 9

        val START_FRAMES = intArrayOf(
            1,
            0,
            2,
            2,
            2,
            2,
            2,
            0,
            0
        )

        /**
         * Nine rows of exactly seven frame counts each, so any row added for a class must keep the
         * seven-column width.
         */
        val ACTION_FRAMES = arrayOf(
            intArrayOf(8, 6, 6, 8, 8, 7, 9), //amazon
            intArrayOf(0, 0, 0, 0, 0, 0, 0), //assassin
            intArrayOf(10, 7, 7, 9, 9, 7, 12), //barbarian
            intArrayOf(12, 11, 8, 10, 11, 8, 14), //druid
            intArrayOf(9, 7, 7, 8, 9, 8, 11), //necromancer
            intArrayOf(11, 10, 9, 9, 10, 8, 13), //paladin
            intArrayOf(12, 9, 9, 9, 11, 9, 11), //sorceress
            intArrayOf(6, 7, 7, 8, 9, 8, 9), //merc - rogue
            intArrayOf(9, 10, 10, 10, 11, 10, 11) //merc - town guard
        )

        /**
         * Five rows of nine values each; the sequenceIndex values used in Skills.SKILLS span 0 to
         * 4, one for each row here.
         */
        val SEQUENCES = arrayOf(
            intArrayOf(0, 0, 0, 0, 21, 24, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 18, 21, 0, 0, 0),
            intArrayOf(12, 12, 16, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 17, 17, 17, 0, 0, 0, 0),
            intArrayOf(0, 0, 12, 0, 12, 0, 0, 0, 0)
        )
    }
}
