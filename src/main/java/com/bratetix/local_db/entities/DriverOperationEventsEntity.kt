/*
 * Room table row for one driver operation event, storing the whole operation as a JSON string
 * alongside its id, status and type.
 */
package com.bratetix.local_db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per operation per status, so an operation can have several
 * status rows but never two with the same status.
 */
@Entity(tableName = "driverOperationEvents", primaryKeys = ["operation_id", "operation_status"])
data class DriverOperationEventsEntity(
    @ColumnInfo(name = "operation_id") val operationId: String,
    @ColumnInfo(name = "operation_status") val operationStatus: String,
    @ColumnInfo(name = "operation_type") val operationType: String,
    @ColumnInfo(name = "json_string_of_operation") val jsonStringOfOperation: String
)
