/*
 * Declares the Room database that holds the order, location, driver event, taxi and location queue
 * tables. It registers the waypoint list converter and exposes one DAO per area. The DI module
 * builds it with destructive fallback, so a version change without a migration wipes all tables.
 */
package com.bratetix.local_db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bratetix.local_db.dao.DriverOperationsEventDao
import com.bratetix.local_db.dao.OrderDao
import com.bratetix.local_db.dao.TaxiDao
import com.bratetix.local_db.dao.TaxiHireLocationQueueDao
import com.bratetix.local_db.entities.DriverOperationEventsEntity
import com.bratetix.local_db.entities.LocationEntity
import com.bratetix.local_db.entities.OrderEntity
import com.bratetix.local_db.entities.TaxiEntity
import com.bratetix.local_db.entities.TaxiHireLocationQueueEntity
import com.bratetix.local_db.type_converters.WayPointListTypeConverter

/**
 * The schema version must go up when an entity changes; without a migration this clears the local
 * data.
 */
@Database(entities = [OrderEntity::class,LocationEntity::class,DriverOperationEventsEntity::class,TaxiEntity::class,TaxiHireLocationQueueEntity::class], version = 5)
@TypeConverters(WayPointListTypeConverter::class)
abstract class PatPatDriverDatabase : RoomDatabase(){
    abstract fun provideOrderEntityDao() : OrderDao
    abstract fun provideDriverOperationsEventDao() : DriverOperationsEventDao
    abstract fun provideTaxiEntityDao() : TaxiDao
    abstract fun provideTaxiHireLocationQueueDao() : TaxiHireLocationQueueDao
}
