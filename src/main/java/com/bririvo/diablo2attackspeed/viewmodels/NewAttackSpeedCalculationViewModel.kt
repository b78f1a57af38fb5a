/*
 * Inserts one new calculation into the shared database on the io scheduler. Once the insert
 * completes, it notifies the registered listener on the main thread. The subscription is added to
 * the inherited disposables, so calling pause() before completion cancels it and no callback
 * fires.
 */
package com.bririvo.diablo2attackspeed.viewmodels

import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculation
import com.bririvo.diablo2attackspeed.data.AttackSpeedCalculationDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewAttackSpeedCalculationViewModel : BaseViewModel() {
    private var view: NewAttackSpeedCalculationListener? = null
    fun setView(view: NewAttackSpeedCalculationListener) {
        this.view = view
    }

    fun saveAttackSpeedCalculation(attackSpeedCalculation: AttackSpeedCalculation) {
        AttackSpeedCalculationDatabase.INSTANCE?.insert(attackSpeedCalculation)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(io.reactivex.functions.Action {
                this.view?.onNewAttackSpeedCalculationSaved()
            }, Consumer {
                // Failures are only logged; the listener is not told.
                Timber.e(it, "There was a problem inserting a calculation.")
            })?.let { disposables.add(it) } }
}
