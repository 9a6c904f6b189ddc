/*
 * Wraps one inflated activity_home tree and exposes each required descendant as a typed final
 * field, giving callers direct access without repeated findViewById calls. The inflate overloads
 * build the tree and pass it to bind. bind looks up every child id in a fixed order and either
 * builds the object through the private constructor or throws naming the first id it could not
 * find. The banner_small child becomes its own ItemBannerBinding, and conRoot is the root itself
 * rather than a looked-up child.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NoticeAds;
import com.sollemex.lottothai.R;
import com.sollemex.view.dragable.SvDraggableCustomView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Rl1;

  /**
   * Nested binding built from the view found under the banner_small id, not that raw view.
   */
  @NonNull
  public final ItemBannerBinding bannerSmall;

  @NonNull
  public final Button btnListMenu;

  @NonNull
  public final Button buttonSetting;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final FrameLayout framePro;

  @NonNull
  public final GridViewWithHeaderAndFooter gridView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SvDraggableCustomView imgDrag;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout mLlhome1;

  @NonNull
  public final NoticeAds noticeAds;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Rl1,
      @NonNull ItemBannerBinding bannerSmall, @NonNull Button btnListMenu,
      @NonNull Button buttonSetting, @NonNull ConstraintLayout conRoot,
      @NonNull FrameLayout framePro, @NonNull GridViewWithHeaderAndFooter gridView,
      @NonNull ImageView imageView2, @NonNull SvDraggableCustomView imgDrag,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout mLlhome1,
      @NonNull NoticeAds noticeAds) {
    this.rootView = rootView;
    this.Rl1 = Rl1;
    this.bannerSmall = bannerSmall;
    this.btnListMenu = btnListMenu;
    this.buttonSetting = buttonSetting;
    this.conRoot = conRoot;
    this.framePro = framePro;
    this.gridView = gridView;
    this.imageView2 = imageView2;
    this.imgDrag = imgDrag;
    this.linearLayout4 = linearLayout4;
    this.mLlhome1 = mLlhome1;
    this.noticeAds = noticeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while
    // attachment stays the caller's choice; with attachToParent true the parent must not be null,
    // since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so id names the failing view; for example, if Rl1
    // and banner_small are found but btn_list_menu is not, id is R.id.btn_list_menu at the throw.
    missingId: {
      id = R.id.Rl1;
      LinearLayout Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (Rl1 == null) {
        break missingId;
      }

      id = R.id.banner_small;
      View bannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (bannerSmall == null) {
        break missingId;
      }
      ItemBannerBinding bindingBannerSmall = ItemBannerBinding.bind(bannerSmall);

      id = R.id.btn_list_menu;
      Button btnListMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnListMenu == null) {
        break missingId;
      }

      id = R.id.button_setting;
      Button buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is cast instead of looked up;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.framePro;
      FrameLayout framePro = ViewBindings.findChildViewById(rootView, id);
      if (framePro == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridViewWithHeaderAndFooter gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgDrag;
      SvDraggableCustomView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.mLlhome_1;
      LinearLayout mLlhome1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome1 == null) {
        break missingId;
      }

      id = R.id.noticeAds;
      NoticeAds noticeAds = ViewBindings.findChildViewById(rootView, id);
      if (noticeAds == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the second cast of rootView yields the same object
      // as conRoot.
      return new ActivityHomeBinding((ConstraintLayout) rootView, Rl1, bindingBannerSmall,
          btnListMenu, buttonSetting, conRoot, framePro, gridView, imageView2, imgDrag,
          linearLayout4, mLlhome1, noticeAds);
    }
    // getResourceName turns the integer id into text of the form package:id/entry, such as one
    // ending in id/btn_list_menu, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
