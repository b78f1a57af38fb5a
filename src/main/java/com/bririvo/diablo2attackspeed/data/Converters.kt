/*
 * Room type converters that store a Calendar as epoch milliseconds and rebuild it with
 * Calendar.getInstance, so the time zone comes from the device default.
 */
package com.bririvo.diablo2attackspeed.data

import androidx.room.TypeConverter

import java.util.Calendar

object Converters {
    @JvmStatic
    @TypeConverter
    fun timestampToCalendar(value: Long): Calendar {
        val tempCalendar = Calendar.getInstance()
        tempCalendar.timeInMillis = value
        return tempCalendar
    }

    @JvmStatic
    @TypeConverter
    fun calendarToTimestamp(calendar: Calendar): Long {
        return calendar.timeInMillis
    }
}
