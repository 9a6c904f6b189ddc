/*
 * Binds the item_native_banner layout, a RelativeLayout that contains a Google Mobile Ads
 * NativeAdView and a NativeBannerAds view. inflate creates the tree and bind resolves both
 * children by id. The binding is constructed only when both are present, and otherwise the first
 * missing id is reported. The custom view classes must be available to the inflater, or inflate
 * fails before bind runs.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.lottothai.R;

public final class ItemNativeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * NativeAdView is the container type the Google Mobile Ads library uses to present a native ad;
   * it is held here so callers can fill it.
   */
  @NonNull
  public final NativeAdView adViewNative;

  @NonNull
  public final NativeBannerAds bannerNative;

  private ItemNativeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeAdView adViewNative, @NonNull NativeBannerAds bannerNative) {
    this.rootView = rootView;
    this.adViewNative = adViewNative;
    this.bannerNative = bannerNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the parent only supplies layout params here, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.item_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adViewNative;
      NativeAdView adViewNative = ViewBindings.findChildViewById(rootView, id);
      if (adViewNative == null) {
        break missingId;
      }

      id = R.id.bannerNative;
      // findChildViewById is generic, so assigning its result to this variable inserts a cast. A
      // view with this id but a different class throws ClassCastException here rather than
      // returning null.
      NativeBannerAds bannerNative = ViewBindings.findChildViewById(rootView, id);
      if (bannerNative == null) {
        break missingId;
      }

      return new ItemNativeBannerBinding((RelativeLayout) rootView, adViewNative, bannerNative);
    }
    // This runs only after a break, when the id of the missing child is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
