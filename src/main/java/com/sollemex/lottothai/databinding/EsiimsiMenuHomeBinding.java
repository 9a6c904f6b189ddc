/*
 * Binds a ConstraintLayout-rooted screen holding a Button, two ImageViews, a LinearLayout, a
 * ViewPager2 and an included layout that gets its own ItemBannerBinding. bind checks the ids in
 * the order btn_back, button_share, include, linearLayout13, mTvTitle, myviewpager. It stops with
 * a NullPointerException naming the first id it cannot find. The included layout is bound as soon
 * as it is found, before the remaining lookups.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.lottothai.R;

public final class EsiimsiMenuHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView buttonShare;

  /**
   * Not a raw view but a nested binding made by ItemBannerBinding.bind from the view under the
   * include id.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * Typed as an ImageView, so the layout must place an ImageView or a subclass of it under this
   * id.
   */
  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final ViewPager2 myviewpager;

  private EsiimsiMenuHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView buttonShare, @NonNull ItemBannerBinding include,
      @NonNull LinearLayout linearLayout13, @NonNull ImageView mTvTitle,
      @NonNull ViewPager2 myviewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonShare = buttonShare;
    this.include = include;
    this.linearLayout13 = linearLayout13;
    this.mTvTitle = mTvTitle;
    this.myviewpager = myviewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsiimsiMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching yield a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsiimsiMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.esiimsi_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsiimsiMenuHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.include;
      // The view under include is first checked for presence here. Any exception raised inside
      // ItemBannerBinding.bind then propagates before linearLayout13, mTvTitle and myviewpager are
      // ever checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.myviewpager;
      // ViewPager2 comes from androidx. A different view type under this id fails the cast in the
      // lookup.
      ViewPager2 myviewpager = ViewBindings.findChildViewById(rootView, id);
      if (myviewpager == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; another root type raises ClassCastException.
      return new EsiimsiMenuHomeBinding((ConstraintLayout) rootView, btnBack, buttonShare,
          binding_include, linearLayout13, mTvTitle, myviewpager);
    }
    // Reached only after a break. The stored id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
