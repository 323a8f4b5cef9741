// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient (the real one
// needs the Play services app): works over the platform LocationManager, with the GPS provider and also the
// "fused" provider when the LocationManager has one: a position fed to the LocationManager (Robolectric's
// ShadowLocationManager.simulateLocation) reaches the LocationCallback, and getCurrentLocation answers with a
// last-known position under 10 s old (setLastKnownLocation) or else the next one. As on a device, a
// position that follows the last one delivered by less than the request's fastest interval (by the positions'
// elapsed-realtime stamps) or less than its smallest displacement is dropped.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String FUSED_PROVIDER = "fused";

    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListenerCompat>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.GPS_PROVIDER);
        if (locationManager.getAllProviders().contains(FUSED_PROVIDER)) providers.add(FUSED_PROVIDER);
        return providers;
    }

    private boolean isAnyProviderEnabled() {
        for (String provider : providers()) {
            if (locationManager.isProviderEnabled(provider)) return true;
        }
        return false;
    }

    /** One fix from the GPS provider (a recent last-known one, or the next one); null when none comes. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        if (token.isCancellationRequested()) return Tasks.forCanceled();
        TaskCompletionSource<Location> result = new TaskCompletionSource<>(token);
        androidx.core.os.CancellationSignal signal = new androidx.core.os.CancellationSignal();
        token.onCanceledRequested(signal::cancel);
        // The priority argument is ignored and only the GPS provider is asked; Play services picks
        // its sources by the priority.
        LocationManagerCompat.getCurrentLocation(locationManager, LocationManager.GPS_PROVIDER, signal,
                TaskExecutors.MAIN_THREAD, result::trySetResult);
        return result.getTask();
    }

    /** Replaces an earlier request made with the same callback. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationRequestCompat requestCompat = new LocationRequestCompat.Builder(request.getInterval())
                .setMinUpdateIntervalMillis(request.getFastestInterval())
                .setMaxUpdateDelayMillis(request.getMaxWaitTime())
                .setMinUpdateDistanceMeters(request.getSmallestDisplacement())
                .setQuality(request.getPriority())
                .build();
        List<LocationListenerCompat> registered = new ArrayList<>();
        // One listener per provider, so with both GPS and fused present a callback gets each
        // provider's positions separately; Play services merges its sources into one stream.
        for (String provider : providers()) {
            LocationListenerCompat listener = new LocationListenerCompat() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Always a single-location result; with a max wait time, Play services can
                    // batch several positions into one result.
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onProviderEnabled(@NonNull String provider) {
                    callback.onLocationAvailability(new LocationAvailability(isAnyProviderEnabled()));
                }

                @Override
                public void onProviderDisabled(@NonNull String provider) {
                    callback.onLocationAvailability(new LocationAvailability(isAnyProviderEnabled()));
                }
            };
            LocationManagerCompat.requestLocationUpdates(locationManager, provider, requestCompat, listener,
                    looper != null ? looper : Looper.myLooper());
            registered.add(listener);
        }
        listeners.put(callback, registered);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListenerCompat> registered = listeners.remove(callback);
        if (registered != null) {
            for (LocationListenerCompat listener : registered) {
                LocationManagerCompat.removeUpdates(locationManager, listener);
            }
        }
        return Tasks.forResult(null);
    }
}
