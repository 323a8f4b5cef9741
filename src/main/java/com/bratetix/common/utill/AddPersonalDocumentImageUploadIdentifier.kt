/*
 * Names the personal document images a driver can upload; each constant's signal() returns a
 * string identical to its own name, giving callers a fixed text tag per image.
 */
package com.bratetix.common.utill

enum class AddPersonalDocumentImageUploadIdentifier {


    PROFILE_PICTURE{
        override fun signal(): String {
            return "PROFILE_PICTURE"
        }
    },

    NIC_BACK{
        override fun signal(): String {
            return "NIC_BACK"
        }
    },

    NIC_FRONT{
        override fun signal(): String {
            return "NIC_FRONT"
        }
    },

    LICENSE_FRONT{
        override fun signal(): String {
            return "LICENSE_FRONT"
        }
    },

    LICENSE_BACK{
        override fun signal(): String {
            return "LICENSE_BACK"
        }
    }


    ;

    /**
     * Every constant overrides this with a literal copy of its name.
     */
    abstract fun signal():String

}
