/*
 * Holds the views of R.layout.item_subscan: a LinearLayout root, eight TextViews, a LinearLayout
 * under mLayoutTitle and three TableRows. Control enters through one of the inflate overloads or
 * through bind directly, and inflate always ends in bind. bind looks up every child by ID in a
 * fixed order and builds the binding only if all of them are present. The public fields are final
 * and set once, so a binding keeps pointing at the same views. The first ID that cannot be found
 * is named in a NullPointerException, and no binding is returned.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemSubscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView itemOff;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwoDown;

  @NonNull
  public final TextView itemTwoUp;

  @NonNull
  public final LinearLayout mLayoutTitle;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  /**
   * Only bind calls this, so the arguments are always views found under the same rootView.
   */
  private ItemSubscanBinding(@NonNull LinearLayout rootView, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull TextView itemOff, @NonNull TextView itemThree, @NonNull TextView itemTwoDown,
      @NonNull TextView itemTwoUp, @NonNull LinearLayout mLayoutTitle,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3) {
    this.rootView = rootView;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.itemOff = itemOff;
    this.itemThree = itemThree;
    this.itemTwoDown = itemTwoDown;
    this.itemTwoUp = itemTwoUp;
    this.mLayoutTitle = mLayoutTitle;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemSubscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the new tree instead of the parent; the
    // separate addView below does the attaching.
    View root = inflater.inflate(R.layout.item_subscan, parent, false);
    // parent may be null only when this is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_off;
      TextView itemOff = ViewBindings.findChildViewById(rootView, id);
      if (itemOff == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two_down;
      TextView itemTwoDown = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoDown == null) {
        break missingId;
      }

      id = R.id.item_two_up;
      TextView itemTwoUp = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoUp == null) {
        break missingId;
      }

      // mLayoutTitle is looked up like the TextViews. The found view must be a LinearLayout, or
      // the assignment from the generic lookup throws ClassCastException.
      id = R.id.mLayoutTitle;
      LinearLayout mLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout.
      return new ItemSubscanBinding((LinearLayout) rootView, item2, item3, item4, item5, itemOff,
          itemThree, itemTwoDown, itemTwoUp, mLayoutTitle, tableRow1, tableRow2, tableRow3);
    }
    // id holds the ID whose lookup broke out of the block. Resolving it with getResourceName turns
    // a missing tableRow3 into "Missing required view with ID: <package>:id/tableRow3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
