/*
 * Groups ongoing trips and orders; trips arrive under the JSON key taxi.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class OngoingHiresAndOrders(

	@field:SerializedName("taxi")
	val trip: List<Trip> = emptyList(),

	@field:SerializedName("order")
	val order: List<Order> = emptyList()
)
