/*
 * Ties the web screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_web, adds it to the parent only when asked, and passes it to bind. bind looks
 * up the nine required children by id in a fixed order and constructs the binding only when every
 * lookup succeeds. It casts the root to LinearLayout, so the layout's top element must be one.
 * Each instance only holds references into one view tree and shares no other state.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

/**
 * Holds the views of R.layout.activity_web, the web page screen: a header with back, title image and
 * share, and a pull-to-refresh WebView with its loading spinner. Every field is non-null once an
 * instance exists, because bind throws rather than return a partial binding.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout mLlhome3;

  @NonNull
  public final LinearLayout mLyHeder;

  @NonNull
  public final RelativeLayout mRlView;

  @NonNull
  public final ProgressBar proBarLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRe;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView buttonShare, @NonNull ImageView imgTitle, @NonNull RelativeLayout mLlhome3,
      @NonNull LinearLayout mLyHeder, @NonNull RelativeLayout mRlView,
      @NonNull ProgressBar proBarLoading, @NonNull SwipeRefreshLayout swipeRe,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonShare = buttonShare;
    this.imgTitle = imgTitle;
    this.mLlhome3 = mLlhome3;
    this.mLyHeder = mLyHeder;
    this.mRlView = mRlView;
    this.proBarLoading = proBarLoading;
    this.swipeRe = swipeRe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // This step runs after inflation, so a caller passing true gets the root added to the parent
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Each step sets id before its lookup, so at a break id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.mLlhome_3;
      RelativeLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome3 == null) {
        break missingId;
      }

      id = R.id.mLyHeder;
      LinearLayout mLyHeder = ViewBindings.findChildViewById(rootView, id);
      if (mLyHeder == null) {
        break missingId;
      }

      id = R.id.mRlView;
      RelativeLayout mRlView = ViewBindings.findChildViewById(rootView, id);
      if (mRlView == null) {
        break missingId;
      }

      id = R.id.proBarLoading;
      ProgressBar proBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (proBarLoading == null) {
        break missingId;
      }

      id = R.id.swipeRe;
      SwipeRefreshLayout swipeRe = ViewBindings.findChildViewById(rootView, id);
      if (swipeRe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityWebBinding((LinearLayout) rootView, btnBack, buttonShare, imgTitle,
          mLlhome3, mLyHeder, mRlView, proBarLoading, swipeRe, webView);
    }
    // For example, if button_share is absent, id still holds R.id.button_share, because btn_back
    // was found. getResourceName then returns its full name with package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
