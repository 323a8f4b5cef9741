/*
 * Koin module that provides one shared FirebaseFirestore and a status updater whose two
 * constructor arguments are resolved by type.
 */
package com.bratetix.core.di

import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.dsl.module

val coreFirStoreRemoteLoggerModule = module {
    single { FirebaseFirestore.getInstance() }
    single { FirestoreDriverStatusUpdater(get(), get()) }
}
