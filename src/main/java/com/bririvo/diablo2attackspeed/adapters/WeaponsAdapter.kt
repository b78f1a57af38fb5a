/*
 * Lists the weapons a class may equip in one hand slot, each colored by a random roll made once
 * when the adapter is built. The init loop walks Weapons.WEAPONS and keeps each matching weapon
 * with its original index and roll in indexedWeapons. Every row reads from that list. A tap sends
 * the original index and the same roll to the listener, so the caller gets the value behind the
 * color the user saw.
 */
package com.bririvo.diablo2attackspeed.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Weapon
import com.bririvo.diablo2attackspeed.constants.WeaponTypes
import com.bririvo.diablo2attackspeed.constants.Weapons

import java.util.ArrayList

class WeaponsAdapter(private val classInt: Int, private val isWeaponTwo: Boolean, val listener: WeaponClickListener) : RecyclerView.Adapter<WeaponsAdapter.WeaponViewHolder>() {

    private val indexedWeapons: ArrayList<IndexedWeapon> = arrayListOf()

    companion object {
        // Rolls fall in 1..MAX_RANDOM, and a roll of MAX_RANDOM always shows gray.
        const val MAX_RANDOM: Int = 8192
        // By roll, 1 is dark yellow, 2-3 green, 4-7 medium yellow, 8-15 blue and anything higher
        // gray. With 8192 possible rolls, 1 in 8192 comes out dark yellow and 8177 in 8192 gray.
        fun setWeaponTextColor(textView: TextView, weaponRandom: Int, resources: Resources) {
            when {
                weaponRandom==1 -> {
                    textView.setTextColor(resources.getColor(R.color.dark_yellow))
                }
                weaponRandom<4 -> {
                    textView.setTextColor(resources.getColor(R.color.green))
                }
                weaponRandom<8 -> {
                    textView.setTextColor(resources.getColor(R.color.medium_yellow))
                }
                weaponRandom<16 -> {
                    textView.setTextColor(resources.getColor(R.color.magic_blue))
                }
                else -> {
                    textView.setTextColor(resources.getColor(R.color.gray_90))
                }
            }
        }
    }
    
    init {
        // A roll is drawn for every weapon, kept or not, and stays fixed for the adapter's life,
        // so colors do not change on scroll or rebind.
        for ((index, weapon) in Weapons.WEAPONS.withIndex()) {
            val weaponRandom: Int = (1..MAX_RANDOM).random()
            // Entry 0 is always listed first with the top roll, which shows it gray.
            if (index==0) {
                indexedWeapons.add(IndexedWeapon(index, weapon, MAX_RANDOM))
                continue
            }
            // For classes under 7, shared weapons go to the first slot. The second slot takes only
            // one-handed swinging, two-handed sword or one-handed thrusting types, and only for a
            // Barbarian. Class-specific weapons are listed only for Amazon, Assassin and
            // Sorceress, in either slot.
            if (classInt<7) {
                if (weapon.specificClass==-1) {
                    if (isWeaponTwo && classInt==ClassAndWereformConstants.BARBARIAN && (weapon.weaponType==WeaponTypes.WEAPON_TYPE_ONE_HANDED_SWINGING || weapon.weaponType==WeaponTypes.WEAPON_TYPE_TWO_HANDED_SWORD || weapon.weaponType==WeaponTypes.WEAPON_TYPE_ONE_HANDED_THRUSTING)) {
                        indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                        continue
                    } else if (!isWeaponTwo) {
                        indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                        continue
                    }
                } else if (classInt==weapon.specificClass) {
                    when (classInt) {
                        ClassAndWereformConstants.AMAZON, ClassAndWereformConstants.ASSASSIN -> {
                            indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                            continue
                        }
                        ClassAndWereformConstants.SORCERESS -> {
                            indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                            continue
                        }
                    }
                }
            } else {
                // Classes 7 and above use the mercenary rules instead, whichever slot is being
                // filled.
                setUpMercenaryWeapon(weapon, index, weaponRandom)
            }
        }
    }
    /**
     * Rogues get shared bows, and town guards get shared weapons of secondary type 8 or 2.
     * Mercenary barbarians get any weapon of secondary type 9, class-specific ones included.
     */
    private fun setUpMercenaryWeapon(weapon: Weapon, index: Int, weaponRandom: Int) {
        when (classInt) {
            ClassAndWereformConstants.MERC_ROGUE -> {
                if (weapon.specificClass==-1 && weapon.weaponType==WeaponTypes.WEAPON_TYPE_BOW) {
                    indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                    return
                }
            }
            ClassAndWereformConstants.MERC_TOWN_GUARD -> {
                if (weapon.specificClass==-1 && (weapon.weaponTypeSecondary==8 || weapon.weaponTypeSecondary==2)) {
                    indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                    return
                }
            }
            ClassAndWereformConstants.MERC_BARBARIAN -> {
                if (weapon.weaponTypeSecondary==9) {
                    indexedWeapons.add(IndexedWeapon(index, weapon, weaponRandom))
                    return
                }
            }
        }
    }

    inner class WeaponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var weaponTextView: AppCompatTextView = view.findViewById(R.id.genericListItemTextView)

        init {
            itemView.setOnClickListener {
                // Positions in indexedWeapons match adapter positions, and the listener gets the
                // stored weaponIndex, not the row number.
                val weapon: IndexedWeapon = indexedWeapons[adapterPosition]
                listener.onWeaponClick(weapon.weaponIndex, weapon.random)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WeaponViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_generic_text, viewGroup, false)
        return WeaponViewHolder(view)
    }
    override fun onBindViewHolder(holder: WeaponViewHolder, position: Int) {
        val weapon: IndexedWeapon = indexedWeapons[position]
        holder.weaponTextView.text = weapon.weapon.name
        setWeaponTextColor(holder.weaponTextView, weapon.random, holder.itemView.resources)
    }
    override fun getItemCount(): Int {
        return indexedWeapons.size
    }
}
