/*
 * Gives typed access to the item_news layout: a LinearLayout root holding an image, three text
 * views, an inner LinearLayout and a plain View. Both inflate overloads produce the root and hand
 * it to bind. bind checks all six ids in field order before building the binding. It throws on the
 * first absent id, so every public field of a returned binding is non-null.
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

import com.sollemex.lottothai.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvNews;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvView;

  /**
   * This is a child found by id, not the root; the layout therefore nests at least one
   * LinearLayout inside the root LinearLayout.
   */
  @NonNull
  public final LinearLayout mlItemNews;

  /**
   * Typed as plain View, so only View methods are available here without a cast; bind accepts a
   * view of any class for this id.
   */
  @NonNull
  public final View topLine;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvNews,
      @NonNull TextView mTvDate, @NonNull TextView mTvTitle, @NonNull TextView mTvView,
      @NonNull LinearLayout mlItemNews, @NonNull View topLine) {
    this.rootView = rootView;
    this.mIvNews = mIvNews;
    this.mTvDate = mTvDate;
    this.mTvTitle = mTvTitle;
    this.mTvView = mTvView;
    this.mlItemNews = mlItemNews;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container at hand; the result is detached, and its
    // root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mIvNews;
      ImageView mIvNews = ViewBindings.findChildViewById(rootView, id);
      if (mIvNews == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvView;
      TextView mTvView = ViewBindings.findChildViewById(rootView, id);
      if (mTvView == null) {
        break missingId;
      }

      // The resource id is mlItem_News while the field is mlItemNews; the mixed case and
      // underscore must match the layout exactly.
      id = R.id.mlItem_News;
      LinearLayout mlItemNews = ViewBindings.findChildViewById(rootView, id);
      if (mlItemNews == null) {
        break missingId;
      }

      // The resource name top_line maps to the field topLine; this is the last lookup, so it is
      // reported only when all earlier ids were found.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemNewsBinding((LinearLayout) rootView, mIvNews, mTvDate, mTvTitle, mTvView,
          mlItemNews, topLine);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; catch it
    // under that type when probing layouts that may lack a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
