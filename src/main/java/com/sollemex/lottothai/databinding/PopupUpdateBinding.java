/*
 * Gives typed access to the three text views of the popup_update layout and to its LinearLayout
 * root. inflate hands the new view tree to bind, which looks up mTvMsg, mTvOK and mTvTitle in that
 * order. bind creates the instance only if all three exist, and otherwise throws an exception
 * naming the first missing id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class PopupUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvMsg;

  @NonNull
  public final TextView mTvOK;

  @NonNull
  public final TextView mTvTitle;

  private PopupUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvMsg,
      @NonNull TextView mTvOK, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvMsg = mTvMsg;
    this.mTvOK = mTvOK;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.mTvMsg;
      TextView mTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsg == null) {
        break missingId;
      }

      id = R.id.mTvOK;
      TextView mTvOK = ViewBindings.findChildViewById(rootView, id);
      if (mTvOK == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopupUpdateBinding((LinearLayout) rootView, mTvMsg, mTvOK, mTvTitle);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
