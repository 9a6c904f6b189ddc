/*
 * Binds the item_statistics_teacher row, a LinearLayout root holding a TableRow and five
 * TextViews. inflate builds the view tree and passes it to bind, which resolves every child by id
 * and only then creates the holder, so no field is ever null. getRoot returns the LinearLayout for
 * the caller to place or recycle.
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

public final class ItemStatisticsTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOffice;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwoDown;

  @NonNull
  public final TextView itemTwoUp;

  @NonNull
  public final TableRow tableRow1;

  private ItemStatisticsTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
      @NonNull TextView itemOffice, @NonNull TextView itemThree, @NonNull TextView itemTwoDown,
      @NonNull TextView itemTwoUp, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemOffice = itemOffice;
    this.itemThree = itemThree;
    this.itemTwoDown = itemTwoDown;
    this.itemTwoUp = itemTwoUp;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is a separate addView call,
    // and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource into id before searching, so when one returns null the break
    // carries exactly that id to the throw below.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_Office;
      TextView itemOffice = ViewBindings.findChildViewById(rootView, id);
      if (itemOffice == null) {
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

      // The row is resolved last, after all five TextViews, so a layout missing both a TextView
      // and the row reports the TextView.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another type throws ClassCastException here.
      return new ItemStatisticsTeacherBinding((LinearLayout) rootView, itemDate, itemOffice,
          itemThree, itemTwoDown, itemTwoUp, tableRow1);
    }
    // The message joins a fixed prefix with the resource name found through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
