/*
 * Gives typed access to the views of the item_lao_sub layout, so callers can reach its five text
 * views without repeating id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and either returns a complete binding or
 * throws on the first view it cannot find. The fields are final and set once in the private
 * constructor, so an instance keeps pointing at the view tree it was bound to.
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

public final class ItemLaoSubBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the view it receives to that type; a root
   * of any other class throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvDatelao;

  @NonNull
  public final TextView mTvlao1;

  @NonNull
  public final TextView mTvlao2;

  @NonNull
  public final TextView mTvlao3;

  @NonNull
  public final TextView mTvlaoDown;

  private ItemLaoSubBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvDatelao,
      @NonNull TextView mTvlao1, @NonNull TextView mTvlao2, @NonNull TextView mTvlao3,
      @NonNull TextView mTvlaoDown) {
    this.rootView = rootView;
    this.mTvDatelao = mTvDatelao;
    this.mTvlao1 = mTvlao1;
    this.mTvlao2 = mTvlao2;
    this.mTvlao3 = mTvlao3;
    this.mTvlaoDown = mTvlaoDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params taken from a parent, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lao_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaoSubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mTvDatelao;
      TextView mTvDatelao = ViewBindings.findChildViewById(rootView, id);
      if (mTvDatelao == null) {
        break missingId;
      }

      id = R.id.mTvlao_1;
      TextView mTvlao1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao1 == null) {
        break missingId;
      }

      id = R.id.mTvlao_2;
      TextView mTvlao2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao2 == null) {
        break missingId;
      }

      id = R.id.mTvlao_3;
      TextView mTvlao3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvlao3 == null) {
        break missingId;
      }

      id = R.id.mTvlao_down;
      TextView mTvlaoDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvlaoDown == null) {
        break missingId;
      }

      return new ItemLaoSubBinding((LinearLayout) rootView, mTvDatelao, mTvlao1, mTvlao2, mTvlao3,
          mTvlaoDown);
    }
    // getResourceName turns the numeric id of the lookup that failed into its readable
    // package:type/name form, so the message names the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
