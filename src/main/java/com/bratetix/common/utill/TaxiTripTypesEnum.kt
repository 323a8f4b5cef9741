/*
 * Two trip types. signal returns each constant's name, so the stored text converts back with
 * valueOf.
 */
package com.bratetix.common.utill

/**
 * Trip types stored with a local taxi hire; signal() returns the exact constant name.
 */
enum class TaxiTripTypesEnum {

    REGULAR_TRIP{
        override fun signal(): String {
            return "REGULAR_TRIP"
        }
    },

    ROAD_TRIP{
        override fun signal(): String {
            return "ROAD_TRIP"
        }
    },

    ;

    abstract fun signal():String
}
