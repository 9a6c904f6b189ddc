/*
 * Gives typed, non-null references to the views of the esiimsi_result layout. inflate builds the
 * layout with a LayoutInflater and hands the root to bind. bind looks up each required id under
 * that root, wraps the view found under R.id.include in an ItemBannerBinding, and passes
 * everything to the private constructor. The first missing id stops binding with a
 * NullPointerException naming that id, so a caller gets either a fully filled binding or an
 * exception. getRoot hands back the ConstraintLayout root.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.CMTextView;

public final class EsiimsiResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of another class fails with ClassCastException once every lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubClose;

  @NonNull
  public final Button btnSubShare;

  @NonNull
  public final TextView btnZiamzee;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the binding of the nested banner layout, not a plain view; ItemBannerBinding.bind builds
   * it from the view found under R.id.include, and that layout's views are reached through this
   * object.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ImageView mIvDes;

  @NonNull
  public final ImageView mIvShack;

  @NonNull
  public final LinearLayout mLlView;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final RelativeLayout mRlBtn;

  @NonNull
  public final FrameLayout mRlShack;

  @NonNull
  public final FrameLayout mRlZiamZee;

  @NonNull
  public final TextView mTvNameTemple;

  /**
   * Typed as ImageView; assigning the lookup result casts the found view to this type, so a view
   * of another class under R.id.mTvTitle makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView mTvTittleZiamzee;

  @NonNull
  public final TextView mTvdescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final CMTextView textNumber;

  /**
   * Called only from bind, after every lookup has returned a view, so each field holds a non-null
   * reference for the life of the binding.
   */
  private EsiimsiResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSubClose, @NonNull Button btnSubShare, @NonNull TextView btnZiamzee,
      @NonNull ImageView buttonShare, @NonNull ImageView imageView1,
      @NonNull ItemBannerBinding include, @NonNull LinearLayout linearLayout13,
      @NonNull ImageView mIvDes, @NonNull ImageView mIvShack, @NonNull LinearLayout mLlView,
      @NonNull RelativeLayout mRlBanner, @NonNull RelativeLayout mRlBtn,
      @NonNull FrameLayout mRlShack, @NonNull FrameLayout mRlZiamZee,
      @NonNull TextView mTvNameTemple, @NonNull ImageView mTvTitle,
      @NonNull TextView mTvTittleZiamzee, @NonNull TextView mTvdescription,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView1,
      @NonNull CMTextView textNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubClose = btnSubClose;
    this.btnSubShare = btnSubShare;
    this.btnZiamzee = btnZiamzee;
    this.buttonShare = buttonShare;
    this.imageView1 = imageView1;
    this.include = include;
    this.linearLayout13 = linearLayout13;
    this.mIvDes = mIvDes;
    this.mIvShack = mIvShack;
    this.mLlView = mLlView;
    this.mRlBanner = mRlBanner;
    this.mRlBtn = mRlBtn;
    this.mRlShack = mRlShack;
    this.mRlZiamZee = mRlZiamZee;
    this.mTvNameTemple = mTvNameTemple;
    this.mTvTitle = mTvTitle;
    this.mTvTittleZiamzee = mTvTittleZiamzee;
    this.mTvdescription = mTvdescription;
    this.progressBar = progressBar;
    this.scrollView1 = scrollView1;
    this.textNumber = textNumber;
  }

  /**
   * Returns the same view instance that bind received, the view every other field was found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * and nothing is attached.
   */
  @NonNull
  public static EsiimsiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static EsiimsiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that container, while attach false
    // makes inflate return the layout root rather than parent; bind needs the root, so attaching
    // is done by the addView below instead.
    View root = inflater.inflate(R.layout.esiimsi_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static EsiimsiResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, searches, and breaks out on null, so only the first missing view in this
    // order is reported and later ids are not searched. Example: if btn_back and btn_sub_close are
    // found but btn_sub_share is not, the break leaves id = R.id.btn_sub_share.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sub_close;
      Button btnSubClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSubClose == null) {
        break missingId;
      }

      id = R.id.btn_sub_share;
      Button btnSubShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSubShare == null) {
        break missingId;
      }

      id = R.id.btn_ziamzee;
      TextView btnZiamzee = ViewBindings.findChildViewById(rootView, id);
      if (btnZiamzee == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining ids are checked, so any failure
      // inside ItemBannerBinding.bind surfaces ahead of a missing linearLayout13 or any later
      // view.
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.mIvDes;
      ImageView mIvDes = ViewBindings.findChildViewById(rootView, id);
      if (mIvDes == null) {
        break missingId;
      }

      id = R.id.mIvShack;
      ImageView mIvShack = ViewBindings.findChildViewById(rootView, id);
      if (mIvShack == null) {
        break missingId;
      }

      id = R.id.mLlView;
      LinearLayout mLlView = ViewBindings.findChildViewById(rootView, id);
      if (mLlView == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.mRlBtn;
      RelativeLayout mRlBtn = ViewBindings.findChildViewById(rootView, id);
      if (mRlBtn == null) {
        break missingId;
      }

      id = R.id.mRlShack;
      FrameLayout mRlShack = ViewBindings.findChildViewById(rootView, id);
      if (mRlShack == null) {
        break missingId;
      }

      id = R.id.mRlZiamZee;
      FrameLayout mRlZiamZee = ViewBindings.findChildViewById(rootView, id);
      if (mRlZiamZee == null) {
        break missingId;
      }

      id = R.id.mTvNameTemple;
      TextView mTvNameTemple = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameTemple == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTittle_ziamzee;
      TextView mTvTittleZiamzee = ViewBindings.findChildViewById(rootView, id);
      if (mTvTittleZiamzee == null) {
        break missingId;
      }

      id = R.id.mTvdescription;
      TextView mTvdescription = ViewBindings.findChildViewById(rootView, id);
      if (mTvdescription == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.text_number;
      CMTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the root's type is not checked until this
      // cast.
      return new EsiimsiResultBinding((ConstraintLayout) rootView, btnBack, btnSubClose, btnSubShare,
          btnZiamzee, buttonShare, imageView1, binding_include, linearLayout13, mIvDes, mIvShack,
          mLlView, mRlBanner, mRlBtn, mRlShack, mRlZiamZee, mTvNameTemple, mTvTitle,
          mTvTittleZiamzee, mTvdescription, progressBar, scrollView1, textNumber);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, e.g. ending in
    // id/btn_sub_share for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception, not returned as null, so no caller ever
    // holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
