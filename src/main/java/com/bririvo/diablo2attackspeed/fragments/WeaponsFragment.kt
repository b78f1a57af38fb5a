/*
 * Shows a vertical list of weapons for one character class and passes a tap on to the hosting
 * activity. newInstance packs the class number and a second-slot flag into the arguments, and
 * onViewCreated reads them back and hands them to WeaponsAdapter. The adapter calls onWeaponClick
 * with a weapon index and a random value. A tap in second-slot mode goes straight to the host;
 * otherwise the weapon's type decides whether the host is told that a second weapon may be chosen.
 */
package com.bririvo.diablo2attackspeed.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.adapters.WeaponClickListener
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.WeaponTypes
import com.bririvo.diablo2attackspeed.constants.Weapons
import com.bririvo.diablo2attackspeed.databinding.FragmentWeaponsBinding

class WeaponsFragment : Fragment(), WeaponClickListener {
    companion object {
        const val KEY_CLASS_INT = "KEY_CLASS_INT"
        const val KEY_IS_WEAPON_TWO = "KEY_IS_WEAPON_TWO"
        /**
         * Arguments travel in a Bundle so they come back when the system recreates the fragment;
         * isWeaponTwo defaults to false, which gives the first-slot list.
         */
        fun newInstance(classInt: Int, isWeaponTwo: Boolean = false) : WeaponsFragment {
            val fragment = WeaponsFragment()
            val b = Bundle()
            b.putInt(KEY_CLASS_INT, classInt)
            b.putBoolean(KEY_IS_WEAPON_TWO, isWeaponTwo)
            fragment.arguments = b
            return fragment
        }
    }
    private var classInt = 0
    private var isWeaponTwo = false
    private lateinit var adapter: WeaponsAdapter
    private lateinit var binding: FragmentWeaponsBinding
    private lateinit var listener: WeaponsFragmentListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity only receives selections if it implements WeaponsFragmentListener.
        if (activity is WeaponsFragmentListener) {
            listener = activity as WeaponsFragmentListener
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_weapons, container, false)
        binding = FragmentWeaponsBinding.bind(rootView)
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to class 0 and first-slot mode, whether the Bundle is absent
        // or lacks the key.
        classInt = arguments?.getInt(KEY_CLASS_INT, 0) ?: 0
        isWeaponTwo = arguments?.getBoolean(KEY_IS_WEAPON_TWO, false) ?: false
        adapter = WeaponsAdapter(classInt, isWeaponTwo,this)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.weaponsRecycler.layoutManager = linearLayoutManager
        binding.weaponsRecycler.adapter = adapter
    }
    override fun onWeaponClick(weaponInt: Int, weaponRandom: Int) {
        // The second-slot list runs no type check, so it never offers a further pick.
        if (isWeaponTwo) {
            listener.onWeaponTwoSelected(weaponInt, weaponRandom)
            return
        }
        // weaponInt is an index into Weapons.WEAPONS, so it must be within that list's range.
        val weapon = Weapons.WEAPONS[weaponInt]
        // Assassin (1) and Barbarian (2) may choose a second weapon for certain weapon types
        if (classInt == ClassAndWereformConstants.ASSASSIN && weapon.weaponType == WeaponTypes.WEAPON_TYPE_CLAW) {
            listener.onWeaponOneSelected(weaponInt, weaponRandom, true)
        } else if (classInt == ClassAndWereformConstants.BARBARIAN && (
                    weapon.weaponType == WeaponTypes.WEAPON_TYPE_ONE_HANDED_SWINGING ||
                    weapon.weaponType == WeaponTypes.WEAPON_TYPE_TWO_HANDED_SWORD ||
                    weapon.weaponType == WeaponTypes.WEAPON_TYPE_ONE_HANDED_THRUSTING
                    )) {
            listener.onWeaponOneSelected(weaponInt, weaponRandom, true)
        } else {
            // Every other pairing, such as an Assassin with a non-claw weapon, reports that no
            // second weapon may be picked.
            listener.onWeaponOneSelected(weaponInt, weaponRandom, false)
        }
    }
}
