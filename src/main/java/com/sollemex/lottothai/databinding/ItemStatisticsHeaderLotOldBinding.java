/*
 * Binds the header layout item_statistics_header_lot_old, a TableLayout root with a TableRow and
 * five TextViews, one more than the new header binding (item7). Both inflate overloads route into
 * bind, which resolves the children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The root is stored as rootView and again as layoutTitleLot, so the two
 * fields are the same view.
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

public final class ItemStatisticsHeaderLotOldBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  /**
   * Not looked up by id: bind fills it from the root cast to TableLayout, so it matches getRoot.
   */
  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final TableRow tableRow1;

  private ItemStatisticsHeaderLotOldBinding(@NonNull TableLayout rootView, @NonNull TextView item7,
      @NonNull TextView itemDate, @NonNull TextView itemOne, @NonNull TextView itemThree,
      @NonNull TextView itemTwo, @NonNull TableLayout layoutTitleLot,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.item7 = item7;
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
  public static ItemStatisticsHeaderLotOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderLotOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single code path; when
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_statistics_header_lot_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderLotOldBinding bind(@NonNull View rootView) {
    int id;
    // Five TextView lookups run first, item7, item_date, item_one, item_three and item_two in that
    // order; if, for example, item_one is absent, the block exits with id set to item_one and the
    // two later ones are never searched.
    missingId: {
      id = R.id.item7;
      TextView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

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

      // This step cannot fail, so it sits between lookups without a break; it reuses the root
      // rather than a child.
      TableLayout layoutTitleLot = (TableLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      return new ItemStatisticsHeaderLotOldBinding((TableLayout) rootView, item7, itemDate, itemOne,
          itemThree, itemTwo, layoutTitleLot, tableRow1);
    }
    // Reached only after a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
