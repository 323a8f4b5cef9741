package com.bratetix.local_db.entities

/**
 * The whole operation is kept as one string in jsonStringOfOperation, not as typed fields.
 */
data class DriverOperationEventsEntity(
    val operationId: String,
    val operationStatus: String,
    val operationType: String,
    val jsonStringOfOperation: String
)
