/*
 * Turns a class constant from ClassAndWereformConstants into its localized display name taken from
 * string resources. The caller supplies the Resources instance, and the class keeps no state.
 */
package com.bririvo.diablo2attackspeed.utils

import android.content.res.Resources

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants

class CharacterClassTools {
    companion object {
        /**
         * Ten matches the nine named branches below plus the fallback name.
         */
        const val CHARACTER_CLASSES_COUNT = 10
        fun getCharacterClassString(resources: Resources, classInt: Int): String {
            // Any number that is not matched, including out-of-range values, yields the mercenary
            // barbarian name instead of an error.
            return when (classInt) {
                ClassAndWereformConstants.AMAZON -> resources.getString(R.string.class_amazon)
                ClassAndWereformConstants.ASSASSIN -> resources.getString(R.string.class_assassin)
                ClassAndWereformConstants.BARBARIAN -> resources.getString(R.string.class_barbarian)
                ClassAndWereformConstants.DRUID -> resources.getString(R.string.class_druid)
                ClassAndWereformConstants.NECROMANCER -> resources.getString(R.string.class_necromancer)
                ClassAndWereformConstants.PALADIN -> resources.getString(R.string.class_paladin)
                ClassAndWereformConstants.SORCERESS -> resources.getString(R.string.class_sorceress)
                ClassAndWereformConstants.MERC_ROGUE -> resources.getString(R.string.class_merc_rogue)
                ClassAndWereformConstants.MERC_TOWN_GUARD -> resources.getString(R.string.class_merc_town_guard)
                else -> resources.getString(R.string.class_merc_barbarian)
            }
        }
    }
}
