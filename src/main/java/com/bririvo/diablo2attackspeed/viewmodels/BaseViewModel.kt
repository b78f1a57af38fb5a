/*
 * Gives subclasses one shared disposable container; pause() cancels every tracked subscription but
 * leaves the container usable for new ones.
 */
package com.bririvo.diablo2attackspeed.viewmodels

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    protected val disposables = CompositeDisposable()

    fun pause() { disposables.clear() }
}
