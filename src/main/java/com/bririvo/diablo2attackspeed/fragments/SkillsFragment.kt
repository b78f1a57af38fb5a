/*
 * Lists skills in a vertical RecyclerView and relays skill and wereform taps to the host activity
 * through SkillsFragmentListener. newInstance stores a class int and two weapon ints in the
 * arguments. onViewCreated reads them back and builds a SkillsAdapter with this fragment as its
 * click listener. The adapter's callbacks then arrive in onWereformClick and onSkillClick, which
 * forward them unchanged.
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
import com.bririvo.diablo2attackspeed.adapters.SkillClickListener
import com.bririvo.diablo2attackspeed.adapters.SkillsAdapter
import com.bririvo.diablo2attackspeed.databinding.FragmentSkillsBinding

class SkillsFragment : Fragment(), SkillClickListener{
    /**
     * Assigned in onAttach only when the activity implements SkillsFragmentListener, and required
     * by both click callbacks.
     */
    private lateinit var listener : SkillsFragmentListener
    private lateinit var adapter: SkillsAdapter
    private lateinit var binding: FragmentSkillsBinding
    /**
     * Holds the class from the arguments once onViewCreated runs; until then it is 0.
     */
    private var classInt = 0
    companion object {
        const val TAG = "SkillsFragment"
        const val KEY_CLASS_INT = "KEY_CLASS_INT"
        const val KEY_WEAPON_1_INT = "KEY_WEAPON_1_INT"
        const val KEY_WEAPON_2_INT = "KEY_WEAPON_2_INT"
        /**
         * A null weapon is stored as 0, so it reads back as 0 rather than null.
         */
        fun newInstance(classInt: Int, weapon1Int: Int?, weapon2Int: Int?) : SkillsFragment {
            return SkillsFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putInt(KEY_CLASS_INT, classInt)
                    bundle.putInt(KEY_WEAPON_1_INT, weapon1Int ?: 0)
                    bundle.putInt(KEY_WEAPON_2_INT, weapon2Int ?: 0)
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = this.activity
        // Only the activity is considered as the listener, not a parent fragment.
        if(activity is SkillsFragmentListener) {
            this.listener = activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_skills, container, false)
        binding = FragmentSkillsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.classInt = arguments?.getInt(KEY_CLASS_INT) ?: 0
        val weapon1Int = arguments?.getInt(KEY_WEAPON_1_INT) ?: 0
        // Unlike weapon 1, this has no default, so it is null only when the arguments bundle
        // itself is missing.
        val weapon2Int = arguments?.getInt(KEY_WEAPON_2_INT)
        // Passing this fragment makes it the target of the adapter's skill and wereform clicks.
        adapter = SkillsAdapter(classInt, weapon1Int, weapon2Int, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.skillsRecycler.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    /**
     * Passes the wereform int straight to the activity without checking it.
     */
    override fun onWereformClick(wereformInt: Int) {
        listener.onWereformUpdated(wereformInt)
    }

    override fun onSkillClick(skillInt: Int) {
        listener.onSkillSelected(skillInt)
    }
}
