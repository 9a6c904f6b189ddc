/*
 * Binds the item_subcheck_result layout, a RelativeLayout root holding an ImageView, a
 * LinearLayout and three TextViews. Both inflate overloads end in bind, which looks up all five
 * children by id before the private constructor runs, so an instance never holds a null field. A
 * child that cannot be found makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemSubcheckResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * A nested LinearLayout found by the mLColor id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout mLColor;

  @NonNull
  public final TextView mTvText01;

  @NonNull
  public final TextView mTvText02;

  @NonNull
  public final TextView mTvText03;

  private ItemSubcheckResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgQrcode,
      @NonNull LinearLayout mLColor, @NonNull TextView mTvText01, @NonNull TextView mTvText02,
      @NonNull TextView mTvText03) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.mLColor = mLColor;
    this.mTvText01 = mTvText01;
    this.mTvText02 = mTvText02;
    this.mTvText03 = mTvText03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent lends layout params, and addView below runs
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subcheck_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcheckResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_qrcode, mLColor, mTvText_01, mTvText_02, mTvText_03; if, for example,
    // mTvText_02 is absent, id is left at mTvText_02 and mTvText_03 is never searched.
    missingId: {
      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.mLColor;
      LinearLayout mLColor = ViewBindings.findChildViewById(rootView, id);
      if (mLColor == null) {
        break missingId;
      }

      id = R.id.mTvText_01;
      TextView mTvText01 = ViewBindings.findChildViewById(rootView, id);
      if (mTvText01 == null) {
        break missingId;
      }

      id = R.id.mTvText_02;
      TextView mTvText02 = ViewBindings.findChildViewById(rootView, id);
      if (mTvText02 == null) {
        break missingId;
      }

      id = R.id.mTvText_03;
      TextView mTvText03 = ViewBindings.findChildViewById(rootView, id);
      if (mTvText03 == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a RelativeLayout or this line throws
      // ClassCastException.
      return new ItemSubcheckResultBinding((RelativeLayout) rootView, imgQrcode, mLColor, mTvText01,
          mTvText02, mTvText03);
    }
    // Reached only through a break from one of the five lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
