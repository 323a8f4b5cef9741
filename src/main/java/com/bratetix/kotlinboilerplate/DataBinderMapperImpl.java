/*
 * Maps layout resource IDs and layout tags to data-binding classes for six layouts. A static table
 * turns each global R.layout ID into a local code from 1 to 6; getDataBinder switches on that code
 * and checks the root view's tag before constructing the matching binding. getLayoutId runs the
 * reverse lookup from tag to layout ID, convertBrIdToString resolves binding-resource ids, and
 * collectDependencies names one further mapper. The lookup tables are filled in static
 * initializers, so callers need no set-up call.
 */
package com.bratetix.kotlinboilerplate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetix.kotlinboilerplate.databinding.ItemMyPaymentViewRecyclerviewBindingImpl;
import com.bratetix.kotlinboilerplate.databinding.ItemMyVehicleDetailsRecyclerviewBindingImpl;
import com.bratetix.kotlinboilerplate.databinding.ShimmerItemMyHiresRecyclerviewBindingImpl;
import com.bratetix.kotlinboilerplate.databinding.ShimmerItemMyOrdersRecyclerviewBindingImpl;
import com.bratetix.kotlinboilerplate.databinding.ShimmerItemMyVehicleDetailsRecyclerviewBindingImpl;
import com.bratetix.kotlinboilerplate.databinding.ShimmerItemSelectVehicleRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMMYPAYMENTVIEWRECYCLERVIEW = 1;

  private static final int LAYOUT_ITEMMYVEHICLEDETAILSRECYCLERVIEW = 2;

  private static final int LAYOUT_SHIMMERITEMMYHIRESRECYCLERVIEW = 3;

  private static final int LAYOUT_SHIMMERITEMMYORDERSRECYCLERVIEW = 4;

  private static final int LAYOUT_SHIMMERITEMMYVEHICLEDETAILSRECYCLERVIEW = 5;

  private static final int LAYOUT_SHIMMERITEMSELECTVEHICLERECYCLERVIEW = 6;

  /**
   * Sized for the six entries put below; codes start at 1 because SparseIntArray.get returns 0 for
   * an absent key, which getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_payment_view_recyclerview, LAYOUT_ITEMMYPAYMENTVIEWRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vehicle_details_recyclerview, LAYOUT_ITEMMYVEHICLEDETAILSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_my_hires_recyclerview, LAYOUT_SHIMMERITEMMYHIRESRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_my_orders_recyclerview, LAYOUT_SHIMMERITEMMYORDERSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_my_vehicle_details_recyclerview, LAYOUT_SHIMMERITEMMYVEHICLEDETAILSRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_select_vehicle_recyclerview, LAYOUT_SHIMMERITEMSELECTVEHICLERECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside the table the lookup yields 0, the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its layout, so any known layout arriving
      // untagged throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMYPAYMENTVIEWRECYCLERVIEW: {
          // Comparing from the constant string also handles a non-String tag: equals is false and
          // the throw below reports the received value.
          if ("layout/item_my_payment_view_recyclerview_0".equals(tag)) {
            return new ItemMyPaymentViewRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_payment_view_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVEHICLEDETAILSRECYCLERVIEW: {
          if ("layout/item_my_vehicle_details_recyclerview_0".equals(tag)) {
            return new ItemMyVehicleDetailsRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vehicle_details_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERITEMMYHIRESRECYCLERVIEW: {
          if ("layout/shimmer_item_my_hires_recyclerview_0".equals(tag)) {
            return new ShimmerItemMyHiresRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_item_my_hires_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERITEMMYORDERSRECYCLERVIEW: {
          // Example: R.layout.shimmer_item_my_orders_recyclerview maps to code 4, and a root
          // tagged exactly layout/shimmer_item_my_orders_recyclerview_0 yields
          // ShimmerItemMyOrdersRecyclerviewBindingImpl; any other tag throws
          // IllegalArgumentException.
          if ("layout/shimmer_item_my_orders_recyclerview_0".equals(tag)) {
            return new ShimmerItemMyOrdersRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_item_my_orders_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERITEMMYVEHICLEDETAILSRECYCLERVIEW: {
          if ("layout/shimmer_item_my_vehicle_details_recyclerview_0".equals(tag)) {
            return new ShimmerItemMyVehicleDetailsRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_item_my_vehicle_details_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERITEMSELECTVEHICLERECYCLERVIEW: {
          if ("layout/shimmer_item_select_vehicle_recyclerview_0".equals(tag)) {
            return new ShimmerItemSelectVehicleRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_item_select_vehicle_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layouts this mapper does not know; known layouts either return a
    // binding or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Exactly one dependency, the base adapters mapper from the data-binding library; a new
    // instance is made on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is built only when its
   * lookup method first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each key is the tag string getDataBinder checks, so this table is its inverse: tag to
      // R.layout ID.
      sKeys.put("layout/item_my_payment_view_recyclerview_0", R.layout.item_my_payment_view_recyclerview);
      sKeys.put("layout/item_my_vehicle_details_recyclerview_0", R.layout.item_my_vehicle_details_recyclerview);
      sKeys.put("layout/shimmer_item_my_hires_recyclerview_0", R.layout.shimmer_item_my_hires_recyclerview);
      sKeys.put("layout/shimmer_item_my_orders_recyclerview_0", R.layout.shimmer_item_my_orders_recyclerview);
      sKeys.put("layout/shimmer_item_my_vehicle_details_recyclerview_0", R.layout.shimmer_item_my_vehicle_details_recyclerview);
      sKeys.put("layout/shimmer_item_select_vehicle_recyclerview_0", R.layout.shimmer_item_select_vehicle_recyclerview);
    }
  }
}
