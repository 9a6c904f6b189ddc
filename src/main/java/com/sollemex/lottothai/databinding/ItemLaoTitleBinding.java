/*
 * Binds the item_lao_title layout, whose root LinearLayout is exposed twice: as the root and as
 * laosTitle. It also exposes the same five text views as the sub-row binding. inflate creates the
 * view tree and bind resolves the children in declaration order. bind throws as soon as a child id
 * is absent, so a partly filled binding is never returned. Callers can inflate a fresh row or wrap
 * a view that was inflated elsewhere, such as a recycled item view, by calling bind directly.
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

public final class ItemLaoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself to this field, so laosTitle and
   * getRoot() always return the same object.
   */
  @NonNull
  public final LinearLayout laosTitle;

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

  private ItemLaoTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laosTitle,
      @NonNull TextView mTvDatelao, @NonNull TextView mTvlao1, @NonNull TextView mTvlao2,
      @NonNull TextView mTvlao3, @NonNull TextView mTvlaoDown) {
    this.rootView = rootView;
    this.laosTitle = laosTitle;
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
  public static ItemLaoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the layout's own root; when attaching is
    // requested, parent must be non-null.
    View root = inflater.inflate(R.layout.item_lao_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaoTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check runs.
      LinearLayout laosTitle = (LinearLayout) rootView;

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

      return new ItemLaoTitleBinding((LinearLayout) rootView, laosTitle, mTvDatelao, mTvlao1,
          mTvlao2, mTvlao3, mTvlaoDown);
    }
    // Only the id last assigned before the break reaches here. For example, if mTvlao_2 is absent,
    // the message names mTvlao_2, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
