/*
 * Gives typed, direct access to the views of the sub_check layout: a RelativeLayout root holding
 * buttons, image views, an edit field, two RecyclerViews, two progress bars and several text views
 * and containers. Both inflate methods end in bind, which fills the fields in the order they are
 * declared. Every field except mLyHeder comes from an id lookup, and mLyHeder is the root itself.
 * Lookups stop at the first missing id, which is then reported by resource name in a
 * NullPointerException.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class SubCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Ri1;

  @NonNull
  public final TextView allSa;

  @NonNull
  public final Button btnAddLot;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCheckLot;

  @NonNull
  public final Button btnCheckLota;

  @NonNull
  public final Button btnClear;

  /**
   * An ImageView rather than a Button, as is buttonShare below, so click handling for these two is
   * attached to image views.
   */
  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final FrameLayout layoutDateNone;

  @NonNull
  public final LinearLayout liSathi;

  @NonNull
  public final TextView loseSa;

  @NonNull
  public final LinearLayout mLlListView;

  @NonNull
  public final LinearLayout mLlbtn;

  @NonNull
  public final RelativeLayout mLlhome3;

  /**
   * One of two RecyclerViews here, so each needs an adapter and a layout manager of its own before
   * it can show items.
   */
  @NonNull
  public final RecyclerView mLvSubCheck;

  /**
   * Not found by id. bind assigns the root view itself, so this is always the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout mLyHeder;

  /**
   * Declared as an ImageView, so it has no setText, and text cannot be written through it.
   */
  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView mTvTitleDate;

  @NonNull
  public final LinearLayout ml1;

  /**
   * Two separate ProgressBar instances, this one under the progressBar id and the next under
   * progressBarBottom, so each is shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView winSa;

  /**
   * Private, so only bind creates instances. By then every argument except mLyHeder has passed a
   * null check, and mLyHeder was taken from the root.
   */
  private SubCheckBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Ri1,
      @NonNull TextView allSa, @NonNull Button btnAddLot, @NonNull Button btnBack,
      @NonNull Button btnCheckLot, @NonNull Button btnCheckLota, @NonNull Button btnClear,
      @NonNull ImageView btnQrCode, @NonNull ImageView buttonShare, @NonNull EditText editText,
      @NonNull LinearLayout layoutDate, @NonNull FrameLayout layoutDateNone,
      @NonNull LinearLayout liSathi, @NonNull TextView loseSa, @NonNull LinearLayout mLlListView,
      @NonNull LinearLayout mLlbtn, @NonNull RelativeLayout mLlhome3,
      @NonNull RecyclerView mLvSubCheck, @NonNull RelativeLayout mLyHeder,
      @NonNull ImageView mTvTitle, @NonNull TextView mTvTitleDate, @NonNull LinearLayout ml1,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarBottom,
      @NonNull RecyclerView recyclerViewDate, @NonNull TextView textView11,
      @NonNull TextView textView17, @NonNull TextView winSa) {
    this.rootView = rootView;
    this.Ri1 = Ri1;
    this.allSa = allSa;
    this.btnAddLot = btnAddLot;
    this.btnBack = btnBack;
    this.btnCheckLot = btnCheckLot;
    this.btnCheckLota = btnCheckLota;
    this.btnClear = btnClear;
    this.btnQrCode = btnQrCode;
    this.buttonShare = buttonShare;
    this.editText = editText;
    this.layoutDate = layoutDate;
    this.layoutDateNone = layoutDateNone;
    this.liSathi = liSathi;
    this.loseSa = loseSa;
    this.mLlListView = mLlListView;
    this.mLlbtn = mLlbtn;
    this.mLlhome3 = mLlhome3;
    this.mLvSubCheck = mLvSubCheck;
    this.mLyHeder = mLyHeder;
    this.mTvTitle = mTvTitle;
    this.mTvTitleDate = mTvTitleDate;
    this.ml1 = ml1;
    this.progressBar = progressBar;
    this.progressBarBottom = progressBarBottom;
    this.recyclerViewDate = recyclerViewDate;
    this.textView11 = textView11;
    this.textView17 = textView17;
    this.winSa = winSa;
  }

  /**
   * Returns the same object that is stored in mLyHeder, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each block first stores its id in id and breaks out on a null result. Once a view is
    // missing, the later lookups are skipped and id still holds the missing one. For example, if
    // editText were absent, the nine lookups before it succeed, the block exits at editText, and
    // the message names that id.
    missingId: {
      id = R.id.Ri1;
      RelativeLayout Ri1 = ViewBindings.findChildViewById(rootView, id);
      if (Ri1 == null) {
        break missingId;
      }

      id = R.id.allSa;
      TextView allSa = ViewBindings.findChildViewById(rootView, id);
      if (allSa == null) {
        break missingId;
      }

      id = R.id.btn_add_lot;
      Button btnAddLot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLot == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_lot;
      Button btnCheckLot = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLot == null) {
        break missingId;
      }

      id = R.id.btn_check_lota;
      Button btnCheckLota = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLota == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_qrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_date_none;
      FrameLayout layoutDateNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateNone == null) {
        break missingId;
      }

      id = R.id.liSathi;
      LinearLayout liSathi = ViewBindings.findChildViewById(rootView, id);
      if (liSathi == null) {
        break missingId;
      }

      id = R.id.loseSa;
      TextView loseSa = ViewBindings.findChildViewById(rootView, id);
      if (loseSa == null) {
        break missingId;
      }

      id = R.id.mLlListView;
      LinearLayout mLlListView = ViewBindings.findChildViewById(rootView, id);
      if (mLlListView == null) {
        break missingId;
      }

      id = R.id.mLlbtn;
      LinearLayout mLlbtn = ViewBindings.findChildViewById(rootView, id);
      if (mLlbtn == null) {
        break missingId;
      }

      id = R.id.mLlhome_3;
      RelativeLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome3 == null) {
        break missingId;
      }

      id = R.id.mLvSubCheck;
      RecyclerView mLvSubCheck = ViewBindings.findChildViewById(rootView, id);
      if (mLvSubCheck == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast to a RelativeLayout and reused as
      // mLyHeder. This step cannot fail on a missing view, only on a root that is not a
      // RelativeLayout.
      RelativeLayout mLyHeder = (RelativeLayout) rootView;

      // The view under the mTvTitle id is received as an ImageView, so a view of another type
      // there fails at this assignment rather than later.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // The second RecyclerView, separate from mLvSubCheck. Both are found by id, and neither is
      // configured here.
      id = R.id.recyclerViewDate;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.winSa;
      TextView winSa = ViewBindings.findChildViewById(rootView, id);
      if (winSa == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object passed as mLyHeder, so both
      // fields and getRoot() share one view.
      return new SubCheckBinding((RelativeLayout) rootView, Ri1, allSa, btnAddLot, btnBack,
          btnCheckLot, btnCheckLota, btnClear, btnQrCode, buttonShare, editText, layoutDate,
          layoutDateNone, liSathi, loseSa, mLlListView, mLlbtn, mLlhome3, mLvSubCheck, mLyHeder,
          mTvTitle, mTvTitleDate, ml1, progressBar, progressBarBottom, recyclerViewDate, textView11,
          textView17, winSa);
    }
    // getResourceName maps the id left by the break to a package:id/entry name, so a missing back
    // button, for example, is reported by its btn_back entry. The failure surfaces as a
    // NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
