/*
 * Two driver operation kinds, each signal() returning its own name as text.
 */
package com.bratetix.common.utill

enum class DriverOperationType {

    TAXI{
        override fun signal(): String {
            return "TAXI"
        }
    },

    DELIVERY{
        override fun signal(): String {
            return "DELIVERY"
        }
    },


    ;

    abstract fun signal():String
}
