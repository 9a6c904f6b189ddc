/*
 * Gives typed access to the views of the activity_getlottery layout: a ConstraintLayout root with
 * buttons, an EditText, a GetLotteryView, three CMTextViews, several image and layout containers,
 * and an included banner. The inflate overloads create the tree from the layout resource and pass
 * its root to bind. bind resolves each id in a fixed order, wraps the included banner in its own
 * ItemBannerBinding, and either returns a fully populated binding or throws for the first missing
 * id. The root is stored twice, as rootView and as r1, so both refer to one view.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.CMTextView;
import com.sollemex.lottothai.customview.GetLotteryView;

public final class ActivityGetlotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abRelativeLayout;

  @NonNull
  public final AbsoluteLayout absoluteLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button button1;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds a nested binding rather than a View; the banner's inner views are reached through it.
   */
  @NonNull
  public final ItemBannerBinding include1;

  @NonNull
  public final LinearLayout layoutLiner;

  @NonNull
  public final ConstraintLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout lnTree;

  @NonNull
  public final EditText mEtGetLo;

  @NonNull
  public final GetLotteryView mGetLotteryView;

  @NonNull
  public final ImageView mImgView;

  @NonNull
  public final Button mShare;

  @NonNull
  public final CMTextView mTvGetLo;

  @NonNull
  public final CMTextView mTvGetLo2;

  @NonNull
  public final CMTextView mTvGetLo3;

  @NonNull
  public final ImageView mTvTitle;

  /**
   * The same object as rootView, because bind casts the root into both fields. Changing which view
   * one refers to would split them apart.
   */
  @NonNull
  public final ConstraintLayout r1;

  /**
   * Private, so every instance comes from bind with all twenty views resolved.
   */
  private ActivityGetlotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abRelativeLayout, @NonNull AbsoluteLayout absoluteLayout,
      @NonNull Button btnBack, @NonNull Button button1, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1, @NonNull ItemBannerBinding include1,
      @NonNull LinearLayout layoutLiner, @NonNull ConstraintLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout lnTree,
      @NonNull EditText mEtGetLo, @NonNull GetLotteryView mGetLotteryView,
      @NonNull ImageView mImgView, @NonNull Button mShare, @NonNull CMTextView mTvGetLo,
      @NonNull CMTextView mTvGetLo2, @NonNull CMTextView mTvGetLo3, @NonNull ImageView mTvTitle,
      @NonNull ConstraintLayout r1) {
    this.rootView = rootView;
    this.abRelativeLayout = abRelativeLayout;
    this.absoluteLayout = absoluteLayout;
    this.btnBack = btnBack;
    this.button1 = button1;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.include1 = include1;
    this.layoutLiner = layoutLiner;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.lnTree = lnTree;
    this.mEtGetLo = mEtGetLo;
    this.mGetLotteryView = mGetLotteryView;
    this.mImgView = mImgView;
    this.mShare = mShare;
    this.mTvGetLo = mTvGetLo;
    this.mTvGetLo2 = mTvGetLo2;
    this.mTvGetLo3 = mTvGetLo3;
    this.mTvTitle = mTvTitle;
    this.r1 = r1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetlotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() into a hierarchy itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetlotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than the parent, which bind casts
    // to ConstraintLayout. Passing the parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.activity_getlottery, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetlotteryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Lookups run in declaration order, so only the earliest missing id is reported. If both
    // mShare and mTvTitle are absent, the exception names mShare, and mTvTitle is never checked.
    missingId: {
      id = R.id.abRelativeLayout;
      // The generic lookup casts at assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout abRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abRelativeLayout == null) {
        break missingId;
      }

      id = R.id.absoluteLayout;
      AbsoluteLayout absoluteLayout = ViewBindings.findChildViewById(rootView, id);
      if (absoluteLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.include1;
      // The include is found as a plain View, because its concrete type belongs to the banner
      // layout, not to this one.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // ItemBannerBinding.bind resolves the banner's own child views inside the included root, and
      // any exception it raises leaves this method before the remaining lookups.
      ItemBannerBinding binding_include1 = ItemBannerBinding.bind(include1);

      id = R.id.layoutLiner;
      LinearLayout layoutLiner = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiner == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      ConstraintLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.ln_tree;
      LinearLayout lnTree = ViewBindings.findChildViewById(rootView, id);
      if (lnTree == null) {
        break missingId;
      }

      id = R.id.mEtGetLo;
      EditText mEtGetLo = ViewBindings.findChildViewById(rootView, id);
      if (mEtGetLo == null) {
        break missingId;
      }

      id = R.id.mGetLotteryView;
      GetLotteryView mGetLotteryView = ViewBindings.findChildViewById(rootView, id);
      if (mGetLotteryView == null) {
        break missingId;
      }

      id = R.id.mImgView;
      ImageView mImgView = ViewBindings.findChildViewById(rootView, id);
      if (mImgView == null) {
        break missingId;
      }

      id = R.id.mShare;
      Button mShare = ViewBindings.findChildViewById(rootView, id);
      if (mShare == null) {
        break missingId;
      }

      id = R.id.mTvGetLo;
      CMTextView mTvGetLo = ViewBindings.findChildViewById(rootView, id);
      if (mTvGetLo == null) {
        break missingId;
      }

      id = R.id.mTvGetLo2;
      CMTextView mTvGetLo2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGetLo2 == null) {
        break missingId;
      }

      id = R.id.mTvGetLo3;
      CMTextView mTvGetLo3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGetLo3 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // No lookup is made for r1. It is the root itself, so it can never be missing, and only the
      // cast can fail.
      ConstraintLayout r1 = (ConstraintLayout) rootView;

      // Both the root argument and r1 require a ConstraintLayout root. Any other root type fails
      // with ClassCastException here, after every id has been found.
      return new ActivityGetlotteryBinding((ConstraintLayout) rootView, abRelativeLayout,
          absoluteLayout, btnBack, button1, frameLayout, imageView1, binding_include1, layoutLiner,
          linearLayout11, linearLayout12, lnTree, mEtGetLo, mGetLotteryView, mImgView, mShare,
          mTvGetLo, mTvGetLo2, mTvGetLo3, mTvTitle, r1);
    }
    // getResourceName yields "package:id/name", so a missing ln_tree appears as "Missing required
    // view with ID: <package>:id/ln_tree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
