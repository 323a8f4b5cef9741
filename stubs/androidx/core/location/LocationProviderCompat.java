// Stand-in for androidx.core.location.LocationProviderCompat, which no served androidx.core (1.12.0 here) holds:
// the name of the platform's fused location provider.
package androidx.core.location;

public final class LocationProviderCompat {
    public static final String FUSED_PROVIDER = "fused";

    private LocationProviderCompat() {
    }
}
