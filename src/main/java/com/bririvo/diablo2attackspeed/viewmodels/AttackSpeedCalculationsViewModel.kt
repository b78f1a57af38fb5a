/*
 * Runs list, delete, update and insert operations on the shared calculation database and reports
 * results to one registered listener. Each operation subscribes on the io scheduler and observes
 * on the Android main thread. Each subscription is added to the inherited disposables, so pause()
 * cancels work still in flight. Delete, update and insert each call getAttackSpeedCalculations on
 * success, so a fresh list is loaded after every successful write. If the database INSTANCE is
 * null, every call silently does nothing.
 */
package com.bririvo.diablo2attackspeed.viewmodels

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculationDatabase
import com.bririvo.diablo2attackspeed.utils.PreferencesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AttackSpeedCalculationsViewModel : BaseViewModel() {
    /**
     * Stays null until setView is called; results that arrive before then are dropped by the safe
     * calls.
     */
    private var view: AttackSpeedCalculationsListener? = null
    fun setView(view: AttackSpeedCalculationsListener) {
        this.view = view
    }

    fun getAttackSpeedCalculations() {
        AttackSpeedCalculationDatabase.INSTANCE?.getAll()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.let { disposables.add(it.subscribe(Consumer {attackSpeedCalcs ->
                this.view?.onAttackSpeedCalculationsLoaded(attackSpeedCalcs)
            }, Consumer {
                // Failures are only logged; the listener gets no callback, so the view keeps
                // whatever list it last showed.
                Timber.e(it, "There was a problem getting calculations.")
            })) }
    }

    fun deleteAttackSpeedCalculation(attackSpeedCalculation: AttackSpeedCalculation) {
        AttackSpeedCalculationDatabase.INSTANCE?.delete(attackSpeedCalculation)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(io.reactivex.functions.Action {
                // Reload the list after deleting
                getAttackSpeedCalculations()
                // The reload above has only been started, not finished, so this callback fires
                // before the refreshed list arrives.
                this.view?.onAttackSpeedCalculationDeleted()
            }, Consumer {
                Timber.e(it, "There was a problem deleting a calculation.")
            })?.let { disposables.add(it) } }

    fun updateAttackSpeedCalculation(attackSpeedCalculation: AttackSpeedCalculation) {
        AttackSpeedCalculationDatabase.INSTANCE?.update(attackSpeedCalculation)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(io.reactivex.functions.Action {
                // Reload the list after updating
                getAttackSpeedCalculations()
            }, Consumer {
                Timber.e(it, "There was a problem updating a calculation.")
            })?.let { disposables.add(it) } }

    fun saveInitialAndGetAttackSpeedCalcs(attackSpeedCalculation: AttackSpeedCalculation) {
        AttackSpeedCalculationDatabase.INSTANCE?.insert(attackSpeedCalculation)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(io.reactivex.functions.Action {
                // The flag is set only after the insert completes, so a failed insert leaves it
                // unset.
                PreferencesManager.INSTANCE.setInitialCalculationsInserted()
                getAttackSpeedCalculations()
            }, Consumer {
                Timber.e(it, "There was a problem inserting a calculation.")
            })?.let { disposables.add(it) } }
}
