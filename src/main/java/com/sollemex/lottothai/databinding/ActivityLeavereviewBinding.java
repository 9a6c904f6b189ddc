/*
 * Wraps one inflated activity_leavereview tree and exposes fifteen required views as typed final
 * fields, among them layouts, buttons, an EditText, a RecyclerView, a CardView and a ProgressBar.
 * bind looks up fourteen of them under the root in a fixed order and stops at the first one
 * missing. The fifteenth, mLyHeder, is the root itself. Both inflate overloads funnel into bind,
 * so every instance has all fields set.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ActivityLeavereviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Ri1;

  @NonNull
  public final TextView btnAddLot;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final CardView cvBtnAddLot;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout mLlListView;

  @NonNull
  public final RelativeLayout mLlhome3;

  @NonNull
  public final LinearLayout mLlprogressBar;

  @NonNull
  public final RecyclerView mLvSubCheck;

  /**
   * Same object as the private root returned by getRoot, since bind takes it from the root by a
   * cast.
   */
  @NonNull
  public final RelativeLayout mLyHeder;

  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView mTvTitleDate;

  @NonNull
  public final LinearLayout ml1;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Reached only from bind once every lookup has succeeded, so each field is assigned once and
   * never null.
   */
  private ActivityLeavereviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Ri1, @NonNull TextView btnAddLot, @NonNull Button btnBack,
      @NonNull ImageView buttonShare, @NonNull CardView cvBtnAddLot, @NonNull EditText editText,
      @NonNull LinearLayout mLlListView, @NonNull RelativeLayout mLlhome3,
      @NonNull LinearLayout mLlprogressBar, @NonNull RecyclerView mLvSubCheck,
      @NonNull RelativeLayout mLyHeder, @NonNull ImageView mTvTitle,
      @NonNull TextView mTvTitleDate, @NonNull LinearLayout ml1, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.Ri1 = Ri1;
    this.btnAddLot = btnAddLot;
    this.btnBack = btnBack;
    this.buttonShare = buttonShare;
    this.cvBtnAddLot = cvBtnAddLot;
    this.editText = editText;
    this.mLlListView = mLlListView;
    this.mLlhome3 = mLlhome3;
    this.mLlprogressBar = mLlprogressBar;
    this.mLvSubCheck = mLvSubCheck;
    this.mLyHeder = mLyHeder;
    this.mTvTitle = mTvTitle;
    this.mTvTitleDate = mTvTitleDate;
    this.ml1 = ml1;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeavereviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeavereviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters; attachment happens in the next step, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_leavereview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeavereviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Because id is set before every lookup, it names the view that was absent; if Ri1,
    // btn_add_lot and btn_back are found but button_share is not, id is R.id.button_share when the
    // block exits and later ids are never examined.
    missingId: {
      id = R.id.Ri1;
      RelativeLayout Ri1 = ViewBindings.findChildViewById(rootView, id);
      if (Ri1 == null) {
        break missingId;
      }

      id = R.id.btn_add_lot;
      TextView btnAddLot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLot == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cv_btn_add_lot;
      CardView cvBtnAddLot = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnAddLot == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.mLlListView;
      LinearLayout mLlListView = ViewBindings.findChildViewById(rootView, id);
      if (mLlListView == null) {
        break missingId;
      }

      id = R.id.mLlhome_3;
      RelativeLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome3 == null) {
        break missingId;
      }

      id = R.id.mLlprogressBar;
      LinearLayout mLlprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (mLlprogressBar == null) {
        break missingId;
      }

      id = R.id.mLvSubCheck;
      RecyclerView mLvSubCheck = ViewBindings.findChildViewById(rootView, id);
      if (mLvSubCheck == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found as a child and
      // is cast instead; a root other than RelativeLayout throws ClassCastException before any
      // further lookups.
      RelativeLayout mLyHeder = (RelativeLayout) rootView;

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle_Date;
      TextView mTvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleDate == null) {
        break missingId;
      }

      id = R.id.ml1;
      LinearLayout ml1 = ViewBindings.findChildViewById(rootView, id);
      if (ml1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView and mLyHeder end up as the same
      // reference.
      return new ActivityLeavereviewBinding((RelativeLayout) rootView, Ri1, btnAddLot, btnBack,
          buttonShare, cvBtnAddLot, editText, mLlListView, mLlhome3, mLlprogressBar, mLvSubCheck,
          mLyHeder, mTvTitle, mTvTitleDate, ml1, progressBar1);
    }
    // getResourceName gives text of the form package:id/entry, so the message names button_share
    // in the example above; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
