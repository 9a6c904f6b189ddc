/*
 * Gives typed access to the views of the ads_content_new_2 native ad layout. Its NativeAdView root
 * is exposed both through getRoot and as adNative, alongside a body, an AppCompatButton
 * call-to-action, a headline, a media view, a container and a tvBanner text view. inflate builds
 * the layout and delegates to bind, which looks up every child in a fixed order. bind then either
 * constructs the binding or throws, naming the first missing ID.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollemex.lottothai.R;

public final class AdsContentNew2Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * This is the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final NativeAdView adNative;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final AppCompatButton contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final LinearLayout layoutContentAds;

  @NonNull
  public final TextView tvBanner;

  /**
   * This is private and called only from bind, after every reference has been checked against
   * null.
   */
  private AdsContentNew2Binding(@NonNull NativeAdView rootView, @NonNull NativeAdView adNative,
      @NonNull TextView contentadBody, @NonNull AppCompatButton contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull MediaView contentadImage,
      @NonNull LinearLayout layoutContentAds, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.layoutContentAds = layoutContentAds;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params. The addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_content_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentNew2Binding bind(@NonNull View rootView) {
    // Look up each required child view in turn; stop at the first one that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a NativeAdView fails with
      // ClassCastException. A missing child fails with the NullPointerException below instead.
      NativeAdView adNative = (NativeAdView) rootView;

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      AppCompatButton contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      MediaView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // tvBanner is checked last. If it alone is missing, the five earlier lookups succeed and the
      // error names tvBanner.
      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      return new AdsContentNew2Binding((NativeAdView) rootView, adNative, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, layoutContentAds, tvBanner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
