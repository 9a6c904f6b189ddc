/*
 * Binds the item_subcheck layout, a RelativeLayout root with a Button and two TextViews. inflate
 * creates the views and hands them to bind, which resolves the three children by id, in field
 * order, before building the holder. A missing child stops binding with a NullPointerException
 * that names its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemSubcheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Name kept as it stands; bind fills it from the btn_delect id.
   */
  @NonNull
  public final Button btnDelect;

  @NonNull
  public final TextView mTvBlade;

  @NonNull
  public final TextView mTvNumber;

  private ItemSubcheckBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelect,
      @NonNull TextView mTvBlade, @NonNull TextView mTvNumber) {
    this.rootView = rootView;
    this.btnDelect = btnDelect;
    this.mTvBlade = mTvBlade;
    this.mTvNumber = mTvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below attaches it when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcheckBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup among btn_delect, mTvBlade and mTvNumber breaks out with id still
    // naming it, and the later ids are not searched.
    missingId: {
      id = R.id.btn_delect;
      Button btnDelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDelect == null) {
        break missingId;
      }

      id = R.id.mTvBlade;
      TextView mTvBlade = ViewBindings.findChildViewById(rootView, id);
      if (mTvBlade == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout.
      return new ItemSubcheckBinding((RelativeLayout) rootView, btnDelect, mTvBlade, mTvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
