/*
 * Holds the views of an inflated item_stati_select layout: a LinearLayout root with a CardView and
 * a TextView. It looks up the same two ids as ItemStatiBinding, but from its own layout resource.
 * Inflation passes through bind, which checks both children before the holder exists, so any
 * instance has every field set.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemStatiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelect;

  @NonNull
  public final TextView mTvSt;

  private ItemStatiSelectBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutSelect,
      @NonNull TextView mTvSt) {
    this.rootView = rootView;
    this.layoutSelect = layoutSelect;
    this.mTvSt = mTvSt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives one path for both cases; a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_stati_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, layout_select then mTv_st, and the first null exits here so that
    // the shared throw below reports its id.
    missingId: {
      id = R.id.layout_select;
      CardView layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.mTv_st;
      TextView mTvSt = ViewBindings.findChildViewById(rootView, id);
      if (mTvSt == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is another type fails here
      // rather than in the lookups.
      return new ItemStatiSelectBinding((LinearLayout) rootView, layoutSelect, mTvSt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
