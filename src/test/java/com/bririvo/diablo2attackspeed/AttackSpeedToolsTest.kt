package com.bririvo.diablo2attackspeed

import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.AMAZON
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.ASSASSIN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.BARBARIAN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.DRUID
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.PALADIN
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.utils.AttackSpeedTools
import com.bririvo.diablo2attackspeed.utils.IasDescriptionListener

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Frames worked out by hand from the formulas in AttackSpeedTools:
 * speed = clamp(100 + skill IAS + floor(ias * 120 / (ias + 120)) - weapon speed modifier, 15, 175),
 * frames = ceil(frameCount * 256 / floor(base * speed / 100)) - 1.
 */
class AttackSpeedToolsTest {
    private class Reported : IasDescriptionListener {
        var frames = ""
        var attacksPerSecond = 0.0
        override fun onAttacksPerSecond(attacksPerSecond: Double) { if (this.attacksPerSecond == 0.0) this.attacksPerSecond = attacksPerSecond }
        override fun onMultiAttackFrames(framesString: String) { frames = framesString }
        override fun onMaxSpeedAcquired(isMaxSpeedAcquired: Boolean) {}
    }

    private val axe = 7
    private val handAxe = 132
    private val bladeTalons = 28
    private val fascia = 93
    private val claws = 49
    private val spear = 235

    @Test
    fun oneHandedWeapon() {
        // Paladin, Axe (modifier 10, 15 frames), 20 weapon IAS + 20 off-weapon, Sacrifice (type 0):
        // ias 20 + total 40 = 60 -> 40 effective; speed 130; ceil(3840 / 332) - 1 = 11.
        val reported = Reported()
        val calculation = AttackSpeedCalculation(PALADIN, weapon1 = axe, weapon1Ias = 20, offWeaponIas = 20, skill = 30)
        assertEquals(11.0, AttackSpeedTools.computeValues(calculation, reported), 0.0)
        assertEquals(25.0 / 11, reported.attacksPerSecond, 1e-9)
    }

    @Test
    fun dualWieldAveragesBothDirectionsAndTheSecondHand() {
        // Barbarian, Axe (10) with 20 IAS and Hand Axe (0), Standard Attack (type 1).
        // Modifiers: secondary (10 + 0) / 2 = 5, primary 5 + 10 - 0 = 15.
        // Primary: 20 + 20 = 40 -> 30 effective, speed 115, ceil(4096 / 294) - 1 = 13 both ways.
        // Second hand: 0 + 20 = 20 -> 17 effective, speed 112, ceil(3072 / 286) - 1 = 10.
        // (13 + 13) / 2 = 13, then (13 + 10) / 2 = 11.5.
        val calculation = AttackSpeedCalculation(BARBARIAN, weapon1 = axe, weapon1Ias = 20, weapon2 = handAxe, weapon2Ias = 0,
            offWeaponIas = 0, skill = 0)
        assertEquals(11.5, AttackSpeedTools.computeValues(calculation, Reported()), 0.0)
    }

    @Test
    fun dualClawModifiersFollowTheBootSide() {
        // Assassin, Blade Talons (-20) with 20 IAS and Fascia (+10) with 10, Tiger Strike (type 0).
        // Not boot side: secondary (-20 + 10) / 2 = -5, primary -5 - 20 - 10 = -35.
        // 20 + 30 = 50 -> 35 effective; speed 170; claw base 208: ceil(2816 / 353) - 1 = 7.
        val calculation = AttackSpeedCalculation(ASSASSIN, weapon1 = bladeTalons, weapon1Ias = 20, weapon2 = fascia, weapon2Ias = 10,
            offWeaponIas = 0, skill = 6)
        assertEquals(7.0, AttackSpeedTools.computeValues(calculation, Reported()), 0.0)
        // Boot side primary: Fascia leads; primary (10 - 20) / 2 = -5, secondary -5 - 20 - 10 = -35.
        // 10 + 30 = 40 -> 30 effective; speed 135; Fascia is a claw too: ceil(2816 / 280) - 1 = 10.
        calculation.isBootSideWeaponPrimary = true
        assertEquals(10.0, AttackSpeedTools.computeValues(calculation, Reported()), 0.0)
    }

    @Test
    fun werebear() {
        // Druid werebear, Axe (10, 19 frames) with 20 IAS and 30 off-weapon, Standard Attack.
        // Total 50; 20 + 50 = 70 -> 44 effective; speed 134.
        // Bear base: floor(2560 / floor(4864 / floor(110 * 256 / 100))) = floor(2560 / 17) = 150.
        // 12 frames: ceil(3072 / floor(150 * 134 / 100)) - 1 = ceil(3072 / 201) - 1 = 15.
        val calculation = AttackSpeedCalculation(DRUID, weapon1 = axe, weapon1Ias = 20, offWeaponIas = 30, skill = 0, wereform = 1)
        assertEquals(15.0, AttackSpeedTools.computeValues(calculation, Reported()), 0.0)
    }

    @Test
    fun multiHitSkillReportsEachHit() {
        // Assassin, Claws (-10), no IAS, Dragon Talon: speed 110, kick base 256 -> step 281.
        // Short kick: ceil(1024 / 281) - 1 = 3, plus 1 = 4; last: ceil(3328 / 281) - 1 = 11.
        val reported = Reported()
        val calculation = AttackSpeedCalculation(ASSASSIN, weapon1 = claws, weapon1Ias = 0, offWeaponIas = 0, skill = 14)
        assertEquals(0.0, AttackSpeedTools.computeValues(calculation, reported), 0.0)
        assertEquals("4/4/4/4/11", reported.frames)
        assertEquals(25.0 / (27 / 5.0), reported.attacksPerSecond, 1e-9)
    }

    @Test
    fun breakpointTableStartsAtTheCardsValues() {
        // Dual claws, Standard Attack (type 1): both directions (11 and 12 frames), then the second hand.
        val dualClaws = AttackSpeedCalculation(ASSASSIN, weapon1 = claws, weapon1Ias = 0, weapon2 = bladeTalons, weapon2Ias = 0,
            offWeaponIas = 0, skill = 0)
        val frames = AttackSpeedTools.computeValues(dualClaws, Reported())
        assertEquals(frames, AttackSpeedTools.calculateBreakpoints(dualClaws).breakpoints[0][1], 0.0)
        // Fend: attacks per second over its three hits.
        val reported = Reported()
        val fend = AttackSpeedCalculation(AMAZON, weapon1 = spear, weapon1Ias = 0, offWeaponIas = 0, skill = 5)
        AttackSpeedTools.computeValues(fend, reported)
        assertEquals(reported.attacksPerSecond, AttackSpeedTools.calculateBreakpoints(fend).breakpointsAps[0], 1e-9)
    }
}
