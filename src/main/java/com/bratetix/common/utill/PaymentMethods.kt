/*
 * Two payment constants whose signal literals equal their names, so valueOf on a signal returns
 * the same constant.
 */
package com.bratetix.common.utill

/**
 * Payment methods of a hire or an order; signal() returns the exact constant name.
 */
enum class PaymentMethods {

    CASH{
        override fun signal(): String {
            return "CASH"
        }
    },

    CARD{
        override fun signal(): String {
            return "CARD"
        }
    },

    ;

    abstract fun signal():String
}
