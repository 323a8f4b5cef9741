/*
 * Pairs an error report with the driver and device it came from, holding the code, optional data
 * and message, and a token.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

import com.bratetix.extensions.getCurrentTimeAsUtcMillis

/**
 * Only status, timeStamp and vehicle have defaults, so every other field must be given.
 */
data class FirestoreError(
    var driverUserId: String,
    var androidVersion: String,
    var appVersion: String,
    var deviceModel: String,
    var deviceBrand: String,
    var name: String,
    var phoneNumber: String,
    var status: String? = null,
    var timeStamp: Long = getCurrentTimeAsUtcMillis(),
    var vehicle: FirestoreDriverVehicle? = null,
    var errorCode: Int,
    var errorData: String?,
    var errorMessage: String?,
    var token: String,
)
