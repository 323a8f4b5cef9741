package com.bratetix.common.utill

object AppGlobalConfigurationsConstants {


    /**
     * Distances in meters; the delivery radius doubles the arrive radius, 200 versus 100.
     */
    const val CONST_ALLOWED_RADIUS_TO_PERFORM_ARRIVE_ACTION_IN_METERS = 100

    const val CONST_ALLOWED_RADIUS_TO_PERFORM_DELIVERY_ACTION_IN_METERS = 200

    /**
     * Id for foreground notification
     **/
    const val CONST_FOREGROUND_NOTIFICATION_ID = 2

    /**
     * Notification channel id for push notifications
     **/
    const val CONST_NOTIFICATION_CHANNEL_ID = "124"

}
