/*
 * Loads user info through ConnectRepository and publishes it in one LiveData as a Resource.
 * makeFetchUserInfo sets loading, then sets either the fetched value as success or an error
 * message built by ErrorHandler. The LiveData is created at construction, so observers can attach
 * before any fetch starts.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.ui_models.response_models.PUserInoResponse

import kotlinx.coroutines.launch

class SharedUserRelatedViewModel(private val mConnectRepository: ConnectRepository) : ViewModel() {


    lateinit var userInfoResponseLiveData: MutableLiveData<Resource<PUserInoResponse>>


    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        userInfoResponseLiveData = MutableLiveData()
    }


    /**
     * Returns the launched Job, so callers can wait for or cancel the fetch; each call starts a
     * new load that reports to the same LiveData.
     */
    fun makeFetchUserInfo() = viewModelScope.launch {
        userInfoResponseLiveData.setLoading()
        val userInfo = try {
            mConnectRepository.fetchUserInfo()
        } catch (exception: Exception) {
            userInfoResponseLiveData.setError(ErrorHandler.getApiErrorMessage(exception))
            exception.printStackTrace()
            // Exits so that userInfo is only used when the fetch returned without throwing.
            return@launch
        }
        try {
            userInfoResponseLiveData.setSuccess(userInfo, null)
        } catch (exception: Exception) {
            userInfoResponseLiveData.setError(ErrorHandler.getApiErrorMessage(exception))
            exception.printStackTrace()
            return@launch
        }


    }

}
