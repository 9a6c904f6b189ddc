/*
 * Gives typed, direct access to the views of the popup_listview_thrpro layout. Both inflate
 * methods end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order, wraps the nativeAds child in its own
 * AdsNativeBinding, and builds the instance only when every lookup succeeded. The first missing
 * view stops the lookup and raises an exception that names its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class PopupListviewThrproBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout layoutInOne;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Built from the view found under the nativeAds id, so that view's own children are reached
   * through this nested binding rather than through a plain View.
   */
  @NonNull
  public final AdsNativeBinding nativeAds;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private PopupListviewThrproBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout layoutInOne, @NonNull LinearLayout linearLayout,
      @NonNull ListView mListView, @NonNull TextView mTvDate, @NonNull TextView mTvNumber,
      @NonNull TextView mTvTitle, @NonNull AdsNativeBinding nativeAds) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutInOne = layoutInOne;
    this.linearLayout = linearLayout;
    this.mListView = mListView;
    this.mTvDate = mTvDate;
    this.mTvNumber = mTvNumber;
    this.mTvTitle = mTvTitle;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListviewThrproBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListviewThrproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. Attaching is done below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_listview_thrpro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListviewThrproBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first id that was
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_inOne;
      LinearLayout layoutInOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutInOne == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      AdsNativeBinding binding_nativeAds = AdsNativeBinding.bind(nativeAds);

      // The cast requires the layout root to be a RelativeLayout, and any other root type fails
      // here.
      return new PopupListviewThrproBinding((RelativeLayout) rootView, btnClose, layoutInOne,
          linearLayout, mListView, mTvDate, mTvNumber, mTvTitle, binding_nativeAds);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing close button is
    // reported by its btn_close entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
