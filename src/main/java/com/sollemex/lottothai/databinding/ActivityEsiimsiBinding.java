/*
 * Gives typed access to the views of the activity_esiimsi layout: a RelativeLayout root holding a
 * back button, a share image, a GifMovieView, a LinearLayout, a title image and two text views.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up each required id under that root and either returns a binding with every field set
 * or throws, naming the first id it could not find. Only bind calls the private constructor, so a
 * binding that exists has no null field.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.GifMovieView;

public final class ActivityEsiimsiBinding implements ViewBinding {
  /**
   * The layout's own root view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final GifMovieView gifMovieView;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the one way to get an instance, and it passes only non-null views found in
   * the tree.
   */
  private ActivityEsiimsiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView buttonShare, @NonNull GifMovieView gifMovieView,
      @NonNull LinearLayout linearLayout13, @NonNull ImageView mTvTitle,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonShare = buttonShare;
    this.gifMovieView = gifMovieView;
    this.linearLayout13 = linearLayout13;
    this.mTvTitle = mTvTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsiimsiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsiimsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_esiimsi, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsiimsiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns a generic type, so the cast happens at assignment: a view with
      // this id that is not a Button throws ClassCastException instead of breaking out.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.gifMovieView;
      GifMovieView gifMovieView = ViewBindings.findChildViewById(rootView, id);
      if (gifMovieView == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException.
      return new ActivityEsiimsiBinding((RelativeLayout) rootView, btnBack, buttonShare,
          gifMovieView, linearLayout13, mTvTitle, textView1, textView2);
    }
    // getResourceName returns the full "package:id/name" form. A missing btn_back therefore gives
    // "Missing required view with ID: <package>:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
