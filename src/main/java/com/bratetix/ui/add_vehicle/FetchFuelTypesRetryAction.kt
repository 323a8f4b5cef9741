/*
 * Retries the fuel-types fetch through the activity's add-vehicle view model.
 */
package com.bratetix.ui.add_vehicle

internal class FetchFuelTypesRetryAction(
    private val activity: AddVehicleActivity
) : () -> Unit {
    override fun invoke() {
        activity.mAddVehicleActivityViewModel.fetchFuelTypesApiRequest()
    }
}
