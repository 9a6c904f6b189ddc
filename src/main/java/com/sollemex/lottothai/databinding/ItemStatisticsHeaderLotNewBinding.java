/*
 * Binds the header row layout item_statistics_header_lot_new, whose root is a TableLayout holding
 * a TableRow and four TextViews. inflate creates the views and bind resolves each child by id,
 * failing fast with the resource name of the first child it cannot find. The finished holder keeps
 * the root twice, as rootView for getRoot and as the public layoutTitleLot field.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemStatisticsHeaderLotNewBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  /**
   * The same object as the root view; bind takes it from the cast root rather than from an id
   * lookup, so it is never reported as missing.
   */
  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final TableRow tableRow1;

  private ItemStatisticsHeaderLotNewBinding(@NonNull TableLayout rootView,
      @NonNull TextView itemDate, @NonNull TextView itemOne, @NonNull TextView itemThree,
      @NonNull TextView itemTwo, @NonNull TableLayout layoutTitleLot,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutTitleLot = layoutTitleLot;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeaderLotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderLotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by hand below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_statistics_header_lot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderLotNewBinding bind(@NonNull View rootView) {
    int id;
    // Four TextViews are resolved first, in the order item_date, item_one, item_three, item_two;
    // the first null one jumps past the return with id still naming it.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // No lookup and no null check are needed here because this value is the root itself; id is
      // left holding item_two, but nothing can break out at this step.
      TableLayout layoutTitleLot = (TableLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both the rootView and layoutTitleLot
      // fields point at one TableLayout.
      return new ItemStatisticsHeaderLotNewBinding((TableLayout) rootView, itemDate, itemOne,
          itemThree, itemTwo, layoutTitleLot, tableRow1);
    }
    // Only reached through a break; getResourceName turns the stored int into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
