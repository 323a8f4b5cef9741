/*
 * Wraps three file-upload network calls for a screen, each launched in viewModelScope and reported
 * through its own LiveData as a loading, success or error Resource. Each request follows the same
 * path: mark its LiveData loading, await the repository call, then post the result or an error
 * message. The calls share no state and nothing here chains them, so the caller supplies the url
 * and body each one needs.
 */
package com.bratetix.ui.image_upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.FileUploadRepository
import com.bratetix.ui_models.response_models.PUploadContentPathResponse
import com.bratetix.ui_models.response_models.PUploadUrlResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class ImageCaptureAndSelectionViewModel constructor(
    private val mFileUploadRepository: FileUploadRepository
) : ViewModel() {

    /** Variable Declaration Begin **/
    lateinit var uploadContentPathResponseLiveData: MutableLiveData<Resource<PUploadContentPathResponse>>

    lateinit var uploadUrlResponseLiveData: MutableLiveData<Resource<PUploadUrlResponse>>

    lateinit var documentUploadResponseLiveData: MutableLiveData<Resource<Unit>>
    /** Variable Declaration End **/

    /** Triggers Begin **/
    init {
        // Runs during construction so every lateinit LiveData is assigned before any request or
        // observer can read it; otherwise access would throw UninitializedPropertyAccessException.
        initStateLiveData()
    }

    private fun initStateLiveData() {

        uploadContentPathResponseLiveData = MutableLiveData()

        uploadUrlResponseLiveData = MutableLiveData()

        documentUploadResponseLiveData = MutableLiveData()
    }
    /** Triggers End **/

    /** Backend Calls Begin **/

    /**
     * Api call to fetch path to upload file.*/
    fun fetchUploadContentPathApiRequest(): Job = viewModelScope.launch {

        // Loading is posted before the suspending call so observers can show progress while the
        // request is pending.
        uploadContentPathResponseLiveData.setLoading()

        try {

            val response = mFileUploadRepository.fetchUploadContentPath()

            uploadContentPathResponseLiveData.setSuccess(response, null)

        } catch (e: Exception) {

            // Any exception from the repository becomes a message from ErrorHandler, so the
            // coroutine ends normally and the returned Job never carries the failure.
            uploadContentPathResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))

            e.printStackTrace()
        }
    }

    /**
     * Api call to fetch upload url to upload file.*/
    fun fetchUploadUrlApiRequest(url: String): Job = viewModelScope.launch {

        uploadUrlResponseLiveData.setLoading()

        try {

            val response = mFileUploadRepository.fetchUploadUrl(url)

            uploadUrlResponseLiveData.setSuccess(response, null)

        } catch (e: Exception) {

            uploadUrlResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))

            e.printStackTrace()
        }
    }

    /**
     * Api call to upload document to the given url.*/
    fun uploadDocumentsApiRequest(url: String, body: RequestBody): Job = viewModelScope.launch {

        documentUploadResponseLiveData.setLoading()

        try {

            // The upload returns nothing useful, so success is posted as Unit once the call
            // finishes without throwing.
            mFileUploadRepository.uploadDocuments(url, body)

            documentUploadResponseLiveData.setSuccess(Unit, null)

        } catch (e: Exception) {

            documentUploadResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))

            e.printStackTrace()
        }
    }
    /** Backend Calls End **/
}
