/*
 * Two driver availability states, each signal() returning its own name as text.
 */
package com.bratetix.common.utill

enum class DriverOnlineStatus {

    ONLINE{
        override fun signal(): String {
            return "ONLINE"
        }
    },

    OFFLINE{
        override fun signal(): String {
            return "OFFLINE"
        }
    },

    ;

    abstract fun signal():String
}
