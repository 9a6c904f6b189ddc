/*
 * Binds the item_esiimsi_menu_home layout, whose LinearLayout root holds an ImageView and a
 * MyLinearLayout with id root. bind finds both under the root view and then builds the binding. A
 * missing one raises a NullPointerException carrying its resource name.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.MyLinearLayout;

public final class ItemEsiimsiMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Despite its name, this is not what getRoot returns. It is a descendant with id R.id.root,
   * while getRoot gives the outer LinearLayout.
   */
  @NonNull
  public final MyLinearLayout root;

  private ItemEsiimsiMenuHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MyLinearLayout root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsiimsiMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsiimsiMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately, so bind
    // always gets the inflated item root.
    View root = inflater.inflate(R.layout.item_esiimsi_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsiimsiMenuHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      MyLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ItemEsiimsiMenuHomeBinding((LinearLayout) rootView, imageView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
