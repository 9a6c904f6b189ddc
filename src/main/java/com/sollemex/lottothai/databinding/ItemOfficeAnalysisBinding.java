/*
 * Wraps the item_office_analysis layout, a LinearLayout with three text views, a TableRow and a
 * plain View. inflate builds the tree without attaching to a parent and then optionally adds it.
 * bind resolves the five ids in order, and only a complete set produces a binding. A missing child
 * stops the checks at that point, and the error names it.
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

public final class ItemOfficeAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numLucky;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView suggest;

  /**
   * Held as TableRow, so the view with id tableRow must be a TableRow in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableRow tableRow;

  /**
   * Accepts a view of any class, since it is typed as View.
   */
  @NonNull
  public final View view12;

  private ItemOfficeAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView numLucky,
      @NonNull TextView number, @NonNull TextView suggest, @NonNull TableRow tableRow,
      @NonNull View view12) {
    this.rootView = rootView;
    this.numLucky = numLucky;
    this.number = number;
    this.suggest = suggest;
    this.tableRow = tableRow;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater apply the parent's layout
    // params without attaching the view twice.
    View root = inflater.inflate(R.layout.item_office_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeAnalysisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The resource name num_lucky becomes the field numLucky; the order of these lookups decides
      // which id is reported when several are missing.
      id = R.id.num_lucky;
      TextView numLucky = ViewBindings.findChildViewById(rootView, id);
      if (numLucky == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.tableRow;
      TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a root of another class throws
      // ClassCastException only after all five children were found.
      return new ItemOfficeAnalysisBinding((LinearLayout) rootView, numLucky, number, suggest,
          tableRow, view12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
