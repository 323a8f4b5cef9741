/*
 * Retries logout through the activity's mMainActivityViewModel, not its add-vehicle view model.
 */
package com.bratetix.ui.add_vehicle

internal class LogoutRetryAction(
    private val activity: AddVehicleActivity
) : () -> Unit {
    override fun invoke() {
        activity.mMainActivityViewModel.logoutUserApiRequest()
    }
}
