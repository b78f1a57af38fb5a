/*
 * Describes one attack skill as a name, integer codes and a rollback percentage.
 */
package com.bririvo.diablo2attackspeed.constants

data class Skill(
    val name: String,
    val indexId: Int,
    val animationType: Int,
    val sequenceIndex: Int,
    val rollbackPercent: Int
)
