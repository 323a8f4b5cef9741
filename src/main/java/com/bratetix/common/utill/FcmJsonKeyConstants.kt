/*
 * Holds a notification channel id and name plus keys read from Firebase Cloud Messaging payloads.
 */
package com.bratetix.common.utill

/*
* Firebase cloud messaging
*
*/
object FcmJsonKeyConstants {

    /**
     * Differs from AppGlobalConfigurationsConstants.CONST_NOTIFICATION_CHANNEL_ID, so it names a
     * separate channel.
     */
    const val NOTIFICATION_CHANNEL_ID: String = "103199"
    const val NOTIFICATION_CHANNEL_NAME: String = "acmeride_Channel"

    const val FCM_PUSH_BODY_KEY = "gcm.notification.body"
    const val FCM_PUSH_TITLE_KEY: String = "gcm.notification.title"
    const val FCM_PUSH_MESSAGE_KEY: String = "message"
    const val LAUNCHING_TARGET_KEY = "LAUNCHING_TARGET_KEY"
    const val NOTIFICATION_TYPE_JSON_KEY = "Type"
}
