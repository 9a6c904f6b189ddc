/*
 * Binds the views of the item_banner layout to final fields, so callers get a RelativeLayout root,
 * two AdViews, a BannerAds view, a FrameLayout and a LinearLayout without doing their own lookups.
 * A binding is made either by inflate, which inflates the layout and passes the new root to bind,
 * or by calling bind directly on a view that is already inflated. bind checks each required child
 * in turn and throws instead of returning a binding that is missing a view.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.lottothai.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adViewNews;

  @NonNull
  public final BannerAds bannerAds;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final LinearLayout layoutBannerAll;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AdView adViewNews, @NonNull BannerAds bannerAds, @NonNull FrameLayout frameAds,
      @NonNull LinearLayout layoutBannerAll) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewNews = adViewNews;
    this.bannerAds = bannerAds;
    this.frameAds = frameAds;
    this.layoutBannerAll = layoutBannerAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false at this point and is done by hand below. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the search, so a break leaves id holding the first view not
    // found, in the order adView, adView_news, bannerAds, frameAds, layoutBannerAll.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView_news;
      AdView adViewNews = ViewBindings.findChildViewById(rootView, id);
      if (adViewNews == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      BannerAds bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.layoutBannerAll;
      LinearLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even when every child was found.
      return new ItemBannerBinding((RelativeLayout) rootView, adView, adViewNews, bannerAds,
          frameAds, layoutBannerAll);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
