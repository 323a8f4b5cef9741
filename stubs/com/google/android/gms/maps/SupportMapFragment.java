// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment: a Fragment whose view is a plain View
// and whose GoogleMap (the recording stand-in) is handed to getMapAsync callbacks on the main thread once that view
// exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap googleMap = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) mainHandler.post(() -> callback.onMapReady(googleMap));
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the library throws when called off the main thread.
        if (getView() == null) waiting.add(callback);
        else mainHandler.post(() -> callback.onMapReady(googleMap));
    }
}
