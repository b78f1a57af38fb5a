package com.bririvo.diablo2attackspeed.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bririvo.diablo2attackspeed.BottomOffsetDecoration
import com.bririvo.diablo2attackspeed.R
import com.bririvo.diablo2attackspeed.activities.BlockCastHitRecoveryActivity
import com.bririvo.diablo2attackspeed.adapters.AttackSpeedCalculationsAdapter
import com.bririvo.diablo2attackspeed.adapters.AttackSpeedCalculationsAdapterListener
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.databinding.FragmentAttackSpeedCalculationsBinding
import com.bririvo.diablo2attackspeed.dialogs.DeleteAttackSpeedCalculationDialogFragment
import com.bririvo.diablo2attackspeed.dialogs.DeleteListener
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedListener
import com.bririvo.diablo2attackspeed.dialogs.IncreasedAttackSpeedPickerDialog
import com.bririvo.diablo2attackspeed.utils.PreferencesManager
import com.bririvo.diablo2attackspeed.viewmodels.AttackSpeedCalculationsListener
import com.bririvo.diablo2attackspeed.viewmodels.AttackSpeedCalculationsViewModel

import timber.log.Timber

/**
 * Shows the saved calculations. Edits and deletes go through the activity-scoped ViewModel, and
 * navigation requests go to the host activity.
 */
class AttackSpeedCalculationsFragment : Fragment(), AttackSpeedCalculationsAdapterListener,
                                                    IncreasedAttackSpeedListener,
                                                    DeleteListener,
                                                    AttackSpeedCalculationsListener{

    //---------------------------------- CONSTANTS ---------------------------------------------

    companion object{

        //-------- TAG
        const val TAG = "AttackSpeedCalculationsFragment"



    }//companion object


    //---------------------------------- VARIABLES --------------------------------------------------

    //-------- ViewModel
    private lateinit var viewModel : AttackSpeedCalculationsViewModel

    //-------- DataBinding
    private lateinit var binding : FragmentAttackSpeedCalculationsBinding

    //-------- Adapter
    private lateinit var adapter : AttackSpeedCalculationsAdapter

    //-------- Listener
    private lateinit var listener: AttackSpeedCalculationsFragmentListener



    //---------------------------------- ATTACH LISTENER ---------------------------------------------------


    //---------------------------------------------- ON ATTACH -------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement AttackSpeedCalculationsFragmentListener. Otherwise
        // listener stays uninitialized, and the first FAB tap or callback that uses it throws
        // UninitializedPropertyAccessException.
        val hostActivity = activity

        //---------- Ensure we are getting attached to an AttackSpeedCalculationsFragmentListener
        if (hostActivity is AttackSpeedCalculationsFragmentListener){
            listener = hostActivity
        }
    }


    //---------------------------------- CREATE VIEW MODEL ---------------------------------------------------------

    //---------------------------------------------- ON CREATE -----------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {

        //---------- Proceed
        super.onCreate(savedInstanceState)

        //---------- Get the viewModel from the Activity
        activity?.let{ hostActivity ->
            ViewModelProviders.of(hostActivity).get(AttackSpeedCalculationsViewModel::class.java)
        }?.also{

            // Scoped to the activity, so this ViewModel is shared with other fragments of that
            // activity and survives rotation. With no activity, onCreate throws.
            viewModel = it
        } ?: throw Exception("Invalid Activity")



    }//onCreate


    //---------------------------------------------- ON CREATE VIEW -----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //---------- Inflate the layout and create the binding
        return inflater.inflate(R.layout.fragment_attack_speed_calculations, container, false).also{inflated ->

            //---------- Create the binding
            binding = FragmentAttackSpeedCalculationsBinding.bind(inflated)

        }//also




    }//onCreateView

    //---------------------------------------------- ON VIEW CREATED -----------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //---------- Proceed
        super.onViewCreated(view, savedInstanceState)


        //---------- Create our layoutmanager
        val layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)

        //---------- Get the version name
        val versionName: String = try {
            // ---- Get version name
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName



        } catch (e: PackageManager.NameNotFoundException) {

            //---------- Log
            Timber.e(e, "There was a problem getting the version name.")

            //---------- Version not found
            "0"


        }// try/catch

        //---------- Get the adapter
        adapter = AttackSpeedCalculationsAdapter(this,versionName)


        //---------- Add offset to bottom of recycler view so that the FAB doesn't cover any items
        binding.attackSpeedCalculationsRecycler.addItemDecoration(BottomOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.margin_calculations_recycler_fab_offset)))

        //---------- Set layout manager and adapter for recycler view
        binding.attackSpeedCalculationsRecycler.layoutManager = layoutManager
        // The adapter has to exist before onResume, whose load ends in adapter.update.
        // onViewCreated always runs before onResume, so that holds.
        binding.attackSpeedCalculationsRecycler.adapter = adapter

        //---------- Set the FAB
        binding.newCalculationFloatingActionButton.setOnClickListener {

            //---------- Notify listener
            listener.onAddNewCalculationClick()

        }//setOnClickListener


    }//onViewCreated

    //---------------------------------------------- ON RESUME -----------------------------------------------------------------------

    override fun onResume() {
        // Re-registers this fragment with the ViewModel and reloads on every resume, so changes
        // made on other screens show up on return. onPause calls pause() to match.
        super.onResume()

        //---------- Make sure the proper listener is being used
        viewModel.setView(this)

        //---------- Get the calculations
        getAttackSpeedCalculations()

    }//onResume

    //---------------------------------------------- ON PAUSE -----------------------------------------------------------------------

    override fun onPause() {

        //---------- Proceed
        super.onPause()

        //---------- Pause
        viewModel.pause()
    }//onPause


    //---------------------------------- PICKER DIALOG ---------------------------------------------------------

    override fun onIasPickerSelected(attackSpeedCalculation : AttackSpeedCalculation, iasViewId: Int) {

        //---------- Create the dialog
        IncreasedAttackSpeedPickerDialog.newInstance(attackSpeedCalculation,iasViewId).also{
            //---------- Notify
            it.setOnClickListener(this)

            //---------- Show
            it.show(childFragmentManager,IncreasedAttackSpeedPickerDialog.TAG)
        }//also





    }//onIasPickerSelected


    //---------------------------------- GET ATTACK SPEED CALCULATIONS ---------------------------------------------------------

    private fun getAttackSpeedCalculations(){


        //----------------------------------------------------- Check If Program Is Running For The First Time --------------------------------------------------------------------------------------------------
        if(!PreferencesManager.INSTANCE.hasInsertedInitialCalculations()) {



            //---------- Initialize a new data object with the initial calculation values
            val initialDataObject = AttackSpeedCalculation(ClassAndWereformConstants.MERC_ROGUE, 219, WeaponsAdapter.MAX_RANDOM, 0, null, null, null, false, 65, 0,
                    characterName = "Amplisa")

            //---------- Save the initial calculation and get calcs
            viewModel.saveInitialAndGetAttackSpeedCalcs(initialDataObject)

        }//if
        else{

            viewModel.getAttackSpeedCalculations()

        }//else



    }//getAttackSpeedCalculations


    //---------------------------------- DELETE CALCULATION ---------------------------------------------------------

    override fun onDelete(attackSpeedCalculation : AttackSpeedCalculation){

        //---------- Create the dialog
        DeleteAttackSpeedCalculationDialogFragment().also{

            //---------- Set the listener
            it.setOnDeleteListener(this,attackSpeedCalculation)

            //---------- Show dialog
            it.show(childFragmentManager,DeleteAttackSpeedCalculationDialogFragment.TAG)

        }//also




    }//onDelete



    //---------------------------------- LISTENERS FROM ADAPTER ---------------------------------------------------------


    override fun onIncreasedAttackSpeedChange(attackSpeedCalculation: AttackSpeedCalculation) {

        //---------- Send the data object to the viewModel
        viewModel.updateAttackSpeedCalculation(attackSpeedCalculation)

    }//onIncreasedAttackSpeedChange

    /**
     * Sets the flag on the passed object itself, then persists that same object.
     */
    override fun onPrimaryWeaponUpdated(attackSpeedCalculation: AttackSpeedCalculation,isBootSideWeaponPrimary : Boolean) {

        //---------- Update the data object with the newly updated primary weapon info
        attackSpeedCalculation.isBootSideWeaponPrimary = isBootSideWeaponPrimary

        //---------- Now update the calculation
        viewModel.updateAttackSpeedCalculation(attackSpeedCalculation)

        }//onPrimaryWeaponUpdated

    /**
     * Only forwards to the host, which opens the table.
     */
    override fun onTableButtonClick(attackSpeedCalculation: AttackSpeedCalculation) {

        //---------- Notify activity
        listener.onOpenIasTable(attackSpeedCalculation)

    }//onTableButtonClick

    /**
     * Same action as the floating action button.
     */
    override fun onAddNewCalculation() {

        //---------- Notify activity
        listener.onAddNewCalculationClick()

    }//onAddNewCalculation

    /**
     * Forwarded unchanged; the host decides what to open for the breakpoint type.
     */
    override fun onBreakpointTypeClick(breakpointType: BlockCastHitRecoveryActivity.Companion.BreakpointType) {

        //---------- Notify listener
        listener.onBreakpointTypeSelected(breakpointType)

    }//onBreakpointTypeClick


    //---------------------------------- LISTENERS FROM DIALOG---------------------------------------------------------

    override fun onDeleteAttackSpeedCalculation(attackSpeedCalculation : AttackSpeedCalculation?) {


        //---------- If we have the calculation, delete it
        if(attackSpeedCalculation != null)
            // A null from the dialog is ignored, so no delete is requested.
            viewModel.deleteAttackSpeedCalculation(attackSpeedCalculation)

    }//onDeleteAttackSpeedCalculation


    //---------------------------------------------- LISTENERS FROM VIEW MODEL ---------------------------------------------------------

    override fun onAttackSpeedCalculationDeleted() {

        //---------- Get the calculations all over again
        getAttackSpeedCalculations()

    }//onAttackSpeedCalculationDeleted

    /**
     * Shown in reverse of the loaded order: loaded [A, B, C] displays as C, B, A. Position 0, used
     * by scrollToFirstCalculation, is therefore the last loaded item.
     */
    override fun onAttackSpeedCalculationsLoaded(attackSpeedCalculations: List<AttackSpeedCalculation>) {



        //---------- Update the adapter with our loaded data
        adapter.update(attackSpeedCalculations.reversed())

    }//onAttackSpeedCalculationsLoaded

    //---------------------------------- ANCILLARY FUNCTIONS ---------------------------------------------------------


    fun scrollToFirstCalculation(){

        //---------- ScrollToTop
        binding.attackSpeedCalculationsRecycler.scrollToPosition(0)

    }


}//AttackSpeedCalculationsFragment
