/*
 * Gives typed, direct access to the views of the popup_qrcode_help layout. The inflate methods
 * create the view tree and pass it to bind. bind resolves each required child by id in a fixed
 * order and builds the instance only when every lookup succeeded. The first missing view ends the
 * lookup with an exception that names its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class PopupQrcodeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgQrcodeHelp;

  /**
   * Bound to the id mTvQrcodeHelp_ with a trailing underscore, not to the id mTvQrcodeHelp.
   */
  @NonNull
  public final TextView mTvQrcodeHelp;

  /**
   * Bound to the id mTvQrcodeHelp. The field name carries a 1 because the name without it is taken
   * by the field above.
   */
  @NonNull
  public final TextView mTvQrcodeHelp1;

  @NonNull
  public final TextView mTvTitle;

  private PopupQrcodeHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox checkBox, @NonNull ImageView imgQrcodeHelp,
      @NonNull TextView mTvQrcodeHelp, @NonNull TextView mTvQrcodeHelp1,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.imgQrcodeHelp = imgQrcodeHelp;
    this.mTvQrcodeHelp = mTvQrcodeHelp;
    this.mTvQrcodeHelp1 = mTvQrcodeHelp1;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching layout params. Attaching happens below, so
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_qrcode_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrcodeHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_qrcode_help;
      ImageView imgQrcodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeHelp == null) {
        break missingId;
      }

      id = R.id.mTvQrcodeHelp_;
      TextView mTvQrcodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (mTvQrcodeHelp == null) {
        break missingId;
      }

      id = R.id.mTvQrcodeHelp;
      TextView mTvQrcodeHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvQrcodeHelp1 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new PopupQrcodeHelpBinding((LinearLayout) rootView, btnOk, checkBox, imgQrcodeHelp,
          mTvQrcodeHelp, mTvQrcodeHelp1, mTvTitle);
    }
    // Turns the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
