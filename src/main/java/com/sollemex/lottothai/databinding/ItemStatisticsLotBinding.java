/*
 * Binds one row layout, item_statistics_lot, whose LinearLayout root holds a TableRow and five
 * TextViews. Callers use inflate to create a row, or bind on a view that already exists; both
 * paths end in bind, which checks every child before the holder is built. Fields are final and set
 * once in the private constructor, so a holder keeps pointing at the same views for its whole
 * life.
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

public final class ItemStatisticsLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFirstThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  private ItemStatisticsLotBinding(@NonNull LinearLayout rootView, @NonNull TableRow tableRow1,
      @NonNull TextView textDate, @NonNull TextView textFirstThree, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.tableRow1 = tableRow1;
    this.textDate = textDate;
    this.textFirstThree = textFirstThree;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_statistics_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsLotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tableRow1, text_date, text_first_three, text_one, text_three, text_two; the
    // first one that returns null breaks out with id holding its resource, and the rest are not
    // searched.
    missingId: {
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_first_three;
      TextView textFirstThree = ViewBindings.findChildViewById(rootView, id);
      if (textFirstThree == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with a different root type
      // fails here with ClassCastException after all six lookups succeed.
      return new ItemStatisticsLotBinding((LinearLayout) rootView, tableRow1, textDate,
          textFirstThree, textOne, textThree, textTwo);
    }
    // Reached only through a break; the resource name built from id is what appears in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
