/*
 * Holds typed references to the views of the popup banner layout, built from R.layout.popup_banner
 * by inflate, or over an existing root by bind. bind finds the close button, the banner image and
 * the banner frame by id and takes the root itself as mRlPopupBanner. If a child is absent, it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

@SuppressWarnings("unused")
public final class PopupBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgPopupBanner;

  @NonNull
  public final FrameLayout mFlBanner;

  /**
   * This is the root view, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final LinearLayout mRlPopupBanner;

  private PopupBannerBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgPopupBanner, @NonNull FrameLayout mFlBanner,
      @NonNull LinearLayout mRlPopupBanner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPopupBanner = imgPopupBanner;
    this.mFlBanner = mFlBanner;
    this.mRlPopupBanner = mRlPopupBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's top view that bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_popup_banner;
      ImageView imgPopupBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPopupBanner == null) {
        break missingId;
      }

      id = R.id.mFlBanner;
      FrameLayout mFlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mFlBanner == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      LinearLayout mRlPopupBanner = (LinearLayout) rootView;

      return new PopupBannerBinding((LinearLayout) rootView, btnClose, imgPopupBanner, mFlBanner,
          mRlPopupBanner);
    }
    // id still holds the value assigned before the failed lookup; if only the frame is absent,
    // this resolves R.id.mFlBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
