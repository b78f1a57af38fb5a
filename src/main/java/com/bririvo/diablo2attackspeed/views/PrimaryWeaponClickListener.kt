package com.bririvo.diablo2attackspeed.views

/**
 * Callback for reporting which weapon side is currently primary.
 */
interface PrimaryWeaponClickListener {

    /**
     * Called when the primary weapon is updated.
     * @param isBootSideWeaponPrimary a boolean indicating whether the boot-side weapon is the primary one.
     */
    fun onPrimaryWeaponUpdated(isBootSideWeaponPrimary: Boolean)

}
