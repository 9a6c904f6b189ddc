/*
 * Holds typed references to the leave-review popup's views, built from R.layout.popup_leavereview
 * by inflate, or over an existing root by bind. bind finds a close button, a LinearLayout, a
 * RecyclerView and two text views by id in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find, and it casts the root to RelativeLayout once every lookup has
 * succeeded.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

@SuppressWarnings("unused")
public final class PopupLeavereviewBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind's final cast requires
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout mLlListView;

  @NonNull
  public final RecyclerView mLvSubCheck;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleDate;

  private PopupLeavereviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout mLlListView, @NonNull RecyclerView mLvSubCheck,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTitleDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mLlListView = mLlListView;
    this.mLvSubCheck = mLvSubCheck;
    this.mTvTitle = mTvTitle;
    this.mTvTitleDate = mTvTitleDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeavereviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeavereviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching, if asked for,
    // is done by addView with a non-null parent.
    View root = inflater.inflate(R.layout.popup_leavereview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeavereviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; id keeps the id of the
    // lookup that failed.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mLlListView;
      LinearLayout mLlListView = ViewBindings.findChildViewById(rootView, id);
      if (mLlListView == null) {
        break missingId;
      }

      id = R.id.mLvSubCheck;
      // A view with this id that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView mLvSubCheck = ViewBindings.findChildViewById(rootView, id);
      if (mLvSubCheck == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The resource id is mTvTitle_Date while the field is mTvTitleDate, so renaming the id in
      // the layout means changing this reference too.
      id = R.id.mTvTitle_Date;
      TextView mTvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleDate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though all five
      // children were found.
      return new PopupLeavereviewBinding((RelativeLayout) rootView, btnClose, mLlListView,
          mLvSubCheck, mTvTitle, mTvTitleDate);
    }
    // For example, with only the RecyclerView absent, this resolves R.id.mLvSubCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
