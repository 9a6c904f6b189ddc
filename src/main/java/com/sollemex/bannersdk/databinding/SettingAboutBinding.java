/*
 * Wraps the views of the setting_about layout so callers get typed references instead of repeated
 * lookups. Both inflate methods end in bind, as does a caller that already holds an inflated view.
 * bind resolves the five child views by ID and fails fast, naming the first one that is missing.
 * getRoot returns the outer LinearLayout.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class SettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPublic;

  @NonNull
  public final ImageView mBtClosePopUp;

  @NonNull
  public final TextView mTvText;

  @NonNull
  public final TextView mTvTitleSetting;

  @NonNull
  public final RelativeLayout relative;

  private SettingAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPublic,
      @NonNull ImageView mBtClosePopUp, @NonNull TextView mTvText,
      @NonNull TextView mTvTitleSetting, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.layoutPublic = layoutPublic;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mTvText = mTvText;
    this.mTvTitleSetting = mTvTitleSetting;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is always the inflated layout and never the parent; parent still supplies layout
    // params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found for the message below; lookups stop at the first one missing.
    missingId: {
      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.mBtClosePopUp;
      ImageView mBtClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (mBtClosePopUp == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView mTvText = ViewBindings.findChildViewById(rootView, id);
      if (mTvText == null) {
        break missingId;
      }

      id = R.id.mTvTitle_setting;
      TextView mTvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleSetting == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SettingAboutBinding((LinearLayout) rootView, layoutPublic, mBtClosePopUp, mTvText,
          mTvTitleSetting, relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
