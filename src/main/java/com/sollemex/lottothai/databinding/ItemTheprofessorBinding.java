/*
 * Gives typed access to R.layout.item_theprofessor: a LinearLayout root and five TextViews.
 * inflate creates the tree from the layout and forwards it to bind, which can also be called on a
 * tree that is already inflated. bind resolves mTvNumber, mTvNumberAll, mTvNumberTrue, mTvPercent
 * and mTvTeacher in that order. It constructs the binding only once all five are found, and the
 * first one missing ends the call with a NullPointerException carrying its resource name.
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

public final class ItemTheprofessorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvNumberAll;

  @NonNull
  public final TextView mTvNumberTrue;

  @NonNull
  public final TextView mTvPercent;

  @NonNull
  public final TextView mTvTeacher;

  /**
   * Private; bind is the only caller and passes views it has already confirmed are non-null.
   */
  private ItemTheprofessorBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvNumber,
      @NonNull TextView mTvNumberAll, @NonNull TextView mTvNumberTrue,
      @NonNull TextView mTvPercent, @NonNull TextView mTvTeacher) {
    this.rootView = rootView;
    this.mTvNumber = mTvNumber;
    this.mTvNumberAll = mTvNumberAll;
    this.mTvNumberTrue = mTvNumberTrue;
    this.mTvPercent = mTvPercent;
    this.mTvTeacher = mTvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheprofessorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the layout attributes on the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheprofessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theprofessor, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheprofessorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvNumberAll;
      TextView mTvNumberAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumberAll == null) {
        break missingId;
      }

      id = R.id.mTvNumberTrue;
      TextView mTvNumberTrue = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumberTrue == null) {
        break missingId;
      }

      id = R.id.mTvPercent;
      TextView mTvPercent = ViewBindings.findChildViewById(rootView, id);
      if (mTvPercent == null) {
        break missingId;
      }

      id = R.id.mTvTeacher;
      TextView mTvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacher == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTheprofessorBinding((LinearLayout) rootView, mTvNumber, mTvNumberAll,
          mTvNumberTrue, mTvPercent, mTvTeacher);
    }
    // id is the ID of the lookup that failed. If only mTvPercent is absent, the message ends with
    // its package:id/mTvPercent name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
