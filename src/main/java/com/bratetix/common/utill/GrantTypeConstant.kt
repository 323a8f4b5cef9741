package com.bratetix.common.utill

/**
 * Grant types used for login and getting new refresh tokens.
 */
object GrantTypeConstant {
    /**
     * Standard OAuth 2.0 grant_type values for password and refresh grants.
     */
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_REFRESH = "refresh_token"
}
