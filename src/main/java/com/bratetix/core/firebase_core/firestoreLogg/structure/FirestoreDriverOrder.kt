/*
 * Holds one order's contact, customer, number, status and store as non-null strings.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

data class FirestoreDriverOrder(
    var contact: String,
    var customer: String,
    var orderNo: String,
    var status: String,
    var store: String,
)
