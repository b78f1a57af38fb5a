/*
 * Computes attack timing for a character setup read from an AttackSpeedCalculation. computeValues
 * works out the frames one attack takes and reports frame strings, attacks per second and whether
 * top speed is reached through an IasDescriptionListener, while calculateBreakpoints builds tables
 * of the IAS values at which the frame count changes. Both share mutable companion fields:
 * computeValues fills sIas, the effective IAS values, the weapon speed modifiers, frames and
 * start, and calculateBreakpoints calls it first and then reads those fields in its loops. Most
 * frame counts come from calculateFramesPerAttack, while the wereform tables use their own copies
 * of its formulas. The cap flag is switched off while tables are built, which skips that
 * function's max-speed check, and switched back on before returning.
 */
package com.bririvo.diablo2attackspeed.utils

import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.ACTION_FRAMES
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.AMAZON
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.ASSASSIN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.BARBARIAN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.DRUID
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.MERC_BARBARIAN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.MERC_ROGUE
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.MERC_TOWN_GUARD
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.NECROMANCER
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.PALADIN
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.SEQUENCES
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.SORCERESS
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.START_FRAMES
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.UNCHANGED
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.WEREBEAR
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants.Companion.WEREWOLF
import com.bririvo.diablo2attackspeed.constants.Skill
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_BITE
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_KICK
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_LAYING_TRAPS
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_SHIELD
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_STANDARD
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_STANDARD_SKILL
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_THROW
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILLS
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_DOUBLE_SWING
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_DRAGON_TAIL
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_DRAGON_TALON
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_FERAL_RAGE
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_FURY
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_JAB
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_STANDARD_ATTACK
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_WHIRLWIND
import com.bririvo.diablo2attackspeed.constants.Skills.Companion.SKILL_ZEAL
import com.bririvo.diablo2attackspeed.constants.Weapon
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPES
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPE_CLAW
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPE_ONE_HANDED_SWINGING
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPE_THROWING
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPE_TWO_HANDED_SWORD
import com.bririvo.diablo2attackspeed.constants.WeaponTypes.Companion.WEAPON_TYPE_UNARMED
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation

import timber.log.Timber

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * All members live in the companion object, so callers reach computeValues and
 * calculateBreakpoints without an instance, and every intermediate result below is a single shared
 * copy that each call overwrites.
 */
class AttackSpeedTools {
    companion object {
        //GLOBAL
        private var cap = 1
        /**
         * Each entry is a DoubleArray whose first element is the IAS key and whose remaining
         * elements are one frame count or one count per hit; in wereform mode each entry is a
         * one-element array. calculateBreakpoints clears and refills it on every call.
         */
        var breakpoints = ArrayList<DoubleArray>()
        /**
         * Filled only for a two-weapon standard attack: the primary side's averaged frame counts,
         * keyed by IAS minus iasPrimary, before they are merged into breakpoints.
         */
        var breakpoints1 = ArrayList<DoubleArray>()
        /**
         * Holds the off-hand's 12-frame counts during a two-weapon standard attack, and in
         * wereform mode one entry per weapon-IAS row for the user's rounded totalIas.
         */
        var breakpoints2 = ArrayList<DoubleArray>()
        /**
         * One attacks-per-second value per rollback table entry, added at the same index as the
         * matching entry in breakpoints.
         */
        var breakpointsAps = ArrayList<Double>()
        var WindowInGerman = true

        //Global Weapons Stuff
        //what speed mod comes from the first weapon
        private var weaponSpeedModifierPrimary = 0.0

        //what speed mod comes from the second weapon
        private var weaponSpeedModifierSecondary = 0.0

        //LOCAL
        private var limit = 1

        //FRAME STUFF
        //animation frame count variable
        private var frames = 0

        //for multi frame animations starting point for attack frames
        private var start = 0

        //rollback framecount variables
        private var rollbackframe = 0

        //ROLLBACK STUFF
        private var _rollback1 = 0
        private var _rollback2 = 0
        private var _rollback3 = 0
        private var _rollback4 = 0
        private var _rollback5 = 0

        //actual Values
        //actual IAS contributed from primary weapon
        private var iasPrimary = 0.0

        //actual IAS contributed from secondary weapon
        private var iasSecondary = 0.0

        //IAS GLOBALS
        //base IAS from skills and auras
        private var sIas = 0.0

        //Effective IAS level related to primary weapon
        private var eIasPrimary = 0.0

        //Effective IAS level related to secondary weapon
        private var eIasSecondary = 0.0

        /**
         * Frames per attack for one animation: ceil((frameCount - startFrame) * 256 / floor(fpaf *
         * speedcalc / 100)) - 1, where fpaf starts as wfa and may be replaced for kicks, casts,
         * traps and wereforms; whirlwind and feral rage use their own variants. Wereform results
         * read iasPrimary, so calculateEIas must already have run for the current setup. When cap
         * is 1 it also tells the listener whether the result at speedcalc already matches the
         * result at 175.
         */
        private fun calculateFramesPerAttack(framecount: Int, speedcalc: Double, startPoint: Int, attackSpeedCalculation: AttackSpeedCalculation, iasDescriptionListener: IasDescriptionListener?) : Double {
            //RETURN FRAMES PER ATTACK#######
            var frameCount = framecount
            var startFrame = startPoint
            val classSelected = attackSpeedCalculation.classInt
            // A null skill index selects entry 0 of SKILLS; computeValues and calculateBreakpoints
            // use the same fallback.
            val skill = SKILLS[attackSpeedCalculation.skill ?: 0]
            val primaryWeapon = attackSpeedCalculation.primaryWeapon
            val wereform = attackSpeedCalculation.wereform
            val totalIas = attackSpeedCalculation.totalIas
            // Only an assassin with a claw as the primary weapon gets 208; every other combination
            // starts from 256, and the next two statements can still override the value.
            val wfa = if (classSelected == ASSASSIN && primaryWeapon.weaponType == WEAPON_TYPE_CLAW) 208.0 else 256.0
            // Kick animations and the two-handed/casting animation type use 256 even for a clawed
            // assassin; whirlwind is excluded, so it keeps wfa.
            var fpaf = if ((skill.animationType == ANIMATION_KICK || skill.animationType == ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW) && skill.indexId != SKILL_WHIRLWIND)256.0 else wfa//some skills have custom wfa

            // Trap laying overrides both earlier choices with 128, so for that animation type
            // neither the class nor the weapon affects fpaf.
            fpaf = if (skill.animationType == ANIMATION_LAYING_TRAPS) {
                128.0//some skills have custom wfa
            } else {
                fpaf
            }

            // In bear form fpaf is rebuilt from the weapon. A two-handed sword is timed with the
            // class's one-handed swinging frames, and iasPrimary minus totalIas leaves only the
            // weapon's own IAS as set by calculateEIas. Afterwards the frame count becomes 10 for
            // bites or 12 otherwise, and the start frame is cleared.
            if (wereform == WEREBEAR) {//if user has selected any bear form
                frameCount = if (primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) getFramesPerDirection(
                    classSelected,
                    WEAPON_TYPE_ONE_HANDED_SWINGING
                ) else frameCount
                // Example with iasPrimary 40, totalIas 20, modifier 0, fpaf 256 and frameCount 13:
                // floor(120 * 256 / 100) = 307, floor(3328 / 307) = 10, so fpaf = floor(2560 / 10)
                // = 256.
                fpaf = floor(2560 / floor((frameCount * 256) / floor((100.0 + iasPrimary - totalIas - primaryWeapon.attackSpeedModifier) * fpaf / 100)))//werebear mode has alternative formula
                frameCount = if (skill.animationType == ANIMATION_BITE) 10 else 12
                startFrame = 0
            }
            if (wereform == WEREWOLF) {//if user has selected any wolf form
                frameCount = if (primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) getFramesPerDirection(
                    classSelected,
                    WEAPON_TYPE_ONE_HANDED_SWINGING
                ) else frameCount
                // Same construction as bear form with 2304 in place of 2560. With the bear
                // example's inputs the inner divisor is again 10, giving fpaf = floor(230.4) =
                // 230.
                fpaf = floor(2304 / floor((frameCount * 256) / floor((100.0 + iasPrimary - totalIas - primaryWeapon.attackSpeedModifier) * fpaf / 100)))//werewolf mode has alternative formula
                // Fury with start frame 0 uses 7 frames and any other start uses 13. The start 1
                // that computeValues passes for fury's last hit therefore selects 13 here, even
                // though the start is reset to 0 two lines below.
                frameCount = if (skill.indexId == SKILL_FURY && startFrame == 0) 7 else 13
                // A bite overrides the fury choice with 10 frames.
                frameCount = if (skill.animationType == ANIMATION_BITE) 10 else frameCount
                startFrame = 0
            }

            // Example with frameCount 15, start 0 and fpaf 256: at speed 100, floor(256) = 256 and
            // ceil(3840 / 256) - 1 = 14; at speed 175, floor(448) = 448 and ceil(8.57) - 1 = 8. A
            // higher start frame removes the frames before it from the count.
            var attackSpeedInFrames = ceil((((frameCount - startFrame) * 256) / floor(fpaf * speedcalc / 100))) - 1
            // The same count at speed 175, used only by the max-speed check below.
            var attackSpeedInFrames2 = ceil(((frameCount - startFrame) * 256) / floor(fpaf * 175 / 100)) - 1

            // whirlwind uses the full frame count without a start frame
            if (skill.indexId == SKILL_WHIRLWIND) {
                // Whirlwind floors the whole animation without the -1 and zeroes the 175
                // comparison value. For example, 16 frames at fpaf 256 and speed 100 give 16,
                // which whirlwind() later maps to 8.
                attackSpeedInFrames = floor((frameCount * 256 / floor((fpaf * speedcalc / 100)))).toDouble()
                attackSpeedInFrames2 = 0.0
            }

            // special handling for feral rage
            if (skill.indexId == SKILL_FERAL_RAGE) {
                // Feral rage uses s = floor(fpaf * speed / 100) and r = ceil(1792 / s), and
                // returns r + ceil((3328 - r * s) / (2 * s)) - 1. With s = 256 this is 7 +
                // ceil(1536 / 512) - 1 = 9. The second value repeats the formula at speed 175 for
                // the max-speed check.
                attackSpeedInFrames = ceil(1792 / floor(fpaf * speedcalc / 100)) + ceil((3328 - ceil(1792 / floor(fpaf * speedcalc / 100)) * floor(
                    fpaf * speedcalc / 100
                )) / (2 * floor(fpaf * speedcalc / 100))) - 1

                attackSpeedInFrames2 = ceil(1792 / floor(fpaf * 175 / 100)) + ceil((3328 - ceil(1792 / floor(fpaf * 175 / 100)) * floor(
                    fpaf * 175 / 100
                )) / (2 * floor(fpaf * 175 / 100))) - 1
            }

            // Runs only while cap is 1; calculateBreakpoints turns it off during its loops. Every
            // call first reports false, then reports true when a rollback-100 skill with a
            // non-standard animation needs no more frames than at 175. The listener thus gets one
            // or two reports per call, in call order.
            if (cap == 1) {//check for 175 case
                iasDescriptionListener?.onMaxSpeedAcquired(false)
                if ((skill.rollbackPercent == 100) && (skill.animationType != ANIMATION_STANDARD)) {
                    if (attackSpeedInFrames <= attackSpeedInFrames2) {
                        iasDescriptionListener?.onMaxSpeedAcquired(true)
                    }
                }
            }

            return attackSpeedInFrames
        }

        /**
         * Returns frames per attack for skills with rollbackPercent 100 and reports
         * frames and attacks per second through the listener. Other skills report their own
         * per-hit frame strings, and apart from skill 19 they return 0.0.
         */
        fun computeValues(attackSpeedCalc: AttackSpeedCalculation, descriptionListener: IasDescriptionListener?) : Double {
            //MAIN COMPUTATION SIMPLIFIED#######
            val classInt = attackSpeedCalc.classInt
            val weaponIasPrimaryView = attackSpeedCalc.primaryWeaponIas
            val weaponIasSecondaryView = attackSpeedCalc.secondaryWeaponIas
            val totalIas = attackSpeedCalc.totalIas
            var displayAttackSpeed: Double//total attack speed
            val skill = SKILLS[attackSpeedCalc.skill ?: 0]
            val wereform = attackSpeedCalc.wereform
            val weapon = attackSpeedCalc.primaryWeapon
            val weapon2 = attackSpeedCalc.secondaryWeapon

            //1. BASE IAS from fanaticism, frenzy, werewolf, burst of speed and holy freeze
            calculateIas(
                getFanaticismFactor(attackSpeedCalc.fanaticismLevel),
                getFrenzyFactor(attackSpeedCalc.frenzyLevel),
                getWerewolfFactor(attackSpeedCalc.wolfLevel),
                getBurstOfSpeedFactor(attackSpeedCalc.burstOfSpeedLevel),
                getHolyFreezeFactor(attackSpeedCalc.holyFreezeLevel),
                attackSpeedCalc.decrepify,
                classInt,
                wereform,
                skill
            )

            //2. EFFECTIVE IAS from the item IAS, rounded down
            calculateEIas(weapon, weapon2, weaponIasPrimaryView, weaponIasSecondaryView, totalIas)

            //3. calculate the weapon stuff
            calculateWeaponSpeedModifier(classInt, weapon, weapon2, attackSpeedCalc.isBootSideWeaponPrimary)

            //4. get the total speed for the primary and the secondary weapon
            displayAttackSpeed =
                max(min(100 + sIas + eIasPrimary - weaponSpeedModifierPrimary, 175.0), 15.0)

            // Both speeds add the shared sIas to the weapon's effective IAS, subtract its speed
            // modifier and clamp to 15..175. Example: sIas 0 and 40 IAS give eIas 30, and a
            // modifier of 10 gives 100 + 30 - 10 = 120. The secondary speed depends on
            // weaponSpeedModifierSecondary, which only the two-weapon assassin/barbarian case
            // writes.
            var displayAttackSpeed2 =
                max(min(100 + sIas + eIasSecondary - weaponSpeedModifierSecondary, 175.0), 15.0)

            //MODIFIER
            start = 0
            // for amazon and sorceress apply modifier if skill is attack skill
            if ((classInt == AMAZON || classInt == SORCERESS) && skill.animationType < 2) {
                // START_FRAMES is indexed by weapon type. The value stays in the shared start
                // field, where later branches and calculateBreakpoints read it unless a branch
                // resets it to 0.
                start = START_FRAMES[weapon.weaponType]
            }

            // The rollback branches further down never assign this, so for them it stays 0.0.
            var attackSpeedInFrames: Double//Frames Per Attack
            //*****************************************************
            ///IAS MODIFIER FOR ANIMATION TYPES 0 AND 6 > FRAMES PER ATTACK
            if (((skill.animationType == ANIMATION_STANDARD_SKILL) || (skill.animationType == ANIMATION_BITE)) && (skill.rollbackPercent == 100)) {
                //frames per ATTACK
                frames = getFramesPerDirection(classInt, weapon.weaponType)

                //fixed frame count with a matching second weapon
                if (weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD && isWeapon2BarbarianSword(weapon2)) frames =
                    16

                // The standard skill type and bites take a single pass through
                // calculateFramesPerAttack, using the clamped primary speed and the start chosen
                // above.
                attackSpeedInFrames = calculateFramesPerAttack(
                    frames,
                    displayAttackSpeed,
                    start,
                    attackSpeedCalc,
                    descriptionListener
                )
            } else attackSpeedInFrames = 0.0

            //**************************************************************
            ///IAS MODIFIER FOR ANIMATION TYPE 1, average of both directions
            if ((skill.animationType == ANIMATION_STANDARD) and (skill.rollbackPercent == 100)) {
                // Standard attacks start from direction 0 of the class's frame table. The result
                // may then be averaged with direction 1, halved for the barbarian mercenary and
                // averaged with the second weapon.
                frames = getFramesPerDirection(classInt, weapon.weaponType)

                //fixed frame count with a matching second weapon
                if (weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD && isWeapon2BarbarianSword(weapon2)) frames =
                    16

                // limit starts at 1, and any pass slower than its own result at speed 175 sets it
                // to 0. After all passes, onMaxSpeedAcquired is sent only if no pass was slower,
                // and limit goes back to 1 because it is a shared field read by the next call.
                attackSpeedInFrames = calculateFramesPerAttack(
                    frames,
                    displayAttackSpeed,
                    start, attackSpeedCalc, descriptionListener
                )

                //175 cap check
                if (attackSpeedInFrames > calculateFramesPerAttack(
                        frames,
                        175.0,
                        start, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0
                //average with the frames of the other direction
                if (wereform == UNCHANGED) {
                    // Index 1 picks the second entry of the class's frame array for this weapon
                    // type, and its result is averaged with the first: 14 and 15 frames give 14.5.
                    frames = getFramesPerDirection(
                        classInt,
                        weapon.weaponType,
                        1
                    )

                    //fixed frame count with a matching second weapon
                    if (weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD && isWeapon2BarbarianSword(weapon2)) frames =
                        16

                    val frameFirst = calculateFramesPerAttack(
                        frames,
                        displayAttackSpeed, start, attackSpeedCalc, descriptionListener
                    )

                    val frameFirstAtCap = calculateFramesPerAttack(
                        frames,
                        175.0,
                        start, attackSpeedCalc, descriptionListener
                    )

                    if (frameFirst > frameFirstAtCap) limit = 0
                    attackSpeedInFrames += frameFirst
                    attackSpeedInFrames /= 2
                }
                //halved for the barbarian mercenary
                if (classInt == MERC_BARBARIAN) attackSpeedInFrames /= 2
                // The off-hand in this branch is always timed as a 12-frame animation from start 0
                // at the secondary speed, then averaged in. For example, 14.5 and an off-hand
                // result of 10 give 12.25.
                if (weapon2 != null) {
                    val frameSecond = calculateFramesPerAttack(
                        12, displayAttackSpeed2, 0, attackSpeedCalc, descriptionListener
                    )

                    val frameSecondAtCap = calculateFramesPerAttack(
                        12, 175.0, 0, attackSpeedCalc, descriptionListener
                    )
                    if (frameSecond > frameSecondAtCap) limit = 0

                    attackSpeedInFrames += frameSecond
                    attackSpeedInFrames /= 2
                }
                if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                limit = 1
            }

            //**************************************************************
            /// IAS MODIFIER FOR ANIMATION TYPES 2 TO 5
            if (((skill.animationType >= 2) and (skill.animationType <= 5)) && (skill.rollbackPercent == 100)) {
                // Throws use the class's throwing weapon frames, kicks 13, shields 12 and traps 8;
                // any other type keeps whatever frames holds from earlier work.
                frames = when (skill.animationType) {
                    ANIMATION_THROW -> getFramesPerDirection(classInt, WEAPON_TYPE_THROWING)
                    ANIMATION_KICK -> 13
                    ANIMATION_SHIELD -> 12
                    ANIMATION_LAYING_TRAPS -> 8
                    else -> frames
                }

                // start is 0 here, because the amazon/sorceress start applies only to animation
                // types below 2.
                attackSpeedInFrames = calculateFramesPerAttack(
                    frames,
                    displayAttackSpeed,
                    start, attackSpeedCalc, descriptionListener
                )
            }

            //**************************************************************
            //IAS MODIFIER FOR CASTING ANIMATIONS
            if (((skill.animationType == ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW) and (skill.indexId != SKILL_WHIRLWIND)) && (skill.rollbackPercent == 100)) {
                // Casting frames come from SEQUENCES, using the skill's sequenceIndex row and the
                // weapon type column.
                frames = SEQUENCES[skill.sequenceIndex][weapon.weaponType]

                //fixed frame count with a second weapon
                if ((skill.indexId in 9..12) && (weapon2 != null)) {
                    // Skill indexes 9 to 12 with a second weapon use 16 frames; the result is
                    // halved again at the end of this branch for the same case.
                    frames = 16
                }
                if (classInt == MERC_TOWN_GUARD) {
                    // The town guard mercenary ignores the table and uses 14 frames, and its
                    // result is halved further down.
                    frames = 14
                }

                // Casting ignores any amazon/sorceress start frame, and the reset also leaves
                // start at 0 for calculateBreakpoints.
                start = 0

                // Example: 15 frames at fpaf 256 and speed 100 give 14, and the extra frame makes
                // it 15.
                var castingFrames = calculateFramesPerAttack(
                    frames,
                    displayAttackSpeed, start, attackSpeedCalc, descriptionListener
                )
                //adds one additional frame
                castingFrames += 1

                // Jab for player classes (classInt below 7) keeps a third of the frames. Since
                // castingFrames is a Double, multiplying by 100, dividing by 3 and dividing by 100
                // nets to a plain division, so 15 becomes 5.0.
                if ((skill.indexId == SKILL_JAB) and (classInt < 7)) {
                    castingFrames *= 100
                    castingFrames = castingFrames / 3
                    castingFrames /= 100
                }

                if (classInt == MERC_TOWN_GUARD) {
                    castingFrames /= 2
                }

                //halved for skills 16 to 18
                attackSpeedInFrames =
                    if ((skill.indexId in 16..18)) castingFrames / 2 else castingFrames

                //halved with a second weapon
                if ((skill.indexId in 9..12) && (weapon2 != null)) {
                    // The halvings are separate conditions applied in order: town guard, then
                    // skills 16 to 18, then skills 9 to 12 with two weapons. A town guard using a
                    // skill in 16 to 18 is therefore halved twice.
                    attackSpeedInFrames /= 2
                }
            }

            //**************************************************************
            //IAS modifier for whirlwind (skill)
            if (skill.indexId == SKILL_WHIRLWIND) {
                // Whirlwind times the primary weapon's per-direction frames, fixed at 16 for a
                // two-handed sword, and turns the frames per attack into spin frames through
                // whirlwind().
                frames = getFramesPerDirection(classInt, weapon.weaponType)

                //fixed frame count for weapon type 3
                if (weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD)
                    frames =
                        16

                // The speed here is the raw weapon IAS plus 100 minus the weapon modifier, with no
                // sIas, no effective-IAS conversion and no 15..175 clamp. It also overwrites
                // displayAttackSpeed for the rest of the call.
                displayAttackSpeed =
                    weaponIasPrimaryView + 100.0 - weapon.attackSpeedModifier  //we do not want floor here

                // Example: 16 frames at speed 100 give 16, truncated to Int and mapped to 8 spin
                // frames. Any value above 4, the smallest whirlwind() returns, marks the attack as
                // not at max speed.
                attackSpeedInFrames =
                    whirlwind(
                        calculateFramesPerAttack(
                            frames,
                            displayAttackSpeed,
                            start,
                            attackSpeedCalc,
                            descriptionListener
                        ).toInt()
                    )
                        .toDouble()

                //check whatever is lowest able to be displayed
                if (attackSpeedInFrames > 4) limit = 0

                //unarmed uses a fixed frame count
                if ( weapon.weaponType == WEAPON_TYPE_UNARMED) {
                    descriptionListener?.onMaxSpeedAcquired()
                    // Unarmed reports max speed at once and replaces the computed value with 10; a
                    // second weapon below still adds to it.
                    attackSpeedInFrames = 10.0
                }

                if (weapon2 != null) {
                    // The second pass takes its frame count from the primary weapon's type,
                    // switches to 16 when the second weapon is a two-handed sword, and uses the
                    // second weapon's IAS and modifier for the speed.
                    frames = getFramesPerDirection(classInt, weapon.weaponType)

                    //fixed frame count for weapon type 3
                    if (weapon2.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD)
                        frames =
                            16

                    displayAttackSpeed = weaponIasSecondaryView + 100.0 - weapon2.attackSpeedModifier

                    val frameSecond =
                        whirlwind(
                            calculateFramesPerAttack(
                                frames,
                                displayAttackSpeed,
                                start,
                                attackSpeedCalc,
                                descriptionListener
                            ).toInt()
                        )
                            .toDouble()

                    if (frameSecond > 4) limit = 0

                    attackSpeedInFrames += frameSecond
                    // The sum of both spin counts is divided by 4: spins of 8 and 6 give 3.5.
                    attackSpeedInFrames /= 4
                }
                if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                limit = 1
            }

            //**************************************************************
            //IAS modifier for skills with rollback attacks
            if (skill.rollbackPercent == 0) {
                // Dragon talon times four 4-frame kick hits and one 13-frame final hit, all from
                // start 0. The kick count gets one extra frame and is repeated four times in the
                // string.
                if (skill.indexId == SKILL_DRAGON_TALON) {
                    _rollback1 = calculateFramesPerAttack(
                        4, displayAttackSpeed, 0, attackSpeedCalc, descriptionListener
                    ).toInt()

                    _rollback1 += 1//adjust frames

                    _rollback3 = calculateFramesPerAttack(
                        13, displayAttackSpeed, 0, attackSpeedCalc, descriptionListener
                    ).toInt()

                    // Only a final-hit count of exactly 7 reports max speed for this skill; no
                    // limit check is made here.
                    if (_rollback3 == 7) descriptionListener?.onMaxSpeedAcquired()

                    descriptionListener?.onMultiAttackFrames("$_rollback1/$_rollback1/$_rollback1/$_rollback1/$_rollback3")

                    // Attacks per second average the five hits. With 5-frame kicks and a 9-frame
                    // final hit, (20 + 9) / 5 = 5.8, 2500 / 5.8 = 431.03, and dividing by 100
                    // gives 4.31.
                    descriptionListener?.onAttacksPerSecond((2500 / ((_rollback1 * 4 + _rollback3) / 5.0)) / 100)
                }

                // Fury times four hits from start 0 with one extra frame and a last hit with start
                // 1. In werewolf form, that start value selects the 13-frame animation in
                // calculateFramesPerAttack instead of the 7-frame one.
                if (skill.indexId == SKILL_FURY) {
                    frames = getFramesPerDirection(classInt, weapon.weaponType)
                    _rollback1 = calculateFramesPerAttack(
                        frames, displayAttackSpeed, 0, attackSpeedCalc, descriptionListener
                    ).toInt()

                    if (_rollback1 > calculateFramesPerAttack(
                            frames, 175.0, 0, attackSpeedCalc, descriptionListener
                        )
                    ) limit = 0

                    _rollback1 += 1//adjust frames

                    _rollback3 = calculateFramesPerAttack(
                        frames, displayAttackSpeed, 1, attackSpeedCalc, descriptionListener
                    ).toInt()

                    if (_rollback3 > calculateFramesPerAttack(
                            frames, 175.0, 1, attackSpeedCalc, descriptionListener
                        )
                    ) limit = 0

                    if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                    limit = 1

                    descriptionListener?.onMultiAttackFrames("$_rollback1/$_rollback1/$_rollback1/$_rollback1/$_rollback3")

                    descriptionListener?.onAttacksPerSecond((2500 / ((_rollback1 * 4 + _rollback3) / 5.0)) / 100)
                }

                if (skill.indexId == SKILL_ZEAL) {
                    // Zeal times the first hit with ACTION_FRAMES for weapon type and class at the
                    // current start, and the middle three with the same frames from start 0; both
                    // counts get one extra frame. The last hit uses the full per-direction count.
                    frames = ACTION_FRAMES[weapon.weaponType][classInt]

                    //fixed frame count with a second weapon
                    if ((weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && (weapon2 != null)) {
                        frames = 7
                    }
                    _rollback1 = calculateFramesPerAttack(
                        frames, displayAttackSpeed, start, attackSpeedCalc, descriptionListener
                    ).toInt()

                    if (_rollback1 > calculateFramesPerAttack(
                            frames, 175.0, start, attackSpeedCalc, descriptionListener
                        )
                    ) limit = 0

                    _rollback1 += 1//adjust frames

                    _rollback2 = calculateFramesPerAttack(
                        frames, displayAttackSpeed, 0, attackSpeedCalc, descriptionListener
                    ).toInt()

                    if (_rollback2 > calculateFramesPerAttack(
                            frames, 175.0, 0, attackSpeedCalc, descriptionListener
                        )
                    ) limit = 0

                    _rollback2 += 1//adjust frames
                    frames = getFramesPerDirection(classInt, weapon.weaponType)

                    //fixed frame count with a second weapon
                    if ((weapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && (weapon2 != null)) {
                        frames = 16
                    }
                    _rollback3 = calculateFramesPerAttack(
                        frames, displayAttackSpeed, 0, attackSpeedCalc, descriptionListener
                    ).toInt()

                    if (_rollback3 > calculateFramesPerAttack(
                            frames, 175.0, 0, attackSpeedCalc, descriptionListener
                        )
                    ) limit = 0

                    if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                    limit = 1

                    // The string lists the first hit, the middle hit three times and the last hit,
                    // for example 6/5/5/5/12.
                    descriptionListener?.onMultiAttackFrames("$_rollback1/$_rollback2/$_rollback2/$_rollback2/$_rollback3")

                    if (skill.indexId == SKILL_ZEAL) {
                        // Weights are 1, 3 and 1 over five hits. With 6, 5 and 12 that gives (6 +
                        // 15 + 12) / 5 = 6.6 frames and 2500 / 6.6 / 100 = 3.79 attacks per
                        // second.
                        descriptionListener?.onAttacksPerSecond((2500 / ((_rollback1 + _rollback2 * 3 + _rollback3) / 5.0)) / 100)
                    }
                }
            }

            //**************************************************************
            //IAS modifier for divine storm (skill)
            if (skill.rollbackPercent == 50) {//Divine storm
                // Divine storm chains five hits. Each of the first four starts at a rollback frame
                // derived from the previous hit, and the fifth uses the per-direction frames.
                // Speed is limited to 149, and each hit is compared with its count at 149 rather
                // than 175.
                frames = ACTION_FRAMES[weapon.weaponType][classInt]
                var displayAttackSpeedLimited = displayAttackSpeed

                if (displayAttackSpeedLimited > 149) {
                    displayAttackSpeedLimited = 149.0
                }

                _rollback1 = calculateFramesPerAttack(
                    frames, displayAttackSpeedLimited, start, attackSpeedCalc, descriptionListener
                ).toInt()
                if (_rollback1 > calculateFramesPerAttack(
                        frames, 149.0, start, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback1 += 1//adjust frames

                // rollbackframe = floor(floor((previous start * 256 + floor(speed * 256 / 100) *
                // hit frames) / 256) * rollbackPercent / 100). With start 0, speed 100 and a first
                // hit of 8 frames: 256 * 8 = 2048, divided by 256 is 8, and 8 * 50 / 100 gives 4,
                // where the second hit starts.
                rollbackframe = floor(floor((start * 256 + floor(displayAttackSpeedLimited * 256 / 100) * _rollback1) / 256) * skill.rollbackPercent / 100).toInt()

                _rollback2 = calculateFramesPerAttack(
                    frames, displayAttackSpeedLimited, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()
                if (_rollback2 > calculateFramesPerAttack(
                        frames, 149.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback2 += 1//adjust frames
                // Each following hit feeds the previous rollback frame back into the same formula,
                // so the start points build up along the chain.
                rollbackframe = floor(floor((rollbackframe * 256 + floor(displayAttackSpeedLimited * 256 / 100) * _rollback2) / 256) * skill.rollbackPercent / 100).toInt()
                _rollback3 = calculateFramesPerAttack(
                    frames, displayAttackSpeedLimited, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()

                if (_rollback3 > calculateFramesPerAttack(
                        frames, 149.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback3 += 1//adjust frames
                rollbackframe = floor(floor((rollbackframe * 256 + floor(displayAttackSpeedLimited * 256 / 100) * _rollback3) / 256) * skill.rollbackPercent / 100).toInt()
                _rollback4 = calculateFramesPerAttack(
                    frames, displayAttackSpeedLimited, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()

                if (_rollback4 > calculateFramesPerAttack(
                        frames, 149.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback4 += 1//adjust frames
                // The fifth hit switches frames to the per-direction count, and the shared field
                // keeps that value after the call.
                frames =
                    getFramesPerDirection(classInt, weapon.weaponType)
                rollbackframe = floor(floor((rollbackframe * 256 + floor(displayAttackSpeedLimited * 256 / 100) * _rollback4) / 256) * skill.rollbackPercent / 100).toInt()
                _rollback5 = calculateFramesPerAttack(
                    frames, displayAttackSpeedLimited, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()

                if (_rollback5 > calculateFramesPerAttack(
                        frames, 149.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                // When the second and third hits come out at 5 and 4, the third is replaced by 5
                // and the fifth by 13 before reporting.
                if ((_rollback2 == 5) && (_rollback3 == 4)) {
                    _rollback3 = 5
                    _rollback5 = 13
                }

                if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                limit = 1

                descriptionListener?.onMultiAttackFrames("$_rollback1/$_rollback2/$_rollback3/$_rollback4/$_rollback5")

                // Weights are 1, 1, 4, 3 and 1 over ten. Hits of 8, 6, 6, 6 and 14 give (8 + 6 +
                // 24 + 18 + 14) / 10 = 7.0 frames and 3.57 attacks per second.
                descriptionListener?.onAttacksPerSecond((2500 / ((_rollback1 + _rollback2 + _rollback3 * 4 + _rollback4 * 3 + _rollback5) / 10.0)) / 100)
            }

            //**************************************************************
            //IAS modifier for skills with a rollback of 40 percent
            if (skill.rollbackPercent == 40) {
                // This three-hit chain for rollbackPercent 40 times the first two hits with
                // ACTION_FRAMES, using rollback starts built as in the divine storm branch, and
                // the third with per-direction frames. It compares against 175 rather than 149.
                frames = ACTION_FRAMES[weapon.weaponType][classInt]
                _rollback1 = calculateFramesPerAttack(
                    frames, displayAttackSpeed, start, attackSpeedCalc, descriptionListener
                ).toInt()
                if (_rollback1 > calculateFramesPerAttack(
                        frames, 175.0, start, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback1 += 1//adjust frames
                // Example with start 0, speed 120 and a first hit of 7 frames: floor(307.2) = 307,
                // 307 * 7 = 2149, floor(2149 / 256) = 8, and 8 * 40 / 100 = 3.2 floors to 3.
                rollbackframe = floor(floor((start * 256 + floor(displayAttackSpeed * 256 / 100) * _rollback1) / 256) * skill.rollbackPercent / 100).toInt()
                _rollback2 = calculateFramesPerAttack(
                    frames, displayAttackSpeed, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()
                if (_rollback2 > calculateFramesPerAttack(
                        frames, 175.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                _rollback2 += 1//adjust frames
                frames =
                    getFramesPerDirection(classInt, weapon.weaponType)
                rollbackframe = floor(floor((rollbackframe * 256 + floor(displayAttackSpeed * 256 / 100) * _rollback2) / 256) * skill.rollbackPercent / 100).toInt()

                _rollback3 = calculateFramesPerAttack(
                    frames, displayAttackSpeed, rollbackframe, attackSpeedCalc, descriptionListener
                ).toInt()
                if (_rollback3 > calculateFramesPerAttack(
                        frames, 175.0, rollbackframe, attackSpeedCalc, descriptionListener
                    )
                ) limit = 0

                if (limit == 1) descriptionListener?.onMaxSpeedAcquired()
                limit = 1

                descriptionListener?.onMultiAttackFrames("$_rollback1/$_rollback2/$_rollback3")

                // The sum of the three hits is halved: 7, 6 and 12 give 25 / 2 = 12.5 frames and
                // 2.0 attacks per second.
                descriptionListener?.onAttacksPerSecond((2500 / ((_rollback1 + _rollback2 + _rollback3) / 2.0)) / 100)
            }

            //**************************************************************
            //FRAMES PER ATTACK #2 and APS
            if (skill.rollbackPercent == 100) {
                // The single frame count is reported as the Double's text, so 14 frames appear as
                // 14.0.
                descriptionListener?.onMultiAttackFrames(attackSpeedInFrames.toString())

                // Example: 14 frames give 2500 / 14 / 100 = 1.79 attacks per second; a fraction
                // from averaging, such as 12.25, passes straight through.
                descriptionListener?.onAttacksPerSecond(2500 / attackSpeedInFrames / 100)

                ///Second hits on aps
                if (classInt > 6) {//2 Hits for merc
                    // Mercenaries (classInt above 6) get a second report with two frames added.
                    // The town guard jab and the barbarian mercenary standard attack then get
                    // another report with one frame added, so the listener receives these values
                    // in that order.
                    descriptionListener?.onAttacksPerSecond((2500 / (2 + attackSpeedInFrames)) / 100)
                }
                if ((((classInt == MERC_TOWN_GUARD) && skill.indexId == SKILL_JAB)) || ((classInt == MERC_BARBARIAN) and ((skill.indexId == SKILL_STANDARD_ATTACK)))) {
                    descriptionListener?.onAttacksPerSecond((2500 / (1 + attackSpeedInFrames)) / 100)
                }
                //multi class spit nonsense
                if ((wereform > UNCHANGED) && (weapon2 != null) and (skill.indexId == SKILL_STANDARD_ATTACK)) {
                    // A wereform with a second weapon on standard attack follows the earlier
                    // reports with a message and 0.0 attacks per second; the returned frame count
                    // is unchanged.
                    descriptionListener?.onMultiAttackFrames("Calculation makes no sense")
                    descriptionListener?.onAttacksPerSecond(0.0)
                }
            }
            return attackSpeedInFrames//return everything
        }

        /**
         * Looks up the weapon type's row in WEAPON_TYPES and returns the entry at indexForClass
         * from the selected class's array; index 1 is the second direction used when standard
         * attacks are averaged. Any classInt not matched falls to mercBarbarian.
         */
        private fun getFramesPerDirection(
            classInt: Int,
            weaponType: Int,
            indexForClass: Int = 0
        ): Int {
            val weaponTypeRaw = WEAPON_TYPES[weaponType]
            return when (classInt) {
                AMAZON -> weaponTypeRaw.amazon[indexForClass]
                ASSASSIN -> weaponTypeRaw.assassin[indexForClass]
                BARBARIAN -> weaponTypeRaw.barbarian[indexForClass]
                DRUID -> weaponTypeRaw.druid[indexForClass]
                NECROMANCER -> weaponTypeRaw.necromancer[indexForClass]
                PALADIN -> weaponTypeRaw.paladin[indexForClass]
                SORCERESS -> weaponTypeRaw.sorceress[indexForClass]
                MERC_ROGUE -> weaponTypeRaw.mercRogue[indexForClass]
                MERC_TOWN_GUARD -> weaponTypeRaw.mercTownGuard[indexForClass]
                else -> weaponTypeRaw.mercBarbarian[indexForClass]
            }
        }

        /**
         * Writes sIas. The aura and skill factors are summed, the werewolf factor counts only in
         * werewolf form, and holy freeze is subtracted. Example: fanaticism 35 with no other
         * factors gives 35, and decrepify takes it to -15.
         */
        private fun calculateIas(fanaticism: Int, frenzy: Int, wolfIas: Int, burstOfSpeed: Int, holyFreeze: Int, decrepify: Boolean, classInt: Int, wereformInt: Int, skill: Skill) {
            val werewolfIas = if (wereformInt == WEREWOLF) wolfIas else 0
            sIas = (fanaticism + frenzy + werewolfIas + burstOfSpeed - holyFreeze).toDouble()

            //Decrepify exception
            if (decrepify) {
                sIas -= 50
            }

            //skill 16 exception
            if (skill.indexId == SKILL_DOUBLE_SWING) {
                sIas += 50
            }

            //skill 13 exception
            if (skill.indexId == SKILL_DRAGON_TAIL) {
                sIas -= 40
            }

            //cast modifier for player classes
            if (skill.animationType == ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW && classInt < 7) {
                // Player classes (classInt below 7) lose 30 on the casting/two-handed animation
                // type; mercenaries do not.
                sIas -= 30
            }
        }

        /**
         * Writes iasPrimary, iasSecondary and their effective values. computeValues passes
         * totalIas as iasOffWeapon, so each weapon's IAS is its own value plus the off-weapon
         * total. iasSecondary is written only with a second weapon, and iasPrimary is left
         * unchanged when none of the three conditions holds; both then keep values from an earlier
         * call.
         */
        private fun calculateEIas(weapon: Weapon, weapon2: Weapon?, ias1: Int, ias2: Int?, iasOffWeapon: Int) {
            //PRIMARY WEAPON RATIO
            if (weapon.weaponType == WEAPON_TYPE_UNARMED)
                iasPrimary = iasOffWeapon.toDouble()

            if (weapon.weaponType > 0 && weapon2 == null)
                iasPrimary = (ias1  + iasOffWeapon).toDouble()

            if (weapon2 != null) {
                iasPrimary = (ias1 + iasOffWeapon).toDouble()
                iasSecondary = ((ias2 ?: 0) + iasOffWeapon).toDouble()
            }

            // Effective IAS is floor(ias * 120 / (ias + 120)): 40 gives 30 and 120 gives 60, and
            // for non-negative IAS it stays below 120. calculateBreakpoints inverts it as ias =
            // 120 * e / (120 - e).
            eIasPrimary = floor(iasPrimary * 120 / (iasPrimary + 120))
            eIasSecondary = floor(iasSecondary * 120 / (iasSecondary + 120))
        }

        /**
         * Writes weaponSpeedModifierPrimary for every class, but weaponSpeedModifierSecondary only
         * for an assassin or barbarian with two weapons; otherwise the secondary keeps its earlier
         * value.
         */
        private fun calculateWeaponSpeedModifier(classSelected: Int, weapon: Weapon, weapon2: Weapon?, isBootSideWeaponPrimary: Boolean) {
            if (classSelected != ASSASSIN && classSelected != BARBARIAN) {
                weaponSpeedModifierPrimary = weapon.attackSpeedModifier.toDouble()
            }
            if ((classSelected == ASSASSIN || classSelected == BARBARIAN) && weapon2 == null) {
                weaponSpeedModifierPrimary = weapon.attackSpeedModifier.toDouble()
            }
            if ((classSelected == ASSASSIN || classSelected == BARBARIAN) && weapon2 != null) {
                if (isBootSideWeaponPrimary) {
                    weaponSpeedModifierPrimary = ((weapon.attackSpeedModifier + weapon2.attackSpeedModifier) / 2).toDouble()
                    weaponSpeedModifierSecondary = weaponSpeedModifierPrimary + weapon2.attackSpeedModifier - weapon.attackSpeedModifier
                }
                else {
                    weaponSpeedModifierSecondary = ((weapon.attackSpeedModifier + weapon2.attackSpeedModifier) / 2).toDouble()
                    weaponSpeedModifierPrimary = weaponSpeedModifierSecondary + weapon.attackSpeedModifier - weapon2.attackSpeedModifier
                }
            }
        }

        //BURST OF SPEED
        private fun getBurstOfSpeedFactor(level: Int): Int {
            // Every skill factor is floor(floor(110 * level / (6 + level)) * k / 100) + base, and
            // level 0 returns 0. Here k is 45 and base 15: level 1 gives floor(110 / 7) = 15,
            // floor(6.75) = 6, plus 15 = 21.
            return if (level == 0) {
                level
            } else (floor(floor(110.0 * level / (6 + level)) * 45 / 100) + 15).toInt()
        }

        //FANATICISM
        private fun getFanaticismFactor(level: Int): Int {
            // k 30, base 10: level 20 gives floor(84.6) = 84, floor(25.2) = 25, plus 10 = 35.
            return if (level == 0) {
                level
            } else (floor(floor(110.0 * level / (6 + level)) * 30 / 100) + 10).toInt()
        }

        //FRENZY
        private fun getFrenzyFactor(level: Int): Int {
            // k 50 with no base: level 20 gives 84, then floor(42.0) = 42.
            return if (level == 0) {
                level
            } else (floor(floor(110.0 * level / (6 + level)) * 50 / 100) + 0).toInt()
        }

        //WEREWOLF
        private fun getWerewolfFactor(level: Int): Int {
            // k 70, base 10: level 20 gives 84, floor(58.8) = 58, plus 10 = 68.
            return if (level == 0) {
                level
            } else (floor(floor(110.0 * level / (6 + level)) * 70 / 100) + 10).toInt()
        }

        //HOLY FREEZE
        private fun getHolyFreezeFactor(level: Int): Int {
            // k 35, base 25: level 20 gives 84, floor(29.4) = 29, plus 25 = 54, which calculateIas
            // subtracts from sIas.
            return if (level == 0) {
                level
            } else (floor(floor(110.0 * level / (6 + level)) * 35 / 100) + 25).toInt()
        }

        /**
         * True when the second weapon exists and is a two-handed sword or a one-handed swinging
         * weapon; callers then fix a two-handed sword's frame count at 16, or at 7 for the first
         * rollback-0 hits.
         */
        private fun isWeapon2BarbarianSword(weapon2: Weapon?): Boolean {
            return (weapon2 != null && weapon2.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) || (weapon2 != null && weapon2.weaponType == WEAPON_TYPE_ONE_HANDED_SWINGING)
        }

        	//**************************************************************************************
            //**************************************************************************************
            //**** Breakpoints ********************************************************************
            //**************************************************************************************
            //**************************************************************************************

            fun calculateBreakpoints(
                attackSpeedCalc: AttackSpeedCalculation
            ): TableBreakpoints {
                //common properties
                val classSelected = attackSpeedCalc.classInt
                val primaryWeapon = attackSpeedCalc.primaryWeapon
                val secondaryWeapon = attackSpeedCalc.secondaryWeapon
                val skill = SKILLS[attackSpeedCalc.skill ?: 0]
                val wereformSelected = attackSpeedCalc.wereform
                var totalIas = attackSpeedCalc.totalIas
                val weaponIasPrimaryView = attackSpeedCalc.primaryWeaponIas


                //frames added per attack in the APS calculation
                var extraFramesPerAttack = 0

                // Runs first with no listener, so sIas, iasPrimary, iasSecondary, both weapon
                // modifiers, frames and start hold this setup's values. Several loops below read
                // frames and start without setting them.
                computeValues(attackSpeedCalc,null)

                // With cap 0, calculateFramesPerAttack skips its max-speed check for every loop
                // call; cap is set back to 1 before returning.
                cap = 0//setting limiter off

                //clear the breakpoints by that frames list as we will fill them up again below
                breakpoints.clear()
                breakpoints1.clear()
                breakpoints2.clear()
                breakpointsAps.clear()

                //**************************************************************
                // BREAK POINTS COMPUTATION########
                // max IAS of 175 is plateau
                if (wereformSelected == UNCHANGED) {//wereform is not selected

                    //Creating anchor point at 100 + sIas - weaponSpeedModifier
                    val minIas = max(
                        (100.0 + sIas - weaponSpeedModifierPrimary).toInt(), 15
                    )
                    // AttackSpeedInFrames holds the last recorded count and AttackSpeedInFrames2
                    // the current one. Starting at 0.0 makes the first speed with a non-zero count
                    // produce an entry.
                    var AttackSpeedInFrames = 0.0
                    var AttackSpeedInFrames2 = 0.0
                    if ((((skill.animationType == ANIMATION_STANDARD_SKILL) || (skill.animationType == ANIMATION_THROW) || (skill.animationType == ANIMATION_KICK) || (skill.animationType == ANIMATION_SHIELD) || (skill.animationType == ANIMATION_LAYING_TRAPS)))
                        && (skill.rollbackPercent == 100)
                    ) {
                        // js is the total speed, from the anchor up to 175; each step re-times the
                        // animation with the frames and start left by computeValues.
                        for (js in minIas..175) {
                            AttackSpeedInFrames2 = calculateFramesPerAttack(
                                frames, js.toDouble(),  start, attackSpeedCalc, null
                            )
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {//recording only if frames are different
                                val iasAttack = (js - 100).toDouble()
                                // e = js - 100 - sIas + modifier is the effective IAS that speed
                                // js needs. At 120 or more the inversion would divide by zero or
                                // go negative, so no entry is recorded and the last count is not
                                // updated.
                                if (iasAttack - sIas + weaponSpeedModifierPrimary < 120) {//other way is divide by 0, which is illegal
                                    // Inverts the effective IAS formula. With sIas 0 and modifier
                                    // 0, js 130 gives e = 30 and ceil(3600 / 90) = 40 IAS,
                                    // matching calculateEIas, where 40 IAS gives 30.
                                    breakpoints.add(
                                        doubleArrayOf(
                                        ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary))),
                                        AttackSpeedInFrames2
                                        )
                                    )
                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                        }
                    }

                    //Animation type 1 with one weapon > Frames Per Attack Breakpoints
                    if (skill.animationType == ANIMATION_STANDARD && secondaryWeapon == null && skill.rollbackPercent == 100) {
                        // For a single-weapon standard attack, each speed times both directions,
                        // averages them and halves the result for the barbarian mercenary, as
                        // computeValues does without the second-weapon pass.
                        for (js in minIas..175) {
                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType)

                            //fixed frame count with a matching second weapon
                            if ((primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && isWeapon2BarbarianSword(secondaryWeapon)) frames = 16

                            val attackspeedinframes1a = calculateFramesPerAttack(
                                frames, js.toDouble(), start, attackSpeedCalc, null
                            )

                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType, 1)

                            //fixed frame count with a matching second weapon
                            if ((primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && isWeapon2BarbarianSword(secondaryWeapon)) frames = 16

                            val attackspeedinframes1b = calculateFramesPerAttack(
                                frames, js.toDouble(), start, attackSpeedCalc, null
                            )

                            AttackSpeedInFrames2 = (attackspeedinframes1a + attackspeedinframes1b) / 2

                            if (classSelected == MERC_BARBARIAN) AttackSpeedInFrames2 /= 2
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                if (iasAttack - sIas + weaponSpeedModifierPrimary < 120) {
                                    breakpoints.add(doubleArrayOf(
                                        ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary))),
                                        AttackSpeedInFrames2
                                        )
                                    )

                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                        }
                    }

                    //Animation type 1 with two weapons > Frames Per Attack Breakpoints
                    if (skill.animationType == ANIMATION_STANDARD && secondaryWeapon != null && skill.rollbackPercent == 100) {
                        // With two weapons, the primary's averaged directions at start 0 go into
                        // breakpoints1 and the off-hand's 12-frame counts into breakpoints2. Each
                        // is keyed by IAS minus that weapon's current IAS, and the merge below
                        // combines them into breakpoints.
                        for (js in minIas..175) {
                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType)

                            //fixed frame count with a matching second weapon
                            if ((primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && isWeapon2BarbarianSword(secondaryWeapon)) frames = 16

                            var attackspeedinframes1a = calculateFramesPerAttack(
                                frames, js.toDouble() , 0, attackSpeedCalc, null
                            )
                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType, 1)

                            //fixed frame count with a matching second weapon
                            if (primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD && isWeapon2BarbarianSword(secondaryWeapon)) frames = 16

                            var attackspeedinframes1b = calculateFramesPerAttack(
                                frames, js.toDouble(), 0, attackSpeedCalc, null
                            )

                            AttackSpeedInFrames2 = (attackspeedinframes1a + attackspeedinframes1b) / 2

                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                if (iasAttack - sIas + weaponSpeedModifierPrimary < 120) {
                                    // Subtracting iasPrimary makes the key relative to the IAS the
                                    // primary side already has, so speeds below the current one
                                    // give negative keys.
                                    breakpoints1.add(
                                        doubleArrayOf(
                                        ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary))) - iasPrimary,
                                        AttackSpeedInFrames2
                                    )
                                    )
                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                            // Runs after every speed. A leading 0 entry is dropped while the next
                            // key is still negative, and a negative first key is raised to 0, so
                            // the list starts at the last count reachable with no extra IAS.
                            if ((breakpoints1.size > 1) && (breakpoints1[1][0] < 0) && (breakpoints1[0][0] == 0.0)) breakpoints1.removeAt(0)
                            if (breakpoints1.size > 0) if (breakpoints1[0][0] < 0) breakpoints1[0][0] = 0.0
                        }
                        AttackSpeedInFrames = 0.0
                        // The same loop for the off-hand, using the secondary modifier and
                        // iasSecondary.
                        for (js in minIas..175) {
                            AttackSpeedInFrames2 = calculateFramesPerAttack(
                                12, js.toDouble(), 0, attackSpeedCalc, null
                            )
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                if (iasAttack - sIas + weaponSpeedModifierSecondary < 120) {
                                    breakpoints2.add(
                                        doubleArrayOf(
                                        ceil(((iasAttack - sIas + weaponSpeedModifierSecondary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierSecondary))) - iasSecondary,
                                        AttackSpeedInFrames2
                                        )
                                    )
                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                            if ((breakpoints2.size > 1) && (breakpoints2[1][0] < 0) && (breakpoints2[0][0] == 0.0)) breakpoints2.removeAt(0)
                            if (breakpoints2.size > 0) if (breakpoints2[0][0] < 0) breakpoints2[0][0] = 0.0
                        }
                        // comboJS is the larger of the two lists' last keys, the extra IAS at
                        // which both have reached their final counts.
                        val comboJS = max(
                            breakpoints1[breakpoints1.size - 1][0],
                            breakpoints2[breakpoints2.size - 1][0]
                        ).toInt()
                        if (comboJS >= 0) {
                            // Walks extra IAS from 0 to comboJS and advances a list whenever its
                            // next key equals js, so index 0 holds the count in effect. An entry
                            // averaging both current counts is added when either list has a key at
                            // js; keys 0 and 12 in one list and 0 and 20 in the other give entries
                            // at 0, 12 and 20.
                            for (js in 0..comboJS) {
                                if ((breakpoints1.size > 1) && (breakpoints1[1][0] == js.toDouble())) breakpoints1.removeAt(
                                    0
                                )
                                if ((breakpoints2.size > 1) && (breakpoints2[1][0] == js.toDouble())) breakpoints2.removeAt(
                                    0
                                )
                                if ((breakpoints1[0][0] == js.toDouble()) || (breakpoints2[0][0] == js.toDouble())) {
                                    breakpoints.add(
                                        doubleArrayOf(js.toDouble(), ((breakpoints1[0][1] + breakpoints2[0][1]) / 2))
                                    )
                                }
                            }
                        }
                    }

                    //casting animations
                    if (skill.animationType == ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW && skill.indexId != SKILL_WHIRLWIND) {
                        // For casts, frames is whatever computeValues left, timed from start 0
                        // plus one frame. The result is then divided as computeValues does, except
                        // that the jab division applies to the amazon only.
                        for (js in minIas..175) {
                            AttackSpeedInFrames2 = calculateFramesPerAttack(
                                frames,
                                js.toDouble(), 0, attackSpeedCalc, null
                            )
                            //adds one frame
                            AttackSpeedInFrames2 += 1
                            if ((skill.indexId == SKILL_JAB) && (classSelected == AMAZON)) {
                                AttackSpeedInFrames2 *= 100
                                AttackSpeedInFrames2 = AttackSpeedInFrames2 / 3
                                AttackSpeedInFrames2 /= 100
                            }
                            if (classSelected == MERC_TOWN_GUARD) AttackSpeedInFrames2 /= 2
                            if ((skill.indexId > 15) && (skill.indexId < 19)) AttackSpeedInFrames2 /= 2
                            //halved with a second weapon
                            if ((skill.indexId > 8) && (skill.indexId < 13) && (secondaryWeapon != null)) AttackSpeedInFrames2 /= 2
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                if (iasAttack - sIas + weaponSpeedModifierPrimary < 120) {
                                    breakpoints.add(
                                        doubleArrayOf(
                                        ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary))),
                                        AttackSpeedInFrames2
                                    )
                                    )
                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                        }
                    }

                    //Whirlwind breakpoints
                    if (skill.indexId == SKILL_WHIRLWIND) {
                        // Whirlwind starts at 100 + iasPrimary - totalIas - modifier, the raw
                        // weapon speed computeValues used. Each entry is keyed by js - 100 +
                        // modifier, the weapon IAS itself, with no effective-IAS inversion and no
                        // 120 check.
                        for (js in (100.0 + iasPrimary - totalIas - weaponSpeedModifierPrimary).toInt()..175) {
                            AttackSpeedInFrames2 = whirlwind(calculateFramesPerAttack(
                                frames, js.toDouble() , 0, attackSpeedCalc, null).toInt()).toDouble()
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                breakpoints.add(
                                    doubleArrayOf(
                                    ((js - 100 + weaponSpeedModifierPrimary)),
                                    AttackSpeedInFrames2
                                )
                                )
                                AttackSpeedInFrames = AttackSpeedInFrames2
                            }
                        }
                    }

                    //FRAME SETUP ("frames" needs to be reset every iteration)-----------
                    if (skill.rollbackPercent == 0) {
                        // For rollback-0 skills, each speed times the first hit at the current
                        // start and the middle hits from start 0, both plus one frame, then the
                        // long last hit. Dragon talon switches between 4 and 13 frames and zeal
                        // between ACTION_FRAMES and per-direction frames; for fury, apart from the
                        // two-handed sword case, frames keeps what computeValues set.
                        for (js in minIas..175) {
                            if (skill.indexId == SKILL_DRAGON_TALON) frames = 4
                            if (skill.indexId == SKILL_ZEAL) frames = ACTION_FRAMES[primaryWeapon.weaponType][classSelected]
                            //fixed frame count with a matching second weapon
                            if ((primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && isWeapon2BarbarianSword(secondaryWeapon)) {
                                frames = 7
                            }
                            _rollback1 = calculateFramesPerAttack(
                                frames, js.toDouble(), start, attackSpeedCalc, null
                            ).toInt()
                            _rollback1 += 1//adjust frames

                            _rollback2 = calculateFramesPerAttack(
                                frames, js.toDouble(), 0, attackSpeedCalc, null
                            ).toInt()
                            _rollback2 += 1//adjust frames
                            if (skill.indexId == SKILL_DRAGON_TALON) frames = 13
                            if (skill.indexId == SKILL_ZEAL) frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType)

                            //fixed frame count with a matching second weapon
                            if ((primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) && isWeapon2BarbarianSword(secondaryWeapon)) {
                                frames = 16
                            }
                            _rollback3 = calculateFramesPerAttack(
                                frames, js.toDouble(), 0, attackSpeedCalc, null
                            ).toInt()
                            // The total of the three counts only detects a change; an entry is
                            // added when it differs from the last recorded total.
                            AttackSpeedInFrames2 = ((_rollback1 + _rollback2) + _rollback3).toDouble()

                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                if (iasAttack - sIas + weaponSpeedModifierPrimary < 120) {
                                    val iasNeeded = ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary)))
                                    // Each entry holds the IAS key followed by the first hit, the
                                    // middle hit three times and the last hit, the same layout as
                                    // the zeal string in computeValues.
                                    breakpoints.add(
                                        doubleArrayOf(iasNeeded, _rollback1.toDouble(), _rollback2.toDouble(), _rollback2.toDouble(), _rollback2.toDouble(), _rollback3.toDouble())
                                    )
                                    // Uses the 1, 3 and 1 weighting for every rollback-0 skill,
                                    // stored at the same index as its entry.
                                    breakpointsAps.add(
                                        (2500 / ((_rollback1 + _rollback2 * 3 + _rollback3) / 5.0)) / 100
                                    )
                                    AttackSpeedInFrames = AttackSpeedInFrames2
                                }
                            }
                        }
                    }

                    //Divine Storm Table stuff
                    if (skill.rollbackPercent == 50) {
                        // The divine storm table stops at 149, matching the limit in
                        // computeValues. frames is reset at the top of each speed because the
                        // fifth hit switches it to the per-direction count.
                        for (js in minIas..149) {
                            frames = ACTION_FRAMES[primaryWeapon.weaponType][classSelected]
                            _rollback1 = calculateFramesPerAttack(
                                frames, js.toDouble(), start, attackSpeedCalc, null
                            ).toInt()
                            _rollback1 += 1//adjust frames
                            // Builds the same rollback chain as the divine storm branch of
                            // computeValues, with js standing in directly for the limited speed.
                            rollbackframe = floor(floor((start * 256 + floor(256.0 * js / 100) * _rollback1) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback2 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            _rollback2 += 1//adjust frames
                            rollbackframe = floor(floor((rollbackframe * 256 + floor(256.0 * js / 100) * _rollback2) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback3 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            _rollback3 += 1//adjust frames
                            rollbackframe = floor(floor((rollbackframe * 256 + floor(256.0 * js / 100) * _rollback3) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback4 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            _rollback4 += 1//adjust frames
                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType, 0)
                            rollbackframe = floor(floor((rollbackframe * 256 + floor(256.0 * js / 100) * _rollback4) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback5 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            // The total is updated only when two neighbouring middle hits are
                            // equal. Otherwise AttackSpeedInFrames2 keeps its previous value,
                            // which once recorded equals AttackSpeedInFrames, so no entry is added
                            // for this speed.
                            if ((_rollback2 == _rollback3) || (_rollback3 == _rollback4)) {
                                AttackSpeedInFrames2 = ((_rollback1 + _rollback2) + _rollback3 + _rollback4 + _rollback5).toDouble()
                            }
                            if (AttackSpeedInFrames != AttackSpeedInFrames2) {
                                val iasAttack = (js - 100).toDouble()
                                // Entries hold the IAS key and all five hit counts; APS uses the
                                // 1, 1, 4, 3 and 1 weights over ten, without the 5/4 override that
                                // computeValues applies.
                                val iasNeeded = ceil(((iasAttack - sIas + weaponSpeedModifierPrimary) * 120) / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary)))
                                breakpoints.add(
                                    doubleArrayOf(iasNeeded, _rollback1.toDouble(), _rollback2.toDouble(), _rollback3.toDouble(), _rollback4.toDouble(), _rollback5.toDouble())
                                )
                                breakpointsAps.add(
                                    (2500 / ((_rollback1 + _rollback2 + _rollback3 * 4 + _rollback4 * 3 + _rollback5) / 10.0)) / 100
                                )
                                AttackSpeedInFrames = AttackSpeedInFrames2
                            }
                        }
                    }

                    //table for skills with a rollback of 40 percent
                    if (skill.rollbackPercent == 40) {
                        // This three-hit table for rollbackPercent 40 is built like the divine
                        // storm chain, with frames reset each speed. Change detection uses the
                        // plain sum of the three counts, and APS halves that sum.
                        for (js in minIas..175) {
                            frames = ACTION_FRAMES[primaryWeapon.weaponType][classSelected]
                            _rollback1 = calculateFramesPerAttack(
                                frames, js.toDouble(), start, attackSpeedCalc, null
                            ).toInt()
                            _rollback1 += 1//adjust frames
                            rollbackframe = floor(floor((start * 256 + floor(256.0 * js / 100) * _rollback1) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback2 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            _rollback2 += 1//adjust frames
                            frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType)
                            rollbackframe = floor(floor((rollbackframe * 256 + floor(256.0 * js / 100) * _rollback2) / 256) * skill.rollbackPercent / 100).toInt()
                            _rollback3 = calculateFramesPerAttack(
                                frames, js.toDouble(), rollbackframe, attackSpeedCalc, null
                            ).toInt()
                            val totalFrames = (_rollback1 + _rollback2) + _rollback3.toDouble()
                            if (AttackSpeedInFrames != totalFrames) {
                                val iasAttack = (js - 100).toDouble()
                                breakpoints.add(
                                    doubleArrayOf(ceil((iasAttack - sIas + weaponSpeedModifierPrimary) * 120 / (120 - (iasAttack - sIas + weaponSpeedModifierPrimary))), _rollback1.toDouble(), _rollback2.toDouble(), _rollback3.toDouble())
                                )
                                breakpointsAps.add(
                                    (2500 / ((_rollback1 + _rollback2 + _rollback3) / 2.0)) / 100
                                )
                                AttackSpeedInFrames = totalFrames
                            }
                        }
                    }


                    // extraFramesPerAttack carries the extra frames per attack that computeValues
                    // adds for merc attacks per second: 2 for classInt above 6, 1 for class 8 with
                    // skill 3 and class 9 with skill 0, otherwise 0. Wereforms leave it at 0.
                    extraFramesPerAttack = if ((classSelected == MERC_TOWN_GUARD && skill.indexId == SKILL_JAB) ||
                        (classSelected == MERC_BARBARIAN && skill.indexId == SKILL_STANDARD_ATTACK)) 1
                    else if (classSelected > 6) 2 else 0//adjust APS below for mercs
                }

                // Wereforms skip the speed loops and instead fill breakpoints with a 25 by 15 grid
                // of frame counts: row j stands for weapon IAS j * 5 and column i for i * 5 of
                // other IAS. When totalIas is above 70, breakpoints2 also gets one entry per row
                // for the user's rounded totalIas.
                if (wereformSelected > UNCHANGED) {//any wereform selected
                    // Rounds totalIas down to a multiple of 5 by comparing Int division with Float
                    // division: 23 fails (4 against 4.6) and drops to 20, and -3 moves down to -5.
                    while ((totalIas / 5).toFloat() != totalIas / 5.0f) {
                        totalIas--
                    }//round down to a multiple of 5
                    var wereformFrames = 12//base frame count
                    frames = getFramesPerDirection(classSelected, primaryWeapon.weaponType, 0)
                    // As in calculateFramesPerAttack, a two-handed sword is timed with the class's
                    // one-handed swinging frames. The helpers below read this shared frames value.
                    if (primaryWeapon.weaponType == WEAPON_TYPE_TWO_HANDED_SWORD) frames = getFramesPerDirection(classSelected, WEAPON_TYPE_ONE_HANDED_SWINGING)

                    // Unlike wfa, this gives 208 for a claw regardless of class.
                    val wrp = if (primaryWeapon.weaponType == WEAPON_TYPE_CLAW) 208 else 256

                    var wereformRateFactor = 10
                    // 25 rows times 15 columns give 375 entries for any skill, each a one-element
                    // array.
                    for (j in 0..24) {
                        for (i in 0..14) {
                            if (skill.indexId == SKILL_FERAL_RAGE) {//feral rage
                                breakpoints.add(getDoubleArrayForFeralRageBreakpoints(j, i))
                                // breakpoints2 gains one entry per row, added at column 0 only
                                // when the rounded totalIas exceeds 70, and that entry uses
                                // totalIas as the extra IAS instead of a grid column.
                                if ((totalIas > 70) and (i == 0)) {
                                    breakpoints2.add(
                                        getDoubleArrayForFeralRageBreakpoints2(j, totalIas)
                                    )
                                }
                            }
                            if (skill.indexId == SKILL_FURY) {//fury
                                breakpoints.add(doubleArrayOf(getFuryBreakpoint(j, i)))
                                if ((totalIas > 70) and (i == 0)) {
                                    breakpoints2.add(doubleArrayOf(getFuryBreakpoint2(j, totalIas)))
                                }
                            }
                            if ((skill.indexId != SKILL_FERAL_RAGE) and (skill.indexId != SKILL_FURY)) {
                                if (wereformSelected == WEREWOLF) {
                                    // Werewolf form switches to rate factor 9 and 13 frames, and a
                                    // bite then forces 10 frames. These values persist into the
                                    // weapon-IAS entries after the grid.
                                    wereformRateFactor = 9
                                    wereformFrames = 13
                                }
                                if (skill.animationType == ANIMATION_BITE) wereformFrames = 10
                                breakpoints.add(
                                    getDoubleArrayForStandardAttackBreakpoints(wereformFrames, wereformRateFactor, j, wrp, i)
                                )
                                // Logs sIas, the list size and the newest entry's value for each
                                // grid entry outside fury and feral rage.
                                Timber.i("sIas = " + sIas + " & breakpoints" + breakpoints.size + " = " + breakpoints[breakpoints.size - 1][0])

                                if ((totalIas > 70) and (i == 0)) {
                                    breakpoints2.add(
                                        getDoubleArrayForStandardAttackBreakpoints2(wereformFrames, wereformRateFactor, j, wrp, totalIas)
                                    )
                                }
                            }
                        }
                    }
                    // When the weapon's own IAS is not a multiple of 5, 15 more entries are
                    // appended for that exact weapon IAS with extra IAS 0, 5, up to 70, bringing
                    // the list to 390 entries.
                    for (js in 0..14) {
                        if ((weaponIasPrimaryView / 5).toFloat() != weaponIasPrimaryView / 5.0f) {
                            if (skill.indexId == SKILL_FERAL_RAGE) {
                                breakpoints.add(getDoubleArrayForFeralRageBreakpointsAtWeaponIas(weaponIasPrimaryView, js))
                            }
                            if (skill.indexId == SKILL_FURY) {
                                breakpoints.add(
                                    doubleArrayOf(
                                    getFuryBreakpointAtWeaponIas(weaponIasPrimaryView, js)
                                )
                                )
                            }
                            if ((skill.indexId != SKILL_FERAL_RAGE) and (skill.indexId != SKILL_FURY)) {
                                breakpoints.add(
                                    getDoubleArrayForStandardAttackBreakpointsAtWeaponIas(
                                        wereformFrames,
                                        wereformRateFactor, weaponIasPrimaryView, wrp, js
                                    )
                                )
                            }
                        }
                    }
                }
                // cap goes back to 1, so later computeValues calls report max speed again.
                cap = 1//setting limiter on
                // Passes the four companion lists, which the next call clears and refills,
                // together with extraFramesPerAttack.
                return TableBreakpoints(breakpoints, breakpoints1, breakpoints2, breakpointsAps, extraFramesPerAttack)
            }

            /**
             * Feral rage at the user's rounded totalIas for weapon row j. The wolf rate is
             * floor(2304 / floor(frames * 256 / floor((100 + j * 5 - modifier) * 256 / 100))), the
             * speed clamps 100 - modifier + sIas + eIas(j * 5 + totalIas) to 15..175, and the
             * result follows the feral formula in calculateFramesPerAttack.
             */
            private fun getDoubleArrayForFeralRageBreakpoints2(j: Int, totalIas: Int): DoubleArray {
                val wolfAnimationRate = floor(
                    2304.0 / floor(
                        frames * 256.0 / floor(
                            (100 + j * 5 - weaponSpeedModifierPrimary) * 256.0 / 100.0
                        )
                    )
                )
                val ias = j * 5 + totalIas
                val speed = min(
                    max(
                        100 - weaponSpeedModifierPrimary + sIas + floor(ias * 120.0 / (ias + 120)),
                        15.0
                    ), 175.0
                )
                val csa = floor(speed * wolfAnimationRate / 100)
                val remain = ceil(1792.0 / csa)

                // Example with j 0, modifier 0, sIas 0, 13 frames and totalIas 0: rate floor(2304
                // / 13) = 177, csa 177, remain ceil(10.12) = 11, and 11 + ceil(1381 / 354) - 1 =
                // 14.
                return (doubleArrayOf(remain + ceil(
                    (3328 - remain * csa) / (2 * csa)
                ) - 1))
            }

            /**
             * The grid version of the same feral rage value. Parameter i is the row and j the
             * column, so the extra IAS is j * 5 + i * 5 for weapon IAS i * 5.
             */
            private fun getDoubleArrayForFeralRageBreakpoints(i: Int, j: Int): DoubleArray {
                val wolfAnimationRate = floor(
                    2304.0 / floor(
                        frames * 256.0 / floor(
                            (100 + i * 5 - weaponSpeedModifierPrimary) * 256.0 / 100.0
                        )
                    )
                )
                val ias = (j * 5 + i * 5).toDouble()
                val csa = floor(
                    min(
                        max(
                            100 - weaponSpeedModifierPrimary + sIas + floor(ias * 120.0 / (ias + 120)),
                            15.0
                        ), 175.0
                    ) * wolfAnimationRate / 100
                )
                val remain = ceil(1792.0 / csa)
                return (doubleArrayOf(remain + ceil(
                    (3328 - csa * remain) / (2 * csa)
                ) - 1))
            }

            /**
             * The fury average at exact weapon IAS plus k * 5. Here the speed is only capped at
             * 175, without the 15 floor the other helpers apply.
             */
            private fun getFuryBreakpointAtWeaponIas(weaponIas: Int, k: Int): Double {
                val wolfAnimationRate = floor(
                    2304.0 / floor(
                        frames * 256.0 / floor(
                            (100 + weaponIas - weaponSpeedModifierPrimary) * 256.0 / 100.0
                        )
                    )
                )
                val ias = weaponIas + k * 5
                val speed = min(
                    100 - weaponSpeedModifierPrimary + sIas + floor(ias * 120.0 / (ias + 120)),
                    175.0
                )
                // Averages four hits of ceil(1792 / csa) frames with one of ceil(3328 / csa) - 1;
                // with csa 177 that is (44 + 19 - 1) / 5 = 12.4.
                return (ceil(1792 / floor(speed * wolfAnimationRate / 100)) * 4 + ceil(3328 / floor(wolfAnimationRate * speed / 100)) - 1) / 5
            }

            private fun getDoubleArrayForFeralRageBreakpointsAtWeaponIas(weaponIas: Int, k: Int): DoubleArray {
                val wolfAnimationRate = floor(
                    2304.0 / floor(
                        frames * 256.0 / floor(
                            (100 + weaponIas - weaponSpeedModifierPrimary) * 256.0 / 100.0
                        )
                    )
                )
                val ias = weaponIas + k * 5
                val speed = min(
                    max(
                        100 - weaponSpeedModifierPrimary + sIas + floor(ias * 120.0 / (ias + 120)),
                        15.0
                    ), 175.0
                )
                val csa = floor(speed * wolfAnimationRate / 100)
                val remain = ceil(1792.0 / csa)
                return (doubleArrayOf(remain + ceil(
                    (3328 - remain * csa) / (2 * csa)
                ) - 1))
            }

            /**
             * Column i stands for i * 5 extra IAS.
             */
            private fun getFuryBreakpoint(j: Int, i: Int): Double {
                return getFuryBreakpoint2(j, i * 5)
            }

            /**
             * i is extra IAS added to row j's weapon IAS of j * 5 before the effective IAS
             * conversion; the result is the same five-hit average as getFuryBreakpointAtWeaponIas.
             */
            private fun getFuryBreakpoint2(j: Int, i: Int): Double {
                val wolfAnimationRate = floor(
                    2304.0 / floor(
                        frames * 256.0 / floor(
                            (100 + j * 5 - weaponSpeedModifierPrimary) * 256.0 / 100.0
                        )
                    )
                )
                val speed = min(
                    max(
                        100 - weaponSpeedModifierPrimary + sIas + floor(
                            (i + j * 5) * 120.0 / ((i + j * 5) + 120)
                        ),
                        15.0
                    ), 175.0
                )
                val csa = floor(wolfAnimationRate * speed / 100)
                return (ceil(1792 / csa) * 4 + ceil(3328 / csa) - 1) / 5
            }

            /**
             * Computes csa = floor(factor * 256 / floor(frames * 256 / floor(IASControl / 100))),
             * then ceil(wereformFrames * 256 / floor(csa * speed / 100)) - 1. For a werewolf with
             * weapon IAS 7, modifier 0, wrp 256, 13 frames, sIas 0 and k 0: 273, then 12, csa 192,
             * eIas 6, speed 106, floor(203.52) = 203, and ceil(3328 / 203) - 1 = 16.
             */
            private fun getDoubleArrayForStandardAttackBreakpointsAtWeaponIas(
                wereformFrames: Int,
                wereformRateFactor: Int,
                weaponIas: Int,
                wrp: Int,
                k: Int
            ): DoubleArray {
                val IASControl =
                    (weaponIas + 100 - weaponSpeedModifierPrimary) * wrp//offset application
                val csa = floor(wereformRateFactor * 256 / floor(frames * 256.0 / floor(IASControl / 100.0)))
                val ias = weaponIas + k * 5
                return (doubleArrayOf(ceil(
                    (wereformFrames * 256).toDouble() / floor(
                        csa * min(
                            max(
                                100 - weaponSpeedModifierPrimary + sIas + floor(
                                    ias * 120.0 / (ias + 120)
                                ),
                                15.0
                            ), 175.0
                        ) / 100.0
                    )
                )
                            - 1
                ))
            }

            /**
             * Column j stands for j * 5 extra IAS on row i.
             */
            private fun getDoubleArrayForStandardAttackBreakpoints(
                wereformFrames: Int,
                wereformRateFactor: Int,
                i: Int,
                wrp: Int,
                j: Int
            ): DoubleArray {
                return getDoubleArrayForStandardAttackBreakpoints2(wereformFrames, wereformRateFactor, i, wrp, j * 5)
            }

            private fun getDoubleArrayForStandardAttackBreakpoints2(
                wereformFrames: Int,
                wereformRateFactor: Int,
                i: Int,
                wrp: Int,
                ias: Int
            ): DoubleArray {
                // Example with i 0, modifier 0, wrp 256, frames 13 and wereformRateFactor 10:
                // floor(25600 / 100) = 256, floor(13 * 256 / 256) = 13, so csa = floor(2560 / 13) =
                // 196. With no other IAS the speed is 100, giving floor(196) = 196, and with
                // wereformFrames 12: ceil(3072 / 196) - 1 = 15.
                val IASControl = (i * 5 + 100 - weaponSpeedModifierPrimary) * wrp
                // wereformRateFactor * 256 is 2560 for 10 and 2304 for 9, the same numerators
                // calculateFramesPerAttack uses for bear and wolf form, so csa matches its
                // wereform fpaf when wrp equals that fpaf.
                val csa = floor(wereformRateFactor * 256 / floor(frames * 256.0 / floor(IASControl / 100.0)))
                val totalSpeed = i * 5 + ias
                return (doubleArrayOf(ceil(
                    (wereformFrames * 256).toDouble()
                            / floor(csa * min(
                        max(
                            100 - weaponSpeedModifierPrimary + sIas + floor(
                                totalSpeed * 120.0 / (totalSpeed + 120)
                            ), 15.0
                        ), 175.0
                    ) / 100.0)
                )
                            - 1
                ))
            }

            /**
             * Maps a whirlwind frame count to spin frames: up to 11 gives 4, 12 to 14 give 6, 15
             * to 17 give 8, 18 and 19 give 10, 20 to 22 give 12, 23 to 25 give 14, and anything
             * higher gives 16. Later checks overwrite earlier ones, so the thresholds must stay in
             * ascending order.
             */
            private fun whirlwind(frameCount: Int): Int {
                var SpinToAttack = 4
                if (frameCount > 11) SpinToAttack = 6
                if (frameCount > 14) SpinToAttack = 8
                if (frameCount > 17) SpinToAttack = 10
                if (frameCount > 19) SpinToAttack = 12
                if (frameCount > 22) SpinToAttack =
                    14
                if (frameCount > 25) SpinToAttack = 16//Any above this still 16
                return SpinToAttack
            }
    }
}
