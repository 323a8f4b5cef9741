/*
 * Kinds of driver operation events; each signal() returns its constant name as a string.
 */
package com.bratetix.common.utill

enum class DriverOperationEventTypes{

    TAXI{
        override fun signal(): String {
            return "TAXI"
        }
    },
    ORDER{
        override fun signal(): String {
            return "ORDER"
        }
    },
    /**
     * Mixed case, so its signal() text is "General", not upper-case.
     */
    General{
        override fun signal(): String {
            return "General"
        }
    },

    ROUTE_CHANGED{
        override fun signal(): String {
            return "ROUTE_CHANGED"
        }
    }


    ;


    abstract fun signal():String
}
