/*
 * Holds the HTTP header names sent with API requests, plus one intent extra key.
 */
package com.bratetix.common.utill

object ApiHeaderKeyConstants {

    const val HEADER_KEY_AUTHORIZATION                  = "Authorization"

    /**
     * device OS version that sending with header
     */
    const val HEADER_KEY_OS_VERSION = "DeviceOsVersion"

    const val HEADER_KEY_DEVICE_TYPE = "DeviceType"

    /**
     * Lower-case snake case, unlike most keys here, so it must be matched exactly as written.
     */
    const val HEADER_KEY_DEVICE_ID_: String = "device_id"

    const val HEADER_KEY_DEVICE_MANUFACTURER = "DeviceMake"

    const val HEADER_KEY_DEVICE_MODEL = "DeviceModel"

    const val HEADER_KEY_APP_VERSION = "AppVersion"

    const val HEADER_KEY_APP_NAME = "AppName"

    /**
     * ApiHeaderValuesConstants holds constants named for the device type, app name and client id
     * headers.
     */
    const val HEADER_KEY_CLIENT_ID = "client_id"

    const val HEADER_KEY_LANGUAGE = "lang"

    const val HEADER_KEY_ACCEPT = "Accept"
    const val HEADER_KEY_CONTENT_TYPE = "Content-type:"



    /**
     * Not a header name; its value matches ErrorResponseKeyConstants.KEY_MESSAGE.
     */
    const val PENDING_INTENT_DATA = "Message"
}
