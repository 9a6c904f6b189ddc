/*
 * Binds the teacher statistics header layout, a TableLayout root holding a TableRow and six
 * TextViews named item1 to item5 and item7. inflate creates the view tree and delegates to bind,
 * which finds each child by id and either builds the holder or throws a NullPointerException
 * naming the first id it could not find. The root doubles as the public layoutTitleLot field.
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

public final class ItemStatisticsHeaderTeacherBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TableLayout layoutTitleLot;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Private, so every instance comes through bind and therefore has all eight views resolved.
   */
  private ItemStatisticsHeaderTeacherBinding(@NonNull TableLayout rootView,
      @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull TextView item4, @NonNull TextView item5, @NonNull TextView item7,
      @NonNull TableLayout layoutTitleLot, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item7 = item7;
    this.layoutTitleLot = layoutTitleLot;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeaderTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeaderTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, with addView done by hand below; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_statistics_header_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeaderTeacherBinding bind(@NonNull View rootView) {
    int id;
    // TextViews are resolved in the order item1, item2, item3, item4, item5, item7; the first null
    // one leaves this block with id set to it, and later lookups are skipped.
    missingId: {
      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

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

      id = R.id.item7;
      TextView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so it has no missing-view check; id still holds
      // item7 here but cannot be reported from this step.
      TableLayout layoutTitleLot = (TableLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // Both the rootView and layoutTitleLot arguments are the same TableLayout, cast from the
      // bound root.
      return new ItemStatisticsHeaderTeacherBinding((TableLayout) rootView, item1, item2, item3,
          item4, item5, item7, layoutTitleLot, tableRow1);
    }
    // The message carries the full resource name from getResourceName, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
