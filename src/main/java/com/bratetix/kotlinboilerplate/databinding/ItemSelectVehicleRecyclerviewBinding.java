/*
 * Binds a selectable vehicle card: a CardView root holding a ConstraintLayout, a RadioButton and a
 * TextView, each exposed as a final field. Inflation hands the tree to bind, which checks the
 * three children in a fixed order and throws for the first one missing, so a returned binding has
 * every field set.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemSelectVehicleRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by id below the root, so this is a descendant container, not the CardView itself.
   */
  @NonNull
  public final ConstraintLayout cardVehicleSelect;

  @NonNull
  public final RadioButton radioVehickeSelect;

  @NonNull
  public final TextView textVehcileName;

  private ItemSelectVehicleRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardVehicleSelect, @NonNull RadioButton radioVehickeSelect,
      @NonNull TextView textVehcileName) {
    this.rootView = rootView;
    this.cardVehicleSelect = cardVehicleSelect;
    this.radioVehickeSelect = radioVehickeSelect;
    this.textVehcileName = textVehcileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVehicleRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVehicleRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root; adding
    // it to parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_vehicle_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVehicleRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups go card_vehicle_select, radio_vehicke_select, text_vehcile_name; if the first two
    // are found and the third is not, id holds text_vehcile_name at the break and the message
    // names it.
    missingId: {
      id = R.id.card_vehicle_select;
      ConstraintLayout cardVehicleSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleSelect == null) {
        break missingId;
      }

      id = R.id.radio_vehicke_select;
      RadioButton radioVehickeSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioVehickeSelect == null) {
        break missingId;
      }

      id = R.id.text_vehcile_name;
      TextView textVehcileName = ViewBindings.findChildViewById(rootView, id);
      if (textVehcileName == null) {
        break missingId;
      }

      // Arguments are positional, so their order must stay matched to the constructor's
      // parameters.
      return new ItemSelectVehicleRecyclerviewBinding((CardView) rootView, cardVehicleSelect,
          radioVehickeSelect, textVehcileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
