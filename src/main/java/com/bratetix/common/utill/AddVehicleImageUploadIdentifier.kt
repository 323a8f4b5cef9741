/*
 * Names the vehicle documents and photos that can be uploaded; each constant's signal() returns
 * its own constant name as a string, so callers get one fixed text tag per image slot.
 */
package com.bratetix.common.utill

enum class AddVehicleImageUploadIdentifier {

    REVENUE_LICENSE{
        override fun signal(): String {
            return "REVENUE_LICENSE"
        }
    },
    VEHICLE_INSURANCE{
        override fun signal(): String {
            return "VEHICLE_INSURANCE"
        }
    },
    VEHICLE_FRONT_IMAGE{
        override fun signal(): String {
            return "VEHICLE_FRONT_IMAGE"
        }
    },
    VEHICLE_BACK_IMAGE{
        override fun signal(): String {
            return "VEHICLE_BACK_IMAGE"
        }
    },
    VEHICLE_INSIDE_IMAGE{
        override fun signal(): String {
            return "VEHICLE_INSIDE_IMAGE"
        }
    },

    ;


    /**
     * Each constant must override this, returning its name unchanged.
     */
    abstract fun signal(): String
}
