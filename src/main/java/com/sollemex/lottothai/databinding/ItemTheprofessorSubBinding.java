/*
 * Binds R.layout.item_theprofessor_sub, a LinearLayout holding two TextViews, mTvDate and
 * mTvNumber. inflate builds the tree and calls bind, which finds both children by ID, mTvDate
 * first. The binding is created only when both exist; otherwise bind throws a NullPointerException
 * naming the missing one.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemTheprofessorSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvNumber;

  private ItemTheprofessorSubBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvDate,
      @NonNull TextView mTvNumber) {
    this.rootView = rootView;
    this.mTvDate = mTvDate;
    this.mTvNumber = mTvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheprofessorSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheprofessorSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Keeping attach false makes root the inflated tree,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_theprofessor_sub, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheprofessorSubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another top-level type throws
      // ClassCastException.
      return new ItemTheprofessorSubBinding((LinearLayout) rootView, mTvDate, mTvNumber);
    }
    // Only mTvDate or mTvNumber can be in id here. When both are missing, mTvDate is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
