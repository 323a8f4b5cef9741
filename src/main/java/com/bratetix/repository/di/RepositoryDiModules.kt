/*
 * Registers each repository as a Koin singleton built by its own provide function. Constructor
 * arguments come from get(), which Koin resolves by type from this module or the included database
 * module. Koin keeps one shared instance per repository type for the life of the container.
 */
package com.bratetix.repository.di

import com.bratetix.local_db.di.roomDatabaseModule
import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.BankRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.FileUploadRepository
import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.OrdersRepository
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.repository.providers.VehiclesRepository

import org.koin.dsl.module

/**
 * With createdAtStart = false, no repository is built when Koin starts. Each one is created on
 * first injection, so a missing dependency only fails at that point.
 */
val repositoryModule = module(createdAtStart = false) {
    // Pulls in the database definitions so the get() calls below can resolve them. Loading this
    // module alone is therefore enough.
    includes(roomDatabaseModule)
    single { UserRepository.provideUserRepository(get()) }
    // Each get() is matched to a parameter type of the provide function. Both types must be
    // registered, or creation throws on first use.
    single { ConnectRepository.provideConnectRepository(get(), get()) }
    single { HireRepository.provideHireRepository(get()) }
    single { OrdersRepository.provideOrdersRepository(get()) }
    single { DriversOrderRepository.provideDriversOrderRepository(get()) }
    single { VehiclesRepository.provideVehiclesRepository(get()) }
    single { AuthRepository.provideAuthRepository(get()) }
    single { DriverRepository.provideDriverRepository(get(), get()) }
    single { FileUploadRepository.provideFileUploadRepository(get()) }
    single { BankRepository.provideBankRepository(get()) }
    single { ApiUserRepository.provideApiUserRepository(get()) }
    single { OrderEntityRepository.provideOrderEntityRepository(get()) }
    single { DriverOperationEventsEntityRepository.provideDriverOperationEventsEntityRepository(get()) }
    single { TaxiRelatedEntityRepository.provideTaxiRelatedEntityRepository(get()) }
    // Declaration order here does not matter, because each get() runs lazily inside its lambda
    // when the instance is first requested.
    single { TaxiHireLocationQueueEntityRepository.provideTaxiHireLocationQueueEntityRepository(get()) }
}
