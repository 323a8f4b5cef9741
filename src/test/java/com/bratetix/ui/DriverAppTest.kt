/*
 * Base for Robolectric tests that drive the app as a signed-in driver. Before each test it pauses
 * frame timing and grants both location permissions. signedInDriver then copies a driver from the
 * fake server into the app's stored state and creates the location service. at feeds GPS fixes
 * through the shadow LocationManager. Tests call signedInDriver before launching a screen, and at
 * before any step that needs a position. The geocoder shadow gives every fix an address built from
 * its coordinates, so tests can predict the address the server stores.
 */
package com.bratetix.ui

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.extensions.storeIsDriverOnlineForOperationsOnSp
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.testing.AppTest
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer

/** A driver as the splash screen leaves one (signed in, user info and profile stored, location allowed), and positions. */
@Config(shadows = [DeviceGeocoder::class])
abstract class DriverAppTest : AppTest() {

    val phone = "+94741234567"
    /**
     * Counts the fixes sent so far, so each new fix gets a later time; it starts at zero for every
     * test.
     */
    private var fixes = 0L

    @Before
    fun aDeviceThatFindsAddresses() {
        // Time moves only when a test moves it, not with the running progress and ripple animations.
        ShadowChoreographer.setPaused(true)
        // Without these grants, the app's location code would not receive the fixes simulated by
        // at.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The order matters: the server user's type is set before fetchUserInfo, so the app stores
     * that type. The profile is fetched and awaited before the online flag is stored.
     */
    fun signedInDriver(online: Boolean = false, type: String = "TAXI") {
        loggedInDriver(phone)
        server.users.single().type = type
        runBlocking { koin<ConnectRepository>().fetchUserInfo() }
        val profile = koin<SharedDriverRelatedViewModel>().apply { makeFetchDriverProfile() }
        waitUntil { profile.driverProfileResponseLiveData.value?.state == ResourceState.SUCCESS }
        storeIsDriverOnlineForOperationsOnSp(online)
        // Only onCreate runs here; no start command is delivered to the service.
        Robolectric.buildService(LocationEmittingService::class.java).create()
    }

    /** The device's next position, three seconds after the last one. */
    fun at(lat: Double, lng: Double, speed: Float = 0f) {
        // On the third call fixes becomes 3, so time is 9000 ms and elapsedRealtimeNanos is
        // 9,000,000,000.
        fixes++
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.speed = speed; time = fixes * 3000; elapsedRealtimeNanos = fixes * 3_000_000_000
        })
        // Returns once the app's helper reports the new latitude, so the next step sees this fix.
        waitUntil { CurrentLocationHelper.getDeviceLastKnowLocation()?.latitude == lat }
    }

    fun Activity.click(id: Int) {
        // Waits because the view may belong to a fragment that is not yet inflated.
        waitUntil { findViewById<View>(id) != null }
        findViewById<View>(id).performClick()
    }

    /**
     * A missing view counts as not shown.
     */
    fun Activity.shows(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE
}

/** A device whose geocoder names every position (Robolectric's own finds no address). */
@Implements(Geocoder::class)
class DeviceGeocoder {
    /**
     * Returns one address whatever maxResults is. (6.9271, 79.8612) becomes "Galle Road 6.9271,
     * 79.8612".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "Galle Road %.4f, %.4f".format(latitude, longitude)) })
}
