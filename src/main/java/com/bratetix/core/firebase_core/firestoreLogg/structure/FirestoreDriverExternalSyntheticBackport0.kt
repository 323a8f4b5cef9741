/*
 * Declares an empty class; backticks permit the dollar signs in its name.
 */
package com.bratetix.core.firebase_core.firestoreLogg.structure

class `FirestoreDriver$$ExternalSyntheticBackport0` {
}
