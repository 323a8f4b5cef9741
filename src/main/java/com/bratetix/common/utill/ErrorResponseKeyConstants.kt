/*
 * Key names read from error response bodies; "Message" and "message" are separate constants since
 * JSON keys are case-sensitive.
 */
package com.bratetix.common.utill

object ErrorResponseKeyConstants {
    const val KEY_MESSAGE = "Message"
    const val KEY_MESSAGE_LOWERCASE = "message"
    const val KEY_ERROR = "error"
    const val KEY_ERROR_MESSAGE = "error_message"
    const val KEY_ERROR_DESCRIPTION = "error_description"
    const val KEY_ERROR_MODEL_STATE = "ModelState"




    const val KEY_MESSAGE_APP_UPDATE_AVAILABLE = "isUpdateAvailable"


}
