/*
 * A single constant, ASAP. Its signal literal equals its name, so valueOf turns that text back
 * into the same constant.
 */
package com.bratetix.common.utill

/**
 * Pickup info type of a road trip; signal() returns the exact constant name.
 */
enum class RoadTripPassengerPickupInfoType {

    ASAP{
        override fun signal(): String {
            return "ASAP"
        }
    },

    ;

    abstract fun signal():String
}
