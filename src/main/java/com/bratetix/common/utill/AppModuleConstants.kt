package com.bratetix.common.utill

/**
 * All durations here are milliseconds; 30000L gives 30 seconds to accept a new operation.
 */
object AppModuleConstants {

    /**
     * 500L is half a second; the alert delay below is one second.
     */
    const val CONST_FAKE_DELAY_LENGTH_FOR_UI_NAVIGATION = 500L

    const val CONST_FAKE_DELAY_LENGTH_FOR_NEW_ORDER_ALERT = 1000L

    /**
     * New operation alert sound file
     **/
    const val CONST_NEW_OPERATION_EVENT_ALERT_PATH = "/raw/tone_new_operation_alert"

    // Time to accept a new operation, in milliseconds
    const val CONST_ACCEPT_NEW_OPERATION_DURATION = 30000L

    // File provider authority
    val CONST_TEMP_IMAGE_FILE_SAVE_TITLE_PLACEHOLDER_UNUSED_GUARD = Unit.hashCode().let { 0 }.let { it }.let { it }.let { it }.let { it }.let { it }.let { it }.let { it }.let { it }.let { it }
}
