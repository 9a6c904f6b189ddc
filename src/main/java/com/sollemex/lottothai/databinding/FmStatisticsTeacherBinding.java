/*
 * Gives typed references to the views of the fm_statistics_teacher layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up each required
 * id in turn, treats the root itself as main, and builds the binding through the private
 * constructor. A single missing id stops it with a NullPointerException carrying that id's
 * resource name.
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

public final class FmStatisticsTeacherBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same instance stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout layout;

  @NonNull
  public final TableLayout layoutTitleTeacher;

  @NonNull
  public final RelativeLayout mLlhome2;

  /**
   * The list view of this layout; only its reference is held here, with no adapter attached in
   * this code.
   */
  @NonNull
  public final RecyclerView mLvStatis;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Filled from the root view, not from an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Private, so bind is the only way to build the binding, and it calls this only once every view
   * is found.
   */
  private FmStatisticsTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView item5, @NonNull RelativeLayout layout,
      @NonNull TableLayout layoutTitleTeacher, @NonNull RelativeLayout mLlhome2,
      @NonNull RecyclerView mLvStatis, @NonNull ProgressBar mProgressBar,
      @NonNull LinearLayout main, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.layout = layout;
    this.layoutTitleTeacher = layoutTitleTeacher;
    this.mLlhome2 = mLlhome2;
    this.mLvStatis = mLvStatis;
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
  public static FmStatisticsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed attach false makes inflate return the layout root instead of parent. The optional
    // addView then attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_statistics_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching so a break can report it. Example: if item1
    // through item3 are found and item4 is not, id ends as R.id.item4 and item5 onward are
    // skipped.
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

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_title_teacher;
      TableLayout layoutTitleTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleTeacher == null) {
        break missingId;
      }

      id = R.id.mLlhome_2;
      RelativeLayout mLlhome2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome2 == null) {
        break missingId;
      }

      id = R.id.mLvStatis;
      RecyclerView mLvStatis = ViewBindings.findChildViewById(rootView, id);
      if (mLvStatis == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast sits between the mProgressBar and tableRow1 lookups, so a non-LinearLayout root
      // fails here with ClassCastException before tableRow1 is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      return new FmStatisticsTeacherBinding((LinearLayout) rootView, item1, item2, item3, item4,
          item5, layout, layoutTitleTeacher, mLlhome2, mLvStatis, mProgressBar, main, tableRow1);
    }
    // Maps the failing id to a package:id/entry name, e.g. ending in id/item4, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
