/*
 * Wraps one inflated activity_news tree, whose root is a RelativeLayout, and exposes nine required
 * descendants as typed final fields. Both inflate overloads end in bind. bind looks up each id in
 * a fixed order and returns only when all are present; otherwise it throws with the first missing
 * id. The view under includeadView becomes a nested ItemBannerBinding instead of a raw view.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.lottothai.R;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Rl1;

  @NonNull
  public final Button btnBack;

  /**
   * Nested binding over the included view found under the includeadView id.
   */
  @NonNull
  public final ItemBannerBinding includeadView;

  @NonNull
  public final SwipeRefreshLayout mLvNews;

  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final LinearLayout ml1;

  @NonNull
  public final ProgressBar proBarLoading;

  @NonNull
  public final RecyclerView reCycleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all nine lookups succeed, so no field is null.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Rl1,
      @NonNull Button btnBack, @NonNull ItemBannerBinding includeadView,
      @NonNull SwipeRefreshLayout mLvNews, @NonNull ImageView mTvTitle, @NonNull LinearLayout ml1,
      @NonNull ProgressBar proBarLoading, @NonNull RecyclerView reCycleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.Rl1 = Rl1;
    this.btnBack = btnBack;
    this.includeadView = includeadView;
    this.mLvNews = mLvNews;
    this.mTvTitle = mTvTitle;
    this.ml1 = ml1;
    this.proBarLoading = proBarLoading;
    this.reCycleView = reCycleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, only supplies layout parameters; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is assigned before each lookup so it names the failing view; if Rl1 and btn_back are
    // found but includeadView is not, the block exits with R.id.includeadView and no nested
    // binding is built.
    missingId: {
      id = R.id.Rl1;
      RelativeLayout Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (Rl1 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.includeadView;
      View includeadView = ViewBindings.findChildViewById(rootView, id);
      if (includeadView == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent include is reported under its own id.
      ItemBannerBinding bindingIncludeadView = ItemBannerBinding.bind(includeadView);

      id = R.id.mLvNews;
      SwipeRefreshLayout mLvNews = ViewBindings.findChildViewById(rootView, id);
      if (mLvNews == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.ml1;
      LinearLayout ml1 = ViewBindings.findChildViewById(rootView, id);
      if (ml1 == null) {
        break missingId;
      }

      id = R.id.proBarLoading;
      ProgressBar proBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (proBarLoading == null) {
        break missingId;
      }

      id = R.id.reCycleView;
      RecyclerView reCycleView = ViewBindings.findChildViewById(rootView, id);
      if (reCycleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search never matches rootView
      // itself; another root type throws ClassCastException.
      return new ActivityNewsBinding((RelativeLayout) rootView, Rl1, btnBack, bindingIncludeadView,
          mLvNews, mTvTitle, ml1, proBarLoading, reCycleView, viewPager);
    }
    // Turns the integer id into text of the form package:id/entry for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
