/*
 * Constants share their names with LanguageSelection, so valueOf on one's name finds the matching
 * constant in the other.
 */
package com.bratetix.common.utill

/**
 * The same constants as LanguageSelection, each with the language's name in its own script.
 */
enum class LanguageSelectionInNative(val languageSelectionString: String) {

    ENGLISH("English"),

    SINHALA("සිංහල"),

    TAMIL("தமிழ்"),

    CHINESE("中文"),

    ;
}
