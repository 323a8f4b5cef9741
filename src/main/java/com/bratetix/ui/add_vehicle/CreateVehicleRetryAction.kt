/*
 * Resends the create-vehicle request, reading mPAddVehicleRequest at call time, so it sends
 * whatever request the activity holds then.
 */
package com.bratetix.ui.add_vehicle

internal class CreateVehicleRetryAction(
    private val activity: AddVehicleActivity
) : () -> Unit {
    override fun invoke() {
        activity.mAddVehicleActivityViewModel.createVehicleApiRequest(activity.mPAddVehicleRequest)
    }
}
