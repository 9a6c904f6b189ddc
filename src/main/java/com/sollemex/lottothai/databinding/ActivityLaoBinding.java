/*
 * Wraps one inflated activity_lao tree, whose root is a RelativeLayout, and exposes its fourteen
 * required descendants as typed final fields. Both inflate overloads end in bind. bind checks
 * every id in a fixed order and returns an instance only when all are present; otherwise it throws
 * with the name of the first missing id. The view under laysss is wrapped in an ItemBannerBinding
 * rather than kept as a raw view, and the root is reachable only through getRoot.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ActivityLaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPushSwitch;

  @NonNull
  public final Button btnUp;

  @NonNull
  public final LinearLayout laosTitleMain;

  /**
   * Nested binding over the included view found under the laysss id.
   */
  @NonNull
  public final ItemBannerBinding laysss;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView mTvDatelao;

  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView mTvlao1;

  @NonNull
  public final TextView mTvlao2;

  @NonNull
  public final TextView mTvlao3;

  @NonNull
  public final TextView mTvlaoDown;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which passes non-null views found under the one
   * root.
   */
  private ActivityLaoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPushSwitch, @NonNull Button btnUp, @NonNull LinearLayout laosTitleMain,
      @NonNull ItemBannerBinding laysss, @NonNull RecyclerView listView,
      @NonNull TextView mTvDatelao, @NonNull ImageView mTvTitle, @NonNull TextView mTvlao1,
      @NonNull TextView mTvlao2, @NonNull TextView mTvlao3, @NonNull TextView mTvlaoDown,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPushSwitch = btnPushSwitch;
    this.btnUp = btnUp;
    this.laosTitleMain = laosTitleMain;
    this.laysss = laysss;
    this.listView = listView;
    this.mTvDatelao = mTvDatelao;
    this.mTvTitle = mTvTitle;
    this.mTvlao1 = mTvlao1;
    this.mTvlao2 = mTvlao2;
    this.mTvlao3 = mTvlao3;
    this.mTvlaoDown = mTvlaoDown;
    this.swiperefreshlayout = swiperefreshlayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; adding the view is a separate
    // step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // The id assignment precedes each lookup, so a break leaves the failing id in place; with
    // btn_back, btn_push_switch and btn_up present but laos_title_main absent, the message names
    // laos_title_main and no later id is checked.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_push_switch;
      Button btnPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPushSwitch == null) {
        break missingId;
      }

      id = R.id.btn_up;
      Button btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.laos_title_main;
      LinearLayout laosTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (laosTitleMain == null) {
        break missingId;
      }

      id = R.id.laysss;
      View laysss = ViewBindings.findChildViewById(rootView, id);
      if (laysss == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent include is reported under the laysss id.
      ItemBannerBinding bindingLaysss = ItemBannerBinding.bind(laysss);

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mTvDatelao;
      TextView mTvDatelao = ViewBindings.findChildViewById(rootView, id);
      if (mTvDatelao == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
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

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here because the child lookups never match rootView itself; a root of
      // another type throws ClassCastException.
      return new ActivityLaoBinding((RelativeLayout) rootView, btnBack, btnPushSwitch, btnUp,
          laosTitleMain, bindingLaysss, listView, mTvDatelao, mTvTitle, mTvlao1, mTvlao2, mTvlao3,
          mTvlaoDown, swiperefreshlayout, title);
    }
    // Resolves the integer id to a name such as one ending in id/laos_title_main, so the
    // NullPointerException message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
