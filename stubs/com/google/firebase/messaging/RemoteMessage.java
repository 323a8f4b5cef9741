// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a push as the extras of the
// Intent it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    /**
     * Offers no getters, unlike FCM's RemoteMessage with getData and getFrom.
     */
    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
