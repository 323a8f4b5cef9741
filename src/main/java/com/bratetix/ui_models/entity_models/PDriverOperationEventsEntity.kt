/*
 * Holds one driver operation's id, status, type and JSON text.
 */
package com.bratetix.ui_models.entity_models

data class PDriverOperationEventsEntity(
    val operationId: String,
    val operationStatus: String,
    val operationType: String,
    val jsonStringOfOperation: String
)
