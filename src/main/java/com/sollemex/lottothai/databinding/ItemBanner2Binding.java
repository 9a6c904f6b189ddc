/*
 * Gives typed references to the views of the item_banner_2 layout, which has a RelativeLayout
 * root. inflate builds the layout and passes its root to bind. bind finds the four required
 * children, wraps the adContent_2 view in an AdsContentsBinding, and builds the binding through
 * the private constructor. A missing id throws a NullPointerException naming it.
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

public final class ItemBanner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a plain view; AdsContentsBinding.bind builds it from the view found
   * under R.id.adContent_2.
   */
  @NonNull
  public final AdsContentsBinding adContent2;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final BannerAds bannerAds2;

  @NonNull
  public final LinearLayout layoutBannerAll;

  private ItemBanner2Binding(@NonNull RelativeLayout rootView, @NonNull AdsContentsBinding adContent2,
      @NonNull AdView adView2, @NonNull BannerAds bannerAds2,
      @NonNull LinearLayout layoutBannerAll) {
    this.rootView = rootView;
    this.adContent2 = adContent2;
    this.adView2 = adView2;
    this.bannerAds2 = bannerAds2;
    this.layoutBannerAll = layoutBannerAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not parent, is returned and bound; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContent_2;
      View adContent2 = ViewBindings.findChildViewById(rootView, id);
      if (adContent2 == null) {
        break missingId;
      }
      // Built as soon as its view is found, so any failure inside AdsContentsBinding.bind surfaces
      // before adView_2 and the later ids are checked.
      AdsContentsBinding binding_adContent2 = AdsContentsBinding.bind(adContent2);

      id = R.id.adView_2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.bannerAds_2;
      BannerAds bannerAds2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds2 == null) {
        break missingId;
      }

      id = R.id.layoutBannerAll;
      LinearLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to RelativeLayout only now.
      return new ItemBanner2Binding((RelativeLayout) rootView, binding_adContent2, adView2,
          bannerAds2, layoutBannerAll);
    }
    // id still holds the lookup that failed, e.g. R.id.bannerAds_2, and is turned into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
