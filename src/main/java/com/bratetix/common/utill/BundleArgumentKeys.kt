/*
 * Collects the string keys used to put and read arguments in Android Bundles passed between
 * screens. Each value repeats its own constant name, and constant names within an object are
 * unique, so no two keys collide.
 */
package com.bratetix.common.utill

object BundleArgumentKeys {

    const val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
    const val BUNDLE_KEY_DESCRIPTION = "BUNDLE_KEY_DESCRIPTION"
    const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"
    const val BUNDLE_KEY_HIRE = "BUNDLE_KEY_HIRE"
    const val BUNDLE_KEY_TAG = "BUNDLE_KEY_TAG"
    /**
     * Separate from BUNDLE_KEY_HIRE above; reading one key never returns a value stored under the
     * other.
     */
    const val BUNDLE_KEY_HIRE_ID = "BUNDLE_KEY_HIRE_ID"
    const val BUNDLE_KEY_CUSTOMER_ID = "BUNDLE_KEY_CUSTOMER_ID"
    const val BUNDLE_KEY_ORDER_ID = "BUNDLE_KEY_ORDER_ID"

    /**
     * Brand, model and class each have a separate id key and name key, so both must be written for
     * a reader to get both.
     */
    const val BUNDLE_KEY_VEHICLE_BRAND_ID = "BUNDLE_KEY_VEHICLE_BRAND_ID"
    const val BUNDLE_KEY_VEHICLE_BRAND_NAME = "BUNDLE_KEY_VEHICLE_BRAND_NAME"
    const val BUNDLE_KEY_VEHICLE_MODEL_ID = "BUNDLE_KEY_VEHICLE_MODEL_ID"
    const val BUNDLE_KEY_VEHICLE_MODEL_NAME = "BUNDLE_KEY_VEHICLE_MODEL_NAME"
    const val BUNDLE_KEY_VEHICLE_CLASS_ID = "BUNDLE_KEY_VEHICLE_CLASS_ID"
    const val BUNDLE_KEY_VEHICLE_CLASS_NAME = "BUNDLE_KEY_VEHICLE_CLASS_NAME"

    const val BUNDLE_KEY_OTP = "BUNDLE_KEY_OTP"

    /**
     * Bank and branch keys follow the same id and name pairing.
     */
    const val BUNDLE_KEY_BANK_ID = "BUNDLE_KEY_BANK_ID"
    const val BUNDLE_KEY_BANK_NAME = "BUNDLE_KEY_BANK_NAME"

    const val BUNDLE_KEY_BRANCH_ID = "BUNDLE_KEY_BRANCH_ID"
    const val BUNDLE_KEY_BRANCH_NAME = "BUNDLE_KEY_BRANCH_NAME"

    const val BUNDLE_KEY_APP_UPDATE_MESSAGE = "BUNDLE_KEY_APP_UPDATE_MESSAGE"
    /**
     * Bundle.getBoolean returns false when this key is absent, as it does for the other flag keys
     * below.
     */
    const val BUNDLE_KEY_IS_FORCE_UPDATE = "BUNDLE_KEY_IS_FORCE_UPDATE"

    const val BUNDLE_KEY_PASSENGER_ID = "BUNDLE_KEY_PASSENGER_ID"

    const val BUNDLE_KEY_CAN_GO_BACK = "BUNDLE_KEY_CAN_GO_BACK"

    const val BUNDLE_KEY_NAVIGATION_ORIGIN = "BUNDLE_KEY_NAVIGATION_ORIGIN"

    const val BUNDLE_KEY_PHONE_NUMBER = "BUNDLE_KEY_PHONE_NUMBER"
    const val BUNDLE_KEY_PHONE_OR_EMAIL = "BUNDLE_KEY_PHONE_OR_EMAIL"

    const val BUNDLE_KEY_HASH_CODE = "BUNDLE_KEY_HASH_CODE"

    /**
     * The only key here without the BUNDLE_KEY_ prefix; its string still equals its name.
     */
    const val BUNDLE_SHOW_ONLY_PICKUP_LOCATION = "BUNDLE_SHOW_ONLY_PICKUP_LOCATION"

    const val BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE = "BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE"

    const val BUNDLE_KEY_NEW_OPERATION_TO_ACCEPT = "BUNDLE_KEY_NEW_OPERATION_TO_ACCEPT"
}
