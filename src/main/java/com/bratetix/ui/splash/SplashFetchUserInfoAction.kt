/*
 * Asks the activity's shared user view model to fetch the user info.
 */
package com.bratetix.ui.splash

class SplashFetchUserInfoAction(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mSharedUserRelatedViewModel.makeFetchUserInfo()
    }
}
