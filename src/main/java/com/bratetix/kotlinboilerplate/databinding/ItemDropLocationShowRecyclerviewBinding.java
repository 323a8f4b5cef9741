/*
 * Binds the CardView root of layout item_drop_location_show_recyclerview and three children: a
 * Button, an ImageView and a TextView. bind looks the children up in order and throws, naming the
 * first missing ID, if any is absent. A fourth field, cvSettingsMyVehicleDetailsCardView, refers
 * to the root itself.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemDropLocationShowRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonNavigate;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final CardView cvSettingsMyVehicleDetailsCardView;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final TextView textLocationText;

  private ItemDropLocationShowRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull Button buttonNavigate, @NonNull CardView cvSettingsMyVehicleDetailsCardView,
      @NonNull ImageView imageMarker, @NonNull TextView textLocationText) {
    this.rootView = rootView;
    this.buttonNavigate = buttonNavigate;
    this.cvSettingsMyVehicleDetailsCardView = cvSettingsMyVehicleDetailsCardView;
    this.imageMarker = imageMarker;
    this.textLocationText = textLocationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropLocationShowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropLocationShowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the CardView root. A true
    // attachToParent adds that root to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drop_location_show_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropLocationShowRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.button_navigate;
      Button buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      // No lookup and no null check here, because findChildViewById never matches the root itself,
      // so the root is cast directly. id keeps R.id.button_navigate until the next assignment. A
      // root that is not a CardView throws ClassCastException at this point, before image_marker
      // is searched.
      CardView cvSettingsMyVehicleDetailsCardView = (CardView) rootView;

      id = R.id.image_marker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.text_location_text;
      TextView textLocationText = ViewBindings.findChildViewById(rootView, id);
      if (textLocationText == null) {
        break missingId;
      }

      return new ItemDropLocationShowRecyclerviewBinding((CardView) rootView, buttonNavigate,
          cvSettingsMyVehicleDetailsCardView, imageMarker, textLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
