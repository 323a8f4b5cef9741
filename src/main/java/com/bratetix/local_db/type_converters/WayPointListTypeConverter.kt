/*
 * Room converter that stores a list of LocationEntity waypoints as one JSON string column and
 * rebuilds the list on read. Both directions use the same Gson list type, so a stored value
 * round-trips.
 */
package com.bratetix.local_db.type_converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.bratetix.local_db.entities.LocationEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room does not construct this converter itself; an instance has to be passed to the database
 * builder through addTypeConverter.
 */
@ProvidedTypeConverter
class WayPointListTypeConverter {
    @TypeConverter
    fun fromWayPointList(wayPointList: List<LocationEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<LocationEntity>>() {}.type
        return gson.toJson(wayPointList, type)
    }

    @TypeConverter
    fun toWayPointList(value: String): List<LocationEntity> {
        val gson = Gson()
        // The TypeToken keeps the LocationEntity element type, which erasure would otherwise lose,
        // so Gson builds LocationEntity objects rather than generic maps.
        val type = object : TypeToken<List<LocationEntity>>() {}.type
        return gson.fromJson(value, type)
    }

}
