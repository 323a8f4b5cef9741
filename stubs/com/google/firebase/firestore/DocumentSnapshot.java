// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot: the fields of a document as read
// from the in-memory FirebaseFirestore, or none when it does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        // Looks up top-level keys only, where Firestore's get also follows dotted field paths.
        return data != null ? data.get(field) : null;
    }
}
