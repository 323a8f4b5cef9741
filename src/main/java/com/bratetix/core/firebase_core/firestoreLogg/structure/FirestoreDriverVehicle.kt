/*
 * Holds a driver's vehicle details as mutable fields, with vehicleId left null unless given.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

data class FirestoreDriverVehicle(
    var makeModel: String,
    var registrationNumber: String,
    var vehicleClass: String,
    var vehicleId: String? = null
)
