/*
 * Room database for the AttackSpeedCalculation table, with Calendar fields stored through
 * Converters. The companion's init builds one shared INSTANCE, and each wrapper method runs the
 * matching DAO call of that INSTANCE inside an RxJava source that works on the io scheduler and
 * delivers its result on the main thread. Because of this, init must run before any wrapper call
 * reaches the DAO.
 */
package com.bririvo.diablo2attackspeed.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Database(entities = [AttackSpeedCalculation::class], version = 1)
@TypeConverters(Converters::class)
abstract class AttackSpeedCalculationDatabase : RoomDatabase() {
    /**
     * Room generates the body of this method. The wrappers below reach the DAO through INSTANCE,
     * not through this.
     */
    abstract fun attackSpeedCalculationsDao(): AttackSpeedCalculationDao?

    fun getAll(): Observable<List<AttackSpeedCalculation>> {
        return Observable.create { emitter ->
            try {
                // Emits at most one item, the whole list, and then completes. If INSTANCE or its
                // DAO is null, it completes with no item.
                INSTANCE?.attackSpeedCalculationsDao()?.getAll()?.let { emitter.onNext(it) }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun insert(attackSpeedCalculation: AttackSpeedCalculation): Completable {
        return Completable.create { emitter ->
            try {
                // When INSTANCE is null, this completes without writing anything. Update and
                // delete behave the same way.
                INSTANCE?.attackSpeedCalculationsDao()?.insert(attackSpeedCalculation)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun insertAll(attackSpeedCalculations: List<AttackSpeedCalculation>): Single<Int> {
        return Single.create { emitter ->
            try {
                INSTANCE?.attackSpeedCalculationsDao()?.insertAll(attackSpeedCalculations)
                // The count is the size of the list that was passed in, not a value from the DAO:
                // a list of three rows emits 3.
                emitter.onSuccess(attackSpeedCalculations.size)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun update(attackSpeedCalculation: AttackSpeedCalculation): Completable {
        return Completable.create { emitter ->
            try {
                INSTANCE?.attackSpeedCalculationsDao()?.update(attackSpeedCalculation)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun delete(attackSpeedCalculation: AttackSpeedCalculation): Completable {
        return Completable.create { emitter ->
            try {
                INSTANCE?.attackSpeedCalculationsDao()?.delete(attackSpeedCalculation)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val DATABASE_NAME_ATTACK_SPEED_CALCULATIONS = "attackSpeedCalculationsDb"
        /**
         * Shared handle that init sets and destroyDataBase clears. Every wrapper method reads it
         * directly.
         */
        var INSTANCE: AttackSpeedCalculationDatabase? = null
        const val TABLE_NAME_ATTACK_SPEED_CALCULATIONS = "attackSpeedCalculation"
        fun init(context: Context) {
            // Builds the database only when none exists, so later init calls keep the first
            // instance. Using applicationContext keeps an activity from being held by the
            // database.
            if (INSTANCE == null) {
                synchronized(AttackSpeedCalculationDatabase::class) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext, AttackSpeedCalculationDatabase::class.java,
                        DATABASE_NAME_ATTACK_SPEED_CALCULATIONS
                    ).build()
                }
            }
        }

        fun destroyDataBase() {
            // Only drops the reference. Until init runs again, the wrappers complete without
            // touching a DAO.
            INSTANCE = null
        }
    }
}
