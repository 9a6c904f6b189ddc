/*
 * Holds typed references to the views of a native ad layout whose root is a NativeAdView:
 * headline, body, advertiser, call-to-action, logo, media, two extra text views and an inner
 * LinearLayout. Both inflate overloads finish in bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id's resource. The root is stored twice, as the private rootView and as the public
 * nativeContentAdView, and both point to the same object. Every reference is final, so a binding
 * always reflects the view tree it was built from.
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

public final class AdsContentNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same view for this field and for nativeContentAdView, so
   * the two are never different objects.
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

  /**
   * This is the ads library's MediaView, while contentadLogo is a plain ImageView. The layout must
   * use these exact types, or the generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  @NonNull
  public final TextView contentadTextView;

  @NonNull
  public final TextView contentadTextView2;

  @NonNull
  public final LinearLayout layoutContentAds;

  @NonNull
  public final NativeAdView nativeContentAdView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private AdsContentNewBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ImageView contentadLogo,
      @NonNull TextView contentadTextView, @NonNull TextView contentadTextView2,
      @NonNull LinearLayout layoutContentAds, @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.contentadTextView = contentadTextView;
    this.contentadTextView2 = contentadTextView2;
    this.layoutContentAds = layoutContentAds;
    this.nativeContentAdView = nativeContentAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root layout_ attributes have no parent to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is used here only to build layout params. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.ads_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentad_advertiser;
      // findChildViewById searches rootView's descendants. The lookup order decides which id is
      // reported when several views are absent: if both advertiser and body are missing, the
      // message names contentad_advertiser.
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

      id = R.id.contentad_textView2;
      TextView contentadTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentadTextView2 == null) {
        break missingId;
      }

      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root of another type fails with
      // ClassCastException rather than with the missing-view message.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentNewBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, contentadTextView2, layoutContentAds, nativeContentAdView);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
