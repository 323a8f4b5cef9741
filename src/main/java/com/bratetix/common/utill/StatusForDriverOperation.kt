/*
 * Nine status constants, each overriding signal with its own name as text. Comparing a received
 * status string with signal() works only while each literal matches exactly, including the short
 * POB.
 */
package com.bratetix.common.utill

/**
 * Hire and order statuses as the server sends them; signal() returns the exact constant name.
 */
enum class StatusForDriverOperation {

    PENDING{
        override fun signal(): String {
            return "PENDING"
        }
    },

    READY{
        override fun signal(): String {
            return "READY"
        }
    },

    ENROUTE{
        override fun signal(): String {
            return "ENROUTE"
        }
    },

    ARRIVED{
        override fun signal(): String {
            return "ARRIVED"
        }
    },

    WAITING{
        override fun signal(): String {
            return "WAITING"
        }
    },

    POB{
        override fun signal(): String {
            return "POB"
        }
    },

    COMPLETE{
        override fun signal(): String {
            return "COMPLETE"
        }
    },

    CANCELLED{
        override fun signal(): String {
            return "CANCELLED"
        }
    },

    MISSED{
        override fun signal(): String {
            return "MISSED"
        }
    },

    ;

    /**
     * Every constant must override this. valueOf on text outside these nine names throws
     * IllegalArgumentException.
     */
    abstract fun signal():String
}
