/*
 * Holds typed references to the QR check popup's views, built from R.layout.popup_check_qrcode by
 * inflate, or over an existing root by bind. bind looks up two buttons, an image, four text views
 * and one included view in a fixed order. The included view is wrapped by AdsNativeBinding.bind,
 * so callers reach its children through the nested binding kept in includeBanner. A missing child
 * stops bind with a NullPointerException naming the first absent id, and the root must be a
 * LinearLayout.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

@SuppressWarnings("unused")
public final class PopupCheckQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageView7;

  /**
   * Holds the binding made from the included view, not the view itself.
   */
  @NonNull
  public final AdsNativeBinding includeBanner;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvResult;

  @NonNull
  public final TextView textView16;

  private PopupCheckQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnClose, @NonNull ImageView imageView7,
      @NonNull AdsNativeBinding includeBanner, @NonNull TextView mTvDate,
      @NonNull TextView mTvNumber, @NonNull TextView mTvResult, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnClose = btnClose;
    this.imageView7 = imageView7;
    this.includeBanner = includeBanner;
    this.mTvDate = mTvDate;
    this.mTvNumber = mTvNumber;
    this.mTvResult = mTvResult;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCheckQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCheckQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; parent only
    // supplies layout params here, and addView does the attaching.
    View root = inflater.inflate(R.layout.popup_check_qrcode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCheckQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.includeBanner;
      // Found as a plain View because its children are bound separately by the nested binding on
      // the next step.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // This runs before mTvDate and the later ids are checked, and nothing here catches what it
      // throws, so a failure inside the included layout comes out of this line and not through
      // missingId.
      AdsNativeBinding binding_includeBanner = AdsNativeBinding.bind(includeBanner);

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvResult;
      TextView mTvResult = ViewBindings.findChildViewById(rootView, id);
      if (mTvResult == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only here, after every lookup has succeeded.
      return new PopupCheckQrcodeBinding((LinearLayout) rootView, btnAgain, btnClose, imageView7,
          binding_includeBanner, mTvDate, mTvNumber, mTvResult, textView16);
    }
    // If only mTvResult is absent, id still equals R.id.mTvResult when the break lands here, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
