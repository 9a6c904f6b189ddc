/*
 * Binds the views of the item_banner_top layout to final fields: a RelativeLayout root, four
 * AdViews, a BannerAds view and a LinearLayout. inflate inflates the layout, attaches it to the
 * parent only on request, and hands the root to bind. bind finds each child by id, builds the
 * binding only once all of them are present, and otherwise throws with the resource name of the
 * first missing view. After that, fields and getRoot stay fixed for the life of the binding.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.lottothai.R;

public final class ItemBannerTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adViewLotto;

  @NonNull
  public final AdView adViewNews;

  @NonNull
  public final AdView adViewOffice;

  @NonNull
  public final AdView adViewTop;

  @NonNull
  public final BannerAds bannerAdsTop;

  @NonNull
  public final LinearLayout layoutBannerAll;

  private ItemBannerTopBinding(@NonNull RelativeLayout rootView, @NonNull AdView adViewLotto,
      @NonNull AdView adViewNews, @NonNull AdView adViewOffice, @NonNull AdView adViewTop,
      @NonNull BannerAds bannerAdsTop, @NonNull LinearLayout layoutBannerAll) {
    this.rootView = rootView;
    this.adViewLotto = adViewLotto;
    this.adViewNews = adViewNews;
    this.adViewOffice = adViewOffice;
    this.adViewTop = adViewTop;
    this.bannerAdsTop = bannerAdsTop;
    this.layoutBannerAll = layoutBannerAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that bind received, cast once, so the root and the fields belong to
    // one view tree.
    return rootView;
  }

  @NonNull
  public static ItemBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the inflater has no container to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the view is added below, and a
    // null parent then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup. If both adView_office and bannerAdsTop were
    // absent, the break at the adView_office check fires first, so only adView_office is named in
    // the exception.
    missingId: {
      id = R.id.adView_lotto;
      AdView adViewLotto = ViewBindings.findChildViewById(rootView, id);
      if (adViewLotto == null) {
        break missingId;
      }

      id = R.id.adView_news;
      AdView adViewNews = ViewBindings.findChildViewById(rootView, id);
      if (adViewNews == null) {
        break missingId;
      }

      id = R.id.adView_office;
      AdView adViewOffice = ViewBindings.findChildViewById(rootView, id);
      if (adViewOffice == null) {
        break missingId;
      }

      id = R.id.adViewTop;
      AdView adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.bannerAdsTop;
      BannerAds bannerAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsTop == null) {
        break missingId;
      }

      id = R.id.layoutBannerAll;
      LinearLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails at this cast with ClassCastException,
      // after all six lookups have succeeded.
      return new ItemBannerTopBinding((RelativeLayout) rootView, adViewLotto, adViewNews,
          adViewOffice, adViewTop, bannerAdsTop, layoutBannerAll);
    }
    // Reached only through a break, so id is set and names a view that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
