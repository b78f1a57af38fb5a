/*
 * Represents one saved attack-speed calculation: a Room table row indexed by createDate that can
 * also be passed between Android components as a Parcelable. It holds two weapon slots, each with
 * a weapon index, a random value and IAS. The derived properties below decide which slot is
 * primary from isBootSideWeaponPrimary and wereform, and they hide the second slot once any
 * wereform is chosen. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.bririvo.diablo2attackspeed.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.bririvo.diablo2attackspeed.adapters.WeaponsAdapter
import com.bririvo.diablo2attackspeed.constants.ClassAndWereformConstants
import com.bririvo.diablo2attackspeed.constants.Weapon
import com.bririvo.diablo2attackspeed.constants.Weapons
import java.util.Calendar

@Entity(indices = [Index(value = ["createDate"])])
@TypeConverters(Converters::class)
data class AttackSpeedCalculation(
    val classInt: Int,
    val weapon1: Int? = null,
    val weapon1Random: Int? = null,
    var weapon1Ias: Int? = null,
    val weapon2: Int? = null,
    val weapon2Random: Int? = null,
    var weapon2Ias: Int? = null,
    var isBootSideWeaponPrimary: Boolean = false,
    var offWeaponIas: Int? = null,
    val skill: Int? = null,
    val wereform: Int = ClassAndWereformConstants.UNCHANGED,
    val burstOfSpeedLevel: Int = 0,
    val fanaticismLevel: Int = 0,
    val frenzyLevel: Int = 0,
    val wolfLevel: Int = 0,
    val holyFreezeLevel: Int = 0,
    val decrepify: Boolean = false,
    val characterName: String? = null,
    val createDate: Calendar = Calendar.getInstance(),
    @PrimaryKey(autoGenerate = true) val id: Long? = null
) : Parcelable{
    /**
     * Slot 2 is primary only when the swap flag is set and wereform is UNCHANGED. An empty chosen
     * slot falls back to index 0 of Weapons.WEAPONS.
     */
    val primaryWeapon: Weapon
        get() = Weapons.WEAPONS[if (isWeapon2Primary()) weapon2 ?: 0 else weapon1 ?: 0]
    /**
     * Gives 0 when weapon1 is primary and null.
     */
    val primaryWeaponIas: Int
        get() = if (isWeapon2Primary()) weapon2Ias ?: 0
        else if (weapon1 == null) 0 else weapon1Ias ?: 0
    /**
     * An unset random value falls back to MAX_RANDOM.
     */
    val primaryWeaponRandom: Int
        get() = if (isWeapon2Primary()) weapon2Random ?: WeaponsAdapter.MAX_RANDOM else weapon1Random ?: WeaponsAdapter.MAX_RANDOM
    /**
     * Is null when the non-primary slot is empty or any wereform is active. For example, with
     * wereform set and weapon2 = 5, isWeapon2Primary() is false, so weapon2 is examined but yields
     * null.
     */
    val secondaryWeapon: Weapon?
        get() = if (isWeapon2Primary()) {
            (weapon1?.let { if (wereform != ClassAndWereformConstants.UNCHANGED) null else Weapons.WEAPONS[it] })
        } else (weapon2?.let { if (wereform != ClassAndWereformConstants.UNCHANGED) null else Weapons.WEAPONS[it] })
    /**
     * Mirrors secondaryWeapon: a wereform forces 0 rather than the stored IAS.
     */
    val secondaryWeaponIas: Int
        get() = if (isWeapon2Primary()) { if(wereform != ClassAndWereformConstants.UNCHANGED) 0 else weapon1Ias ?: 0 } else { if(wereform != ClassAndWereformConstants.UNCHANGED) 0 else weapon2Ias ?: 0 }
    /**
     * Unlike the weapon and IAS above, the random value is not suppressed in a wereform.
     */
    val secondaryWeaponRandom: Int
        get() = if (isWeapon2Primary()) weapon1Random ?: WeaponsAdapter.MAX_RANDOM else weapon2Random ?: WeaponsAdapter.MAX_RANDOM
    /**
     * Sums both slots and offWeaponIas, but drops weapon2Ias in a wereform. With weapon1Ias 20,
     * weapon2Ias 15 and offWeaponIas 10, the result is 45 when UNCHANGED and 30 otherwise.
     */
    val totalIas: Int
        get() = ((if (wereform != ClassAndWereformConstants.UNCHANGED)0 else weapon2Ias ?: 0) + (weapon1Ias ?: 0)) + (offWeaponIas ?: 0)

    /**
     * In any wereform, weapon1 is primary whatever the swap flag says.
     */
    private fun isWeapon2Primary(): Boolean = isBootSideWeaponPrimary && wereform == ClassAndWereformConstants.UNCHANGED

    /**
     * Nullable Ints come back through readValue and a safe cast, so a written null stays null
     * instead of becoming 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        Converters.timestampToCalendar(parcel.readLong()),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * writeValue is used for nullable fields so that null and 0 stay distinct; Booleans go out as
     * a single byte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classInt)
        parcel.writeValue(weapon1)
        parcel.writeValue(weapon1Random)
        parcel.writeValue(weapon1Ias)
        parcel.writeValue(weapon2)
        parcel.writeValue(weapon2Random)
        parcel.writeValue(weapon2Ias)
        parcel.writeByte(if (isBootSideWeaponPrimary) 1 else 0)
        parcel.writeValue(offWeaponIas)
        parcel.writeValue(skill)
        parcel.writeInt(wereform)
        parcel.writeInt(burstOfSpeedLevel)
        parcel.writeInt(fanaticismLevel)
        parcel.writeInt(frenzyLevel)
        parcel.writeInt(wolfLevel)
        parcel.writeInt(holyFreezeLevel)
        parcel.writeByte(if (decrepify) 1 else 0)
        parcel.writeString(characterName)
        // createDate crosses the parcel as the same long timestamp that Converters supplies to
        // Room.
        parcel.writeLong(Converters.calendarToTimestamp(createDate))
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AttackSpeedCalculation> {
        override fun createFromParcel(parcel: Parcel): AttackSpeedCalculation {
            return AttackSpeedCalculation(parcel)
        }

        override fun newArray(size: Int): Array<AttackSpeedCalculation?> {
            return arrayOfNulls(size)
        }
    }
}
