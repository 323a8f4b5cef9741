/*
 * Holds fixed request header values: device type, app name, client id and language codes.
 */
package com.bratetix.common.utill

object ApiHeaderValuesConstants {

    const val HEADER_VALUE_DEVICE_TYPE = "ANDROID"

    const val HEADER_VALUE_APP_NAME = "ACMERIDEDRIVER"

    const val HEADER_LANGUAGE_VALUE_EN = "en"

    const val HEADER_LANGUAGE_VALUE_AR = "ar"

    /**
     * Upper-case, so it never equals HEADER_LANGUAGE_VALUE_EN in a case-sensitive comparison.
     */
    const val HEADER_LANGUAGE_VALUE_ENGLISH = "EN"

    const val HEADER_LANGUAGE_VALUE_SINHALESE = "Sinhala"

    const val HEADER_LANGUAGE_VALUE_TAMIL = "Tamil"

    const val HEADER_LANGUAGE_VALUE_CHINESE = "Chinese"

    const val HEADER_VALUE_CLIENT_ID = "acmerideDriverApp"


}
