/*
 * Holds the token fields of a login reply, mapped by Gson from JSON keys such as access_token,
 * plus a session id. It writes and reads them through a Parcel. Because the companion object is
 * itself named CREATOR, the outer class gets the static CREATOR field that Parcelable lookup
 * expects, without @JvmField.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PLoginResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("scope")
    val scope: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    @SerializedName("SessionId")
    val sessionId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString takes null, but writeInt has no null form,
     * so expiresIn gets a 0/1 marker: a null value writes only 0, and 3600 writes 1 and then 3600.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(accessToken)
            writeString(refreshToken)
            writeString(scope)
            writeString(tokenType)
            if (expiresIn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(expiresIn)
            }
            writeString(sessionId)
        }

    }

    companion object CREATOR : Parcelable.Creator<PLoginResponse> {
        /**
         * Named arguments are evaluated in source order, so these reads consume the parcel in the
         * same sequence writeToParcel wrote it, with the expiry marker read before its value.
         */
        override fun createFromParcel(parcel: Parcel): PLoginResponse {
            val response = PLoginResponse(
                accessToken = parcel.readString(),
                refreshToken = parcel.readString(),
                scope = parcel.readString(),
                tokenType = parcel.readString(),
                expiresIn = if (parcel.readInt() == 0) null else parcel.readInt(),
                sessionId = parcel.readString()
            )
            return response
        }

        override fun newArray(size: Int): Array<PLoginResponse?> {
            return arrayOfNulls(size)
        }

    }
}
