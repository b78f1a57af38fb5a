/*
 * Holds a fixed table of WeaponType records, one per weapon type, along with integer constants
 * that equal the positions of matching rows in that table. The table lives in the companion
 * object, so it is built once and shared without creating a WeaponTypes instance.
 */
package com.bririvo.diablo2attackspeed.constants

class WeaponTypes {
    companion object {
        /**
         * Each constant is the array index of the row with the same name, so WEAPON_TYPE_SPEAR = 5
         * picks the sixth row, "spear".
         */
        const val WEAPON_TYPE_UNARMED = 0
        const val WEAPON_TYPE_CLAW = 1
        const val WEAPON_TYPE_ONE_HANDED_SWINGING = 2
        const val WEAPON_TYPE_TWO_HANDED_SWORD = 3
        const val WEAPON_TYPE_ONE_HANDED_THRUSTING = 4
        const val WEAPON_TYPE_SPEAR = 5
        /**
         * The values skip 6 and 8 because rows 6 ("two-handed weapon") and 8 ("crossbow") have no
         * constant here, so reordering rows means updating these numbers too.
         */
        const val WEAPON_TYPE_BOW = 7
        const val WEAPON_TYPE_THROWING = 9

        /**
         * Each row gives WeaponType ten int arrays and then a display name; most arrays hold two
         * values, the throwing row holds single values, and the last three arrays are a lone 0 in
         * most rows.
         */
        val WEAPON_TYPES = arrayOf(
            WeaponType(intArrayOf(13, 13), intArrayOf(11, 12), intArrayOf(12, 12), intArrayOf(16, 16), intArrayOf(15, 15), intArrayOf(14, 14), intArrayOf(16, 16), intArrayOf(0), intArrayOf(0), intArrayOf(0), "unarmed"),
            WeaponType(intArrayOf(0, 0), intArrayOf(11, 12), intArrayOf(0, 0), intArrayOf(0, 0), intArrayOf(0, 0), intArrayOf(0, 0), intArrayOf(0, 0), intArrayOf(0), intArrayOf(0), intArrayOf(0), "claw"),
            WeaponType(intArrayOf(16, 16), intArrayOf(15, 15), intArrayOf(16, 16), intArrayOf(19, 19), intArrayOf(19, 19), intArrayOf(15, 15), intArrayOf(20, 20), intArrayOf(0), intArrayOf(0), intArrayOf(16, 16), "one-handed swinging weapon"),
            WeaponType(intArrayOf(20, 20), intArrayOf(23, 23), intArrayOf(18, 18), intArrayOf(21, 21), intArrayOf(23, 23), intArrayOf(18, 19), intArrayOf(24, 24), intArrayOf(0), intArrayOf(0), intArrayOf(16, 16), "two-handed sword"),
            WeaponType(intArrayOf(15, 15), intArrayOf(15, 15), intArrayOf(16, 16), intArrayOf(19, 19), intArrayOf(19, 19), intArrayOf(17, 17), intArrayOf(19, 19), intArrayOf(0), intArrayOf(16, 16), intArrayOf(0), "one-handed thrusting weapon"),
            WeaponType(intArrayOf(18, 18), intArrayOf(23, 23), intArrayOf(19, 19), intArrayOf(23, 23), intArrayOf(24, 24), intArrayOf(20, 20), intArrayOf(23, 23), intArrayOf(0), intArrayOf(16, 16), intArrayOf(0), "spear"),
            WeaponType(intArrayOf(20, 20), intArrayOf(19, 19), intArrayOf(19, 19), intArrayOf(17, 17), intArrayOf(20, 20), intArrayOf(18, 18), intArrayOf(18, 18), intArrayOf(0), intArrayOf(16, 16), intArrayOf(0), "two-handed weapon"),
            WeaponType(intArrayOf(14, 14), intArrayOf(16, 16), intArrayOf(15, 15), intArrayOf(16, 16), intArrayOf(18, 18), intArrayOf(16, 16), intArrayOf(17, 17), intArrayOf(15, 15), intArrayOf(0), intArrayOf(0), "bow"),
            WeaponType(intArrayOf(20, 20), intArrayOf(21, 21), intArrayOf(20, 20), intArrayOf(20, 20), intArrayOf(20, 20), intArrayOf(20, 20), intArrayOf(20, 20), intArrayOf(0), intArrayOf(0), intArrayOf(0), "crossbow"),
            WeaponType(intArrayOf(16), intArrayOf(16), intArrayOf(16), intArrayOf(18), intArrayOf(20), intArrayOf(16), intArrayOf(20), intArrayOf(0), intArrayOf(0), intArrayOf(0), "throwing")
        )
    }
}
