/*
 * Holds typed references to the views of the ads_content layout, whose root must be a
 * NativeAdView, so callers can fill a native ad's advertiser, body, call-to-action, headline,
 * media, logo and text views without repeated lookups. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or call bind on a view that is already inflated. bind
 * resolves every child and only then builds the instance, so no binding exists with a missing
 * view.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollemex.lottothai.R;

public final class AdsContentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. The same object is also exposed as
   * nativeContentAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  @NonNull
  public final TextView contentadTextView;

  @NonNull
  public final LinearLayout layoutContentAds;

  /**
   * This is the same instance as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  private AdsContentBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ImageView contentadLogo,
      @NonNull TextView contentadTextView, @NonNull LinearLayout layoutContentAds,
      @NonNull NativeAdView nativeContentAdView) {
    // The constructor stores the references unchecked. It is private, and bind is its only caller,
    // which has already checked each one against null.
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.contentadTextView = contentadTextView;
    this.layoutContentAds = layoutContentAds;
    this.nativeContentAdView = nativeContentAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type. Attaching is then done separately, so the value handed to bind is always the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.ads_content, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; stop at the first one that is missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path with id still set to the ID that was not found.
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contentad_logo;
      ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      id = R.id.contentad_textView;
      TextView contentadTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentadTextView == null) {
        break missingId;
      }

      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NativeAdView. It is reached only
      // after all eight child lookups succeed.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, layoutContentAds, nativeContentAdView);
    }
    // For example, if only contentad_logo is absent, the lookups for advertiser through image
    // succeed, id was last set to R.id.contentad_logo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
