/*
 * Wraps UserApi so callers can validate the user, returning the API's nullable string unchanged.
 */
package com.bratetix.repository.providers

import com.bratetix.network.requests.UserApi

class UserRepository(private val mUserApi: UserApi){

    suspend fun validateUser():String?{
        return mUserApi.validateUserUsingGET()
    }
    companion object{
        fun provideUserRepository(userApi: UserApi): UserRepository {
            return UserRepository(userApi)
        }
    }
}
