package com.bratetix.common.utill

object FirebaseConfigurations {

    object FireStoreDataBaseConfigurations {

        // Each app stores data under a different reference in the firestore database.

        const val FIRESTORE_DB_PATH_TAXI = "/driver/locations/TAXI"

        /**
         * The path ends with the DriverOperationType signal, like the TAXI path.
         */
        const val FIRESTORE_DB_PATH_DELIVERY = "/driver/locations/DELIVERY"
    }

    object OnGoingOperationCollectionReferenceKey{
        const val FIRESTORE_COLLECTION_TAXI = "taxi"
        /**
         * Lowercase, unlike the upper-case path suffixes above.
         */
        const val FIRESTORE_COLLECTION_order = "orders"
    }
}
