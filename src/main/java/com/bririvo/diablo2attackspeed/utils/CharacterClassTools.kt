package com.bririvo.diablo2attackspeed.utils

import android.content.res.Resources

import com.bririvo.diablo2attackspeed.R

class CharacterClassTools {
    companion object {
        /**
         * Class codes run from 0 to 9. Codes 7 to 9 map to the merc strings.
         */
        const val CHARACTER_CLASSES_COUNT = 10
        fun getCharacterClassString(resources: Resources, classInt: Int): String {
            return when (classInt) {
                0 -> resources.getString(R.string.class_amazon)
                1 -> resources.getString(R.string.class_assassin)
                2 -> resources.getString(R.string.class_barbarian)
                3 -> resources.getString(R.string.class_druid)
                4 -> resources.getString(R.string.class_necromancer)
                5 -> resources.getString(R.string.class_paladin)
                6 -> resources.getString(R.string.class_sorceress)
                7 -> resources.getString(R.string.class_merc_rogue)
                8 -> resources.getString(R.string.class_merc_town_guard)
                else -> resources.getString(R.string.class_merc_barbarian)
            }
        }
    }
}
