/*
 * Builds ImageCaptureAndSelectionViewModel for Koin, handing it the FileUploadRepository resolved
 * from the requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.FileUploadRepository
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageCaptureAndSelectionViewModelFactory :
    Function2<Scope, ParametersHolder, ImageCaptureAndSelectionViewModel> {
    /**
     * Each call returns a new view model; the repository's lifetime follows its own Koin
     * definition.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ImageCaptureAndSelectionViewModel = ImageCaptureAndSelectionViewModel(
        scope.get<FileUploadRepository>(clazz = FileUploadRepository::class, qualifier = null, parameters = null)
    )
}
