/*
 * Maps a user-profile JSON object onto nullable fields via Gson; keys absent from the payload stay
 * null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Key spellings mix snake_case, camelCase and the capitalised JoinedDate, so each SerializedName
 * must match exactly; dates stay raw strings, and verification flags stay null, not false, when
 * missing.
 */
data class UserInoResponse (
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("birthDay") val birthDay: String? = null,
    @SerializedName("email_verified") val emailVerified: Boolean? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("phone_number_verified") val phoneNumberVerified: Boolean? = null,
    @SerializedName("preferred_username") val preferredUsername: String? = null,
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("family_name") val familyName: String? = null,
    @SerializedName("JoinedDate") val joinedDate: String? = null,
    @SerializedName("email") val email: String? = null
)
