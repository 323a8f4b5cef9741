/*
 * Each constant overrides signal with a literal equal to its own name, so signal() and name give
 * the same text.
 */
package com.bratetix.common.utill

/**
 * The screen that opened the next one, passed by name in intents; signal() returns the exact constant name.
 */
enum class NavigationOriginsEnum {

    NAVIGATION_SPLASH_PAGE{
        override fun signal(): String {
            return "NAVIGATION_SPLASH_PAGE"
        }
    },

    NAVIGATION_LOGIN_PAGE{
        override fun signal(): String {
            return "NAVIGATION_LOGIN_PAGE"
        }
    },

    NAVIGATION_SIGN_UP_PAGE{
        override fun signal(): String {
            return "NAVIGATION_SIGN_UP_PAGE"
        }
    },

    NAVIGATION_HOME_OFFLINE_PAGE{
        override fun signal(): String {
            return "NAVIGATION_HOME_OFFLINE_PAGE"
        }
    },

    ;

    /**
     * Abstract, so each new constant must supply its own literal, and renaming one without its
     * literal breaks the match with valueOf.
     */
    abstract fun signal():String
}
