/*
 * Defines the animation-type codes, named skill ids and the SKILLS table, which ties each skill
 * name to an animation code, a sequence row and a rollback percentage. Each SKILL_* constant
 * equals the indexId of the entry with the matching name, and that indexId is also the entry's
 * position in SKILLS, so SKILLS[SKILL_FEND] is the Fend entry.
 */
package com.bririvo.diablo2attackspeed.constants

class Skills{

    companion object{
        /**
         * Animation codes run from 0 to 7, and every SKILLS entry uses one of them as its
         * animationType.
         */
        const val ANIMATION_STANDARD_SKILL = 0
        const val ANIMATION_STANDARD = 1
        const val ANIMATION_THROW = 2
        const val ANIMATION_KICK = 3
        const val ANIMATION_SHIELD = 4
        const val ANIMATION_LAYING_TRAPS = 5
        const val ANIMATION_BITE = 6
        const val ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW = 7



        /**
         * These ids are listed out of numeric order, and only some skills have a named id; for
         * example SKILL_JAB = 3 and SKILL_FEND = 5.
         */
        const val SKILL_STANDARD_ATTACK = 0
        const val SKILL_FEND = 5
        const val SKILL_JAB = 3
        const val SKILL_TIGER_STRIKE = 6
        const val SKILL_COBRA_STRIKE = 7
        const val SKILL_PHOENIX_STRIKE = 8
        const val SKILL_FERAL_RAGE = 26
        const val SKILL_FURY = 29
        const val SKILL_ZEAL = 24
        const val SKILL_FRENZY = 17
        const val SKILL_DRAGON_TAIL = 13
        const val SKILL_DRAGON_TALON = 14
        const val SKILL_WHIRLWIND = 19
        const val SKILL_DOUBLE_SWING = 16
        const val SKILL_LAYING_TRAPS = 15

        /**
         * Entries run in indexId order from 0 to 32, so inserting or reordering one shifts every
         * later position and breaks the SKILL_* lookups unless the ids move with it. In the last
         * field, the rollback percent, most entries use 100, Strafe uses 50, Fend uses 40, and
         * Dragon Talon, Zeal and Fury use 0. The sequenceIndex is 0 except for Jab (1), Fists of
         * Fire through Dragon Claw (2), Double Swing and Frenzy (3), and Double Throw (4).
         */
        val SKILLS = arrayOf(
            Skill("Standard Attack", 0, ANIMATION_STANDARD, 0, 100),
            Skill("Throw", 1, ANIMATION_THROW, 0, 100),
            Skill("Impale", 2, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 0, 100),
            Skill("Jab", 3, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 1, 100),
            Skill("Strafe", 4, ANIMATION_STANDARD_SKILL, 0, 50),
            Skill("Fend", 5, ANIMATION_STANDARD_SKILL, 0, 40),
            Skill("Tiger Strike", 6, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Cobra Strike", 7, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Phoenix Strike", 8, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Fists of Fire", 9, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 2, 100),
            Skill("Claws of Thunder", 10, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 2, 100),
            Skill("Blades of Ice", 11, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 2, 100),
            Skill("Dragon Claw", 12, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 2, 100),
            Skill("Dragon Tail", 13, ANIMATION_KICK, 0, 100),
            Skill("Dragon Talon", 14, ANIMATION_KICK, 0, 0),
            Skill("Laying Traps", 15, ANIMATION_LAYING_TRAPS, 0, 100),
            Skill("Double Swing", 16, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 3, 100),
            Skill("Frenzy", 17, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 3, 100),
            Skill("Double Throw", 18, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 4, 100),
            Skill("Whirlwind", 19, ANIMATION_TWO_HANDED_UNLESS_JAV_OR_WW, 0, 100),
            Skill("Concentrate", 20, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Berserk", 21, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Bash", 22, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Stun", 23, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Zeal", 24, ANIMATION_STANDARD_SKILL, 0, 0),
            Skill("Smite", 25, ANIMATION_SHIELD, 0, 100),
            Skill("Feral Rage", 26, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Hunger", 27, ANIMATION_BITE, 0, 100),
            Skill("Rabies", 28, ANIMATION_BITE, 0, 100),
            Skill("Fury", 29, ANIMATION_STANDARD_SKILL, 0, 0),
            Skill("Sacrifice", 30, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Vengeance", 31, ANIMATION_STANDARD_SKILL, 0, 100),
            Skill("Conversion", 32, ANIMATION_STANDARD_SKILL, 0, 100)
        )
    }
}
