/*
 * Gives typed references to the views of the fm_statistics_lot layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind checks each required
 * id in a fixed order, reuses the root itself as the main field, and hands everything to the
 * private constructor. The first missing id aborts with a NullPointerException naming it.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class FmStatisticsLotBinding implements ViewBinding {
  /**
   * Same object as main; both are set from the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemThreeBack;

  @NonNull
  public final TextView itemTwo;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final RelativeLayout mLlhome2;

  /**
   * Only the view reference is kept; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mLvStatisLot;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Not found by id: bind stores the cast root here, so main and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TableRow tableRow1;

  private FmStatisticsLotBinding(@NonNull LinearLayout rootView, @NonNull TextView item7,
      @NonNull TextView itemDate, @NonNull TextView itemOne, @NonNull TextView itemThree,
      @NonNull TextView itemThreeBack, @NonNull TextView itemTwo, @NonNull RelativeLayout layout,
      @NonNull TableLayout layoutTitleLot, @NonNull RelativeLayout mLlhome2,
      @NonNull RecyclerView mLvStatisLot, @NonNull ProgressBar mProgressBar,
      @NonNull LinearLayout main, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.item7 = item7;
    this.itemDate = itemDate;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemThreeBack = itemThreeBack;
    this.itemTwo = itemTwo;
    this.layout = layout;
    this.layoutTitleLot = layoutTitleLot;
    this.mLlhome2 = mLlhome2;
    this.mLvStatisLot = mLvStatisLot;
    this.mProgressBar = mProgressBar;
    this.main = main;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmStatisticsLotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the layout root, which bind needs; parent only
    // shapes the layout params. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fm_statistics_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsLotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. Example: if item7 and item_date exist but item_one does not,
    // id is left as R.id.item_one and item_three onward are never searched.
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

      id = R.id.item_three_back;
      TextView itemThreeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeBack == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_title_lot;
      TableLayout layoutTitleLot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleLot == null) {
        break missingId;
      }

      id = R.id.mLlhome_2;
      RelativeLayout mLlhome2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome2 == null) {
        break missingId;
      }

      id = R.id.mLvStatisLot;
      RecyclerView mLvStatisLot = ViewBindings.findChildViewById(rootView, id);
      if (mLvStatisLot == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast happens here, before tableRow1 is looked up, so a root that is not a LinearLayout
      // throws ClassCastException even if tableRow1 is also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; rootView and main receive the same
      // object.
      return new FmStatisticsLotBinding((LinearLayout) rootView, item7, itemDate, itemOne,
          itemThree, itemThreeBack, itemTwo, layout, layoutTitleLot, mLlhome2, mLvStatisLot,
          mProgressBar, main, tableRow1);
    }
    // The id still holds the failed lookup, and getResourceName turns it into a name such as
    // package:id/item_one for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
