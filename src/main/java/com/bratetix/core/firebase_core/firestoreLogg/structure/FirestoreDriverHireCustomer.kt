/*
 * Holds a hire's customer id, name and phone, each allowed null.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

data class FirestoreDriverHireCustomer(
    var customerId: String?,
    var customerName: String?,
    var customerPhone: String?,
)
