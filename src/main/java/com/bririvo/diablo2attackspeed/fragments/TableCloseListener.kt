/*
 * A single no-argument callback fired when a table is closed.
 */
package com.bririvo.diablo2attackspeed.fragments

interface TableCloseListener {
    fun onTableClosed()
}
