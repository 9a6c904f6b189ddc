/*
 * Wraps the splash_srceen layout, whose only bound view is its FrameLayout root. bind exposes that
 * root both through getRoot() and as mFlRoot, without any child lookup.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollemex.lottothai.R;

public final class SplashSrceenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFlRoot;

  private SplashSrceenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFlRoot) {
    this.rootView = rootView;
    this.mFlRoot = mFlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashSrceenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashSrceenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_srceen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashSrceenBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard against a null root before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mFlRoot is the root itself, so both fields point to the same FrameLayout, and a root of
    // another type fails this cast.
    FrameLayout mFlRoot = (FrameLayout) rootView;

    return new SplashSrceenBinding((FrameLayout) rootView, mFlRoot);
  }
}
