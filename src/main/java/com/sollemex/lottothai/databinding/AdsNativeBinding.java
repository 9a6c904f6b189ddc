/*
 * Binds a LinearLayout that nests two native ad layouts and a NativeBannerAds view. It binds each
 * nested layout through its own binding's bind, so a caller gets ready-made child bindings rather
 * than raw views. The lookups run in the order adContent, adContentSmall, nativeBanner. The first
 * absent id ends binding with a NullPointerException.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.lottothai.R;

public final class AdsNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, built by AdsContentNewBinding.bind on the view found under the adContent id.
   */
  @NonNull
  public final AdsContentNewBinding adContent;

  @NonNull
  public final AdsContentsBinding adContentSmall;

  @NonNull
  public final NativeBannerAds nativeBanner;

  private AdsNativeBinding(@NonNull LinearLayout rootView, @NonNull AdsContentNewBinding adContent,
      @NonNull AdsContentsBinding adContentSmall, @NonNull NativeBannerAds nativeBanner) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adContentSmall = adContentSmall;
    this.nativeBanner = nativeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adContent;
      View adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }
      // Runs before adContentSmall is looked up. If a child inside the nested layout is missing,
      // the nested bind throws with that child's id, not this layout's adContent id.
      AdsContentNewBinding binding_adContent = AdsContentNewBinding.bind(adContent);

      id = R.id.adContentSmall;
      View adContentSmall = ViewBindings.findChildViewById(rootView, id);
      if (adContentSmall == null) {
        break missingId;
      }
      AdsContentsBinding binding_adContentSmall = AdsContentsBinding.bind(adContentSmall);

      id = R.id.nativeBanner;
      // NativeBannerAds comes from the bannersdk package. The lookup fails with a cast error if
      // the view under this id has another type.
      NativeBannerAds nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      // Root cast to LinearLayout; another root type raises ClassCastException.
      return new AdsNativeBinding((LinearLayout) rootView, binding_adContent, binding_adContentSmall,
          nativeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
