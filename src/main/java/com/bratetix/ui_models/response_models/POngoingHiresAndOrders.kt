/*
 * Gson fills trip from the JSON key "taxi" and order from "order"; absent keys leave empty lists.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class POngoingHiresAndOrders(

	@SerializedName("taxi")
	val trip: List<PTrip> = emptyList(),

	@SerializedName("order")
	val order: List<POrder> = emptyList(),
)
