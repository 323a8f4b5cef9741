/*
 * Registers the Room database and its DAOs as Koin singletons. The converter singleton is built
 * first and passed into the builder. Each DAO comes from the one database instance.
 */
package com.bratetix.local_db.di

import androidx.room.Room
import com.bratetix.local_db.dao.DriverOperationsEventDao
import com.bratetix.local_db.dao.OrderDao
import com.bratetix.local_db.dao.TaxiDao
import com.bratetix.local_db.dao.TaxiHireLocationQueueDao
import com.bratetix.local_db.database.PatPatDriverDatabase
import com.bratetix.local_db.type_converters.WayPointListTypeConverter
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val roomDatabaseModule = module {
    single<WayPointListTypeConverter> {
        WayPointListTypeConverter()
    }

    single<PatPatDriverDatabase> {
        Room.databaseBuilder(
            androidApplication(),
            PatPatDriverDatabase::class.java,
            "patpat_driver_db"
        ).apply {
            // Hands Room the converter instance held by Koin, so the database uses that object.
            addTypeConverter(get<WayPointListTypeConverter>())
            // If the stored schema version has no migration path, Room drops and recreates the
            // tables, losing pending events and queued locations.
            fallbackToDestructiveMigration()
        }.build()
    }

    // DAOs are taken from the shared database, so all of them work on the same connection pool.
    single<OrderDao> {
        get<PatPatDriverDatabase>().provideOrderEntityDao()
    }

    single<DriverOperationsEventDao> {
        get<PatPatDriverDatabase>().provideDriverOperationsEventDao()
    }

    single<TaxiDao> {
        get<PatPatDriverDatabase>().provideTaxiEntityDao()
    }

    single<TaxiHireLocationQueueDao> {
        get<PatPatDriverDatabase>().provideTaxiHireLocationQueueDao()
    }
}
