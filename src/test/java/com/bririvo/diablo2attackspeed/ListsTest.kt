/*
 * Binds WeaponsAdapter and SkillsAdapter without a screen and compares the texts of every bound
 * row. rows creates and binds one holder per position against a detached recycler, and names
 * flattens their visible texts. The skill listener records wereform taps, so the druid test can
 * see what the form row reports. The tests check which weapons each class and hand gets, and which
 * skills follow from class, weapons and form.
 */
package com.bririvo.diablo2attackspeed

import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment

import com.bririvo.diablo2attackspeed.adapters.SkillClickListener
import com.bririvo.diablo2attackspeed.adapters.SkillsAdapter
import com.bririvo.diablo2attackspeed.adapters.WeaponClickListener
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The weapon list per class and hand, and the skill list per class, weapons and form. */
@RunWith(RobolectricTestRunner::class)
class ListsTest : AppTest() {
    /**
     * Serves only as the parent passed to createViewHolder; it is never attached or laid out.
     */
    private val recycler = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Builds fresh holders on every call, so the result reflects the adapter's current data, such
     * as after a form change.
     */
    private fun rows(adapter: RecyclerView.Adapter<*>): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val bound = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            bound.createViewHolder(recycler, bound.getItemViewType(position)).also { bound.bindViewHolder(it, position) }
        }
    }

    private fun names(adapter: RecyclerView.Adapter<*>) = rows(adapter).flatMap { texts(it.itemView) }

    /**
     * The click listener ignores taps; only the list contents are checked.
     */
    private fun weapons(classInt: Int, isWeaponTwo: Boolean) = names(WeaponsAdapter(classInt, isWeaponTwo, object : WeaponClickListener {
        override fun onWeaponClick(weaponInt: Int, weaponRandom: Int) {}
    }))

    /**
     * Collects every onWereformClick value in call order.
     */
    private val wereforms = mutableListOf<Int>()
    private val skillListener = object : SkillClickListener {
        override fun onSkillClick(skillInt: Int) {}
        override fun onWereformClick(wereformInt: Int) { wereforms += wereformInt }
    }

    @Test
    fun weaponsPerClassAndHand() {
        val amazon = weapons(0, false)
        assertEquals("(Unarmed)", amazon.first())
        assertTrue(amazon.containsAll(listOf("Axe", "Ashwood Bow", "Maiden Javelin")))
        assertFalse(amazon.contains("Claws") || amazon.contains("Eagle Orb"))
        // Barbarian's second hand: general one-handed weapons only.
        val barbarianTwo = weapons(2, true)
        assertTrue(barbarianTwo.containsAll(listOf("(Unarmed)", "Axe", "Short Sword")))
        assertFalse(barbarianTwo.contains("War Club") || barbarianTwo.contains("Cedar Bow"))
        // Assassin's second hand: claws only.
        val assassinTwo = weapons(1, true)
        assertTrue(assassinTwo.contains("Katar") && !assassinTwo.contains("Axe"))
        // Classes 2 to 5 never get class-only weapons.
        assertFalse(weapons(5, false).contains("Eagle Orb"))
        // Class 6 gets Eagle Orb where class 5 does not.
        assertTrue(weapons(6, false).contains("Eagle Orb"))
        // Mercenaries: the rogue gets general bows only.
        val rogue = weapons(7, false)
        assertTrue(rogue.containsAll(listOf("(Unarmed)", "Cedar Bow")))
        assertFalse(rogue.contains("Ashwood Bow") || rogue.contains("Axe"))
    }

    @Test
    fun skillsPerClassWeaponsAndForm() {
        val claws = 49
        val katar = 151
        val dualClaws = names(SkillsAdapter(1, claws, katar, skillListener))
        assertTrue(dualClaws.containsAll(listOf("Standard Attack", "Laying Traps", "Fists of Fire", "Dragon Claw", "Whirlwind")))
        // With no second weapon, Fists of Fire is gone from the list.
        assertFalse(names(SkillsAdapter(1, claws, null, skillListener)).contains("Fists of Fire"))
        // A barbarian with a second weapon gets the two-weapon skills.
        val axe = 7
        assertTrue(names(SkillsAdapter(2, axe, axe, skillListener)).containsAll(listOf("Double Swing", "Frenzy", "Zeal")))
        // A second weapon of 0 does not unlock Double Swing, while a second axe does.
        assertFalse(names(SkillsAdapter(2, axe, 0, skillListener)).contains("Double Swing"))
        assertEquals(listOf("Standard Attack", "Bash", "Stun"), names(SkillsAdapter(9, axe, null, skillListener)))

        // The druid's form row: werewolf and werebear change the list.
        val druid = SkillsAdapter(3, axe, null, skillListener)
        // The first row of the druid's list is the form row. Its three radio buttons are
        // TextViews, so texts picks up three labels, which the drop(3) calls below skip.
        val form = rows(druid).first()
        assertTrue(form.itemView.findViewById<RadioButton>(R.id.unchanged).isChecked)
        form.itemView.findViewById<RadioButton>(R.id.werewolf).performClick()
        assertEquals(listOf(2), wereforms)
        // The same adapter instance now lists the werewolf skills, so the click changes the
        // adapter's own data.
        assertEquals(listOf("Standard Attack", "Feral Rage", "Hunger", "Rabies", "Fury"), names(druid).drop(3))
        form.itemView.findViewById<RadioButton>(R.id.werebear).performClick()
        assertEquals(listOf("Standard Attack", "Hunger"), names(druid).drop(3))
        // Werewolf is offered to barbarians and druids only.
        assertEquals(RadioButton.GONE, rows(SkillsAdapter(6, axe, null, skillListener)).first()
            .itemView.findViewById<RadioButton>(R.id.werewolf).visibility)
    }
}
