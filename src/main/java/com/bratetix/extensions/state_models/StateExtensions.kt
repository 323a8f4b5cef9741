/*
 * Posts Resource states to a MutableLiveData through postValue, so they can be called from any
 * thread. Loading and error keep the data the LiveData already holds, so observers can still show
 * the last result; success replaces that data. Error takes its message and response code either
 * from a Resource<String> or from a plain message.
 */
package com.bratetix.extensions.state_models

import androidx.lifecycle.MutableLiveData
import com.bratetix.extensions.state_models.ResourceState.ERROR
import com.bratetix.extensions.state_models.ResourceState.LOADING
import com.bratetix.extensions.state_models.ResourceState.SUCCESS

fun <T> MutableLiveData<Resource<T>>.setSuccess(data: T?, message: String? = null) {
    postValue(Resource(SUCCESS, data, message))
}

fun <T> MutableLiveData<Resource<T>>.setLoading() {
    // When the LiveData holds no value yet, the carried data is null.
    val currentData: T? = value?.data
    val resource = Resource<T>(LOADING, currentData)
    postValue(resource)
}

fun <T> MutableLiveData<Resource<T>>.setError(response: Resource<String>?) {
    val currentData: T? = value?.data
    // A null response gives a null message and a null response code.
    postValue(Resource(ERROR, currentData, response?.message, response?.responseCode))
}

fun <T> MutableLiveData<Resource<T>>.setErrorString(message: String?) {
    val currentData: T? = value?.data
    val resource = Resource<T>(ERROR, currentData, message)
    postValue(resource)
}

/**
 * The same three, called with the LiveData as the first argument.
 */
@JvmName("setLoadingOf")
fun <T> setLoading(stateLiveData: MutableLiveData<Resource<T>>) = stateLiveData.setLoading()

@JvmName("setSuccessOf")
fun <T> setSuccess(stateLiveData: MutableLiveData<Resource<T>>, data: T? = null, message: String? = null) =
    stateLiveData.setSuccess(data, message)

@JvmName("setErrorOf")
fun <T> setError(stateLiveData: MutableLiveData<Resource<T>>, msg: Resource<String>?) = stateLiveData.setError(msg)
