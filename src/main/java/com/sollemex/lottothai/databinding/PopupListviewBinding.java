/*
 * Holds typed references to the list popup's views, built from R.layout.popup_listview by inflate,
 * or over an existing root by bind. bind looks up three LinearLayouts, a close button, a ListView,
 * two text views and one included view in a fixed order. The included view is wrapped by
 * AdsNativeBinding.bind and kept as the nested binding includeadView. A missing child makes bind
 * throw a NullPointerException naming the first absent id, and the root must be a RelativeLayout.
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

@SuppressWarnings("unused")
public final class PopupListviewBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, as is relativeLayout; a RelativeLayout under either id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout bigrelativeLayout;

  @NonNull
  public final Button btnClose;

  /**
   * Holds the nested binding over the included view rather than the view itself.
   */
  @NonNull
  public final AdsNativeBinding includeadView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final LinearLayout relativeLayout;

  private PopupListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bigrelativeLayout, @NonNull Button btnClose,
      @NonNull AdsNativeBinding includeadView, @NonNull LinearLayout linearLayout,
      @NonNull ListView mListView, @NonNull TextView mTvNumber, @NonNull TextView mTvTitle,
      @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.bigrelativeLayout = bigrelativeLayout;
    this.btnClose = btnClose;
    this.includeadView = includeadView;
    this.linearLayout = linearLayout;
    this.mListView = mListView;
    this.mTvNumber = mTvNumber;
    this.mTvTitle = mTvTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_listview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bigrelativeLayout;
      LinearLayout bigrelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigrelativeLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.includeadView;
      // Looked up as a plain View because its own children are bound by the nested binding on the
      // next step.
      View includeadView = ViewBindings.findChildViewById(rootView, id);
      if (includeadView == null) {
        break missingId;
      }
      // Runs before linearLayout and the later lookups; any exception from it leaves bind directly
      // and does not go through missingId.
      AdsNativeBinding binding_includeadView = AdsNativeBinding.bind(includeadView);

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

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded.
      return new PopupListviewBinding((RelativeLayout) rootView, bigrelativeLayout, btnClose,
          binding_includeadView, linearLayout, mListView, mTvNumber, mTvTitle, relativeLayout);
    }
    // If only relativeLayout is absent, id is R.id.relativeLayout at this point, and that name is
    // what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
