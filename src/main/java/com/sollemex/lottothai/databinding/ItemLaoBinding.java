/*
 * Binds the item_lao layout: nine TextViews found by id under a LinearLayout root. inflate creates
 * the tree and passes it to bind. bind checks each id in order and returns a binding only when all
 * nine exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemLaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids. For example, R.id.mTvlao_1 is held in mTvlao1
   * and R.id.mTv_Name_3 in mTvName3, so go by the id in bind when matching the layout.
   */
  @NonNull
  public final TextView mTvDatelao;

  @NonNull
  public final TextView mTvName3;

  @NonNull
  public final TextView mTvlao1;

  @NonNull
  public final TextView mTvlao2;

  @NonNull
  public final TextView mTvlao3;

  @NonNull
  public final TextView mTvlaoDown;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ItemLaoBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvDatelao,
      @NonNull TextView mTvName3, @NonNull TextView mTvlao1, @NonNull TextView mTvlao2,
      @NonNull TextView mTvlao3, @NonNull TextView mTvlaoDown, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.mTvDatelao = mTvDatelao;
    this.mTvName3 = mTvName3;
    this.mTvlao1 = mTvlao1;
    this.mTvlao2 = mTvlao2;
    this.mTvlao3 = mTvlao3;
    this.mTvlaoDown = mTvlaoDown;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own LinearLayout. When attachToParent
    // is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_lao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. For
    // example, if mTvlao_2 is absent, the message names mTvlao_2 even when later ids are absent
    // too.
    missingId: {
      id = R.id.mTvDatelao;
      TextView mTvDatelao = ViewBindings.findChildViewById(rootView, id);
      if (mTvDatelao == null) {
        break missingId;
      }

      id = R.id.mTv_Name_3;
      TextView mTvName3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvName3 == null) {
        break missingId;
      }

      id = R.id.mTvlao_1;
      TextView mTvlao1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao1 == null) {
        break missingId;
      }

      id = R.id.mTvlao_2;
      TextView mTvlao2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao2 == null) {
        break missingId;
      }

      id = R.id.mTvlao_3;
      TextView mTvlao3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao3 == null) {
        break missingId;
      }

      id = R.id.mTvlao_down;
      TextView mTvlaoDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvlaoDown == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemLaoBinding((LinearLayout) rootView, mTvDatelao, mTvName3, mTvlao1, mTvlao2,
          mTvlao3, mTvlaoDown, textView6, textView8, textView9);
    }
    // Converts the failing id to its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
