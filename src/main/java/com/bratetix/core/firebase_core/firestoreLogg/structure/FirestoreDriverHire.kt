/*
 * Holds one hire: a trip id, a status, and a nested customer.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

data class FirestoreDriverHire(
    var customer: FirestoreDriverHireCustomer,
    var tripId: String,
    var status: String,
)
