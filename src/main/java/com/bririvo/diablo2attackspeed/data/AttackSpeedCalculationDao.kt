/*
 * Declares the Room data-access calls for the AttackSpeedCalculation table. These are single-row
 * insert, update and delete, lookup by id, full and date-sorted listing, and bulk insert. Room
 * generates the implementation.
 */
package com.bririvo.diablo2attackspeed.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AttackSpeedCalculationDao {
    @Insert
    fun insert(attackSpeedCalculation: AttackSpeedCalculation)
    @Update
    fun update(attackSpeedCalculation: AttackSpeedCalculation)
    @Delete
    fun delete(attackSpeedCalculation: AttackSpeedCalculation)
    @Query("select * from AttackSpeedCalculation")
    fun getAll(): List<AttackSpeedCalculation>
    @Query("select * from AttackSpeedCalculation WHERE id = :id")
    fun getAttackSpeedCalculationById(id: Long): AttackSpeedCalculation
    /**
     * REPLACE means an incoming row whose id already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(attackSpeedCalculations: List<AttackSpeedCalculation>)
    /**
     * Newest first; the createDate index declared on the entity supports this ordering.
     */
    @Query("select * from AttackSpeedCalculation order by createDate desc")
    fun getAttackSpeedCalculationsByDateDescending(): List<AttackSpeedCalculation>
}
