/*
 * Takes incoming push messages through an override of handleIntent that does not call the base
 * class. It reads the title and body from the notification extras and picks a payload string: the
 * "message" extra if present, otherwise the body text. Every payload gets a notification banner
 * whose tap opens MainActivity with the payload attached. A payload that yields a JSON object is
 * also parsed with Gson into a PNewDriverOperation, which carries the title and body and is passed
 * to DriverOperationsHandler. onMessageReceived only logs.
 */
package com.bratetix.background_executions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bratetix.extensions.getColorFromThisResourceId
import com.bratetix.extensions.jsonObject
import com.bratetix.operation_helpers.DriverOperationsHandler
import com.bratetix.ui.MainActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.patpat.rider.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "MyFirebaseMessagingSer"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.e(TAG, "onMessageReceived: ")

    }

    override fun handleIntent(intent: Intent) {
        Log.e(TAG, "handleIntent: ")
        var notificationTitle: String? = null
        // The title stays null when there are no extras or when the title key is absent.
        if (intent.extras != null) {
            if (intent.extras?.containsKey("gcm.notification.title") == true) {
                notificationTitle = intent.extras?.getString("gcm.notification.title")
            }
            Log.e(TAG, "handleIntent: +$notificationTitle")

        }

        var notificationBody: String? = null
        // With null extras the safe call yields null, and null == true is false, so the body also
        // stays null.
        if (intent.extras?.containsKey("gcm.notification.body") == true) {
            notificationBody = intent.extras?.getString("gcm.notification.body")
        }

        // With no extras nothing is shown. Without a "message" key the body text is used as the
        // payload, so a body that is itself JSON is handled as a driver operation.
        intent.extras?.let {
            if (it.containsKey("message")) {
                handleNotificationPayloadJsonString(intent.extras?.getString("message"), notificationTitle, notificationBody)
            } else {
                handleNotificationPayloadJsonString(intent.extras?.getString("gcm.notification.body"), notificationTitle, notificationBody)
            }
        }
    }

    private fun handleNotificationPayloadJsonString(
        notificationMessageJsonString: String?,
        notificationTitle: String?,
        notificationBody: String?
    ) {
        Log.e(TAG, "handleNotificationPayloadJsonString: $notificationMessageJsonString")
        // Only a string whose jsonObject is non-null is parsed; plain text or a null payload just
        // gets a banner.
        if (notificationMessageJsonString?.jsonObject != null) {
            val pNewDriverOperation = Gson().fromJson(notificationMessageJsonString, PNewDriverOperation::class.java)
            pNewDriverOperation.notificationTitle = notificationTitle
            pNewDriverOperation.notificationBody = notificationBody
            // The banner is posted before the operation handler runs, and both branches post one.
            generatePushNotificationBanner(notificationTitle, notificationBody, notificationMessageJsonString)
            handleDriverOperation(pNewDriverOperation)

        } else {
            generatePushNotificationBanner(notificationTitle, notificationBody, notificationMessageJsonString)
        }
    }

    private fun generatePushNotificationBanner(title: String?, notificationBody: String?, data: String?) {
        val pendingIntent = getLaunchingIntent(data)

        // A fixed channel id is used; creating a channel that already exists does not make a
        // second one, so this runs on every push.
        val channelId = "103199"
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "patpatGO_Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)

        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(getColorFromThisResourceId(R.color.colorPrimary))
            .setContentTitle(title)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The fixed notification id 1 makes each new push replace the previous banner instead of
        // stacking.
        mNotificationManager.notify(1, notification)



    }

    private fun getLaunchingIntent(launchingTargetKeyString: String? = null): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).apply {
            // The payload is attached under LAUNCHING_TARGET_KEY only when it is non-null.
            launchingTargetKeyString?.let { putExtra("LAUNCHING_TARGET_KEY", it) }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The constant request code 10 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // replaces its extras, so a tap delivers the payload of the latest push. FLAG_IMMUTABLE is
        // required when targeting API 31 and above.
        return PendingIntent.getActivity(this, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun handleDriverOperation(pNewDriverOperation: PNewDriverOperation) {
        // The handler is constructed and the instance is not kept.
        DriverOperationsHandler(pNewDriverOperation)
    }


}
