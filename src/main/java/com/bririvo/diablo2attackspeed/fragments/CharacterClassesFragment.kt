/*
 * Shows the character classes in a vertical list and passes the tapped class number to the host
 * activity. onAttach captures the host as the listener, onCreateView inflates the layout and binds
 * it, and onViewCreated gives the recycler an adapter whose click listener is this fragment. Each
 * tap reaches onCharacterClassClick and goes out unchanged through onClassSelected.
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
import com.bririvo.diablo2attackspeed.adapters.CharacterClassClickListener
import com.bririvo.diablo2attackspeed.adapters.CharacterClassesAdapter
import com.bririvo.diablo2attackspeed.databinding.FragmentCharacterClassesBinding

/**
 * First step of a new calculation: lists the classes and hands the pick to the host activity.
 */
class CharacterClassesFragment : Fragment(), CharacterClassClickListener {
    private lateinit var binding: FragmentCharacterClassesBinding
    /**
     * Set in onAttach only when the host activity implements the interface. Reading it before then
     * throws UninitializedPropertyAccessException, as with any lateinit property.
     */
    private lateinit var listener: NewCalculationFragmentListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NewCalculationFragmentListener.
        if (activity is NewCalculationFragmentListener) {
            listener = activity as NewCalculationFragmentListener
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_character_classes, container, false)
        // The binding wraps the view inflated just above, so the returned root and
        // binding.classesRecycler belong to the same tree. onViewCreated relies on binding already
        // being set here.
        binding = FragmentCharacterClassesBinding.bind(rootView)
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.classesRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The fragment passes itself as the CharacterClassClickListener, so adapter taps come back
        // to onCharacterClassClick below.
        binding.classesRecycler.adapter = CharacterClassesAdapter(this)
    }
    override fun onCharacterClassClick(classInt: Int) {
        listener.onClassSelected(classInt)
    }
}
