/*
 * Wraps one inflated item_stati layout, a LinearLayout root holding a CardView and a TextView, so
 * callers reach those two children through final fields instead of looking them up again. Both
 * inflate overloads end in bind, which resolves the children once and builds the holder; getRoot
 * hands back the root view.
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

public final class ItemStatiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutSelect;

  @NonNull
  public final TextView mTvSt;

  private ItemStatiBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutSelect,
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
  public static ItemStatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand just below; when attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_stati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that resource, so the
    // exception below names the first view that was not found.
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

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemStatiBinding((LinearLayout) rootView, layoutSelect, mTvSt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
