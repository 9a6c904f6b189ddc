/*
 * Gives typed access to the views of the publish layout: a NoticeAdsListView from the bannersdk
 * package and two text views, all under a LinearLayout root. inflate passes the new tree to bind,
 * which looks up listView, mTvError and mTvTitle in order. bind builds the instance only when all
 * three exist, and otherwise throws with the name of the first missing id.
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

import com.sollemex.bannersdk.NoticeAdsListView;
import com.sollemex.lottothai.R;

public final class PublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the bannersdk list class, so the view under the listView id must be of that type
   * when the lookup result is assigned.
   */
  @NonNull
  public final NoticeAdsListView listView;

  @NonNull
  public final TextView mTvError;

  @NonNull
  public final TextView mTvTitle;

  private PublishBinding(@NonNull LinearLayout rootView, @NonNull NoticeAdsListView listView,
      @NonNull TextView mTvError, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.mTvError = mTvError;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the view that was absent.
      id = R.id.listView;
      NoticeAdsListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mTvError;
      TextView mTvError = ViewBindings.findChildViewById(rootView, id);
      if (mTvError == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PublishBinding((LinearLayout) rootView, listView, mTvError, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
