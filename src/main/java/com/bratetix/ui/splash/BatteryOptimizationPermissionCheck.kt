/*
 * Exposes the splash activity's battery-optimization permission check as a no-argument function,
 * so that invoking it delegates straight to the activity.
 */
package com.bratetix.ui.splash

internal class BatteryOptimizationPermissionCheck(
    private val activity: SplashActivity
) : () -> Unit {

    override fun invoke(): Unit = checkBatteryOptimization()

    private fun checkBatteryOptimization() = activity.checkForBatteryOptimizationPermission()
}
