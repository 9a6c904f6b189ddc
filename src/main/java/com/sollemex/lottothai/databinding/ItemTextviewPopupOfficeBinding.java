/*
 * Binds R.layout.item_textview_popup_office, whose root is itself a single TextView, so the
 * binding's root and its one field are the same object. inflate builds the view and passes it to
 * bind, which casts the root instead of searching for children.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollemex.lottothai.R;

public final class ItemTextviewPopupOfficeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemTextviewPopupOfficeBinding(@NonNull TextView rootView, @NonNull TextView text1
  ) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewPopupOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewPopupOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textview_popup_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewPopupOfficeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly with a
    // NullPointerException carrying "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens: text1 is the root, and a root that is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;
    return new ItemTextviewPopupOfficeBinding((TextView) rootView, text1);
  }
}
