// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore (Google's server; firebase-firestore
// is not served): one in-memory store for the whole process, documents addressed by their slash-separated path.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path (no leading or trailing slash) to the document's fields. */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public DocumentReference document(String documentPath) {
        // Firestore throws on "//" or an odd segment count, and this accepts both.
        return new DocumentReference(this, documentPath.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }
}
