// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient: checks the platform GPS
// provider. Off: the task fails with a ResolvableApiException whose resolution opens the system location settings;
// on: it succeeds.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider decides, whatever the request holds; Play services also weighs the
        // requested priorities and other sources.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            boolean present = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                    || locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(present)));
        }
        // The resolution opens the system settings, not Play services' in-app dialog.
        PendingIntent openSettings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "GPS provider is off", openSettings)));
    }
}
