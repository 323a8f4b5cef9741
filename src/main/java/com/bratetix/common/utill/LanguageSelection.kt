/*
 * Four language constants, each carrying the two-letter code used to build a Locale.
 */
package com.bratetix.common.utill

/**
 * The app languages, stored by name; locale is the language code the app's Locale is built from.
 */
enum class LanguageSelection(val locale: String) {

    ENGLISH("en"),

    SINHALA("si"),

    TAMIL("ta"),

    CHINESE("zh"),

    ;
}
