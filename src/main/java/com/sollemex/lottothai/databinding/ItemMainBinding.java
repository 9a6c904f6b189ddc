/*
 * Wraps the item_main layout, a ConstraintLayout holding one image view and one text view, behind
 * typed fields. inflate builds the tree and bind checks that both children exist, in order, before
 * constructing the binding. If a child is missing, bind throws a NullPointerException that names
 * its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id mItem, which bind looks up first, so its absence is the first error
   * reported.
   */
  @NonNull
  public final ImageView mItem;

  @NonNull
  public final TextView mItem1;

  private ItemMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mItem,
      @NonNull TextView mItem1) {
    this.rootView = rootView;
    this.mItem = mItem;
    this.mItem1 = mItem1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mItem;
      ImageView mItem = ViewBindings.findChildViewById(rootView, id);
      if (mItem == null) {
        break missingId;
      }

      // The layout id is mItem_ while the field is mItem1, so a search for the field name in the
      // layout file will not find it.
      id = R.id.mItem_;
      TextView mItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mItem1 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the bound view has
      // another class.
      return new ItemMainBinding((ConstraintLayout) rootView, mItem, mItem1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
