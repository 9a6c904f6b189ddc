/*
 * Holds typed references to the list-menu popup's views, built from R.layout.popup_listmenu by
 * inflate, or over an existing root by bind: four buttons, three text views, an inner LinearLayout
 * and a DynamicGridView. bind looks up all nine children by id in a fixed order, then casts the
 * root to LinearLayout and passes everything to the private constructor. If a child is absent,
 * bind throws a NullPointerException naming the first missing id, and no field of a built instance
 * is null.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.DynamicGridView;

@SuppressWarnings("unused")
public final class PopupListmenuBinding implements ViewBinding {
  /**
   * No child field points at the root; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnNotice;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutNotice;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The DynamicGridView type is enforced only by the assignment in bind; a plain grid or list
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final DynamicGridView listView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView18;

  private PopupListmenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDefault, @NonNull Button btnNotice, @NonNull Button btnSave,
      @NonNull TextView layoutNotice, @NonNull LinearLayout linearLayout2,
      @NonNull DynamicGridView listView, @NonNull TextView textView,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefault = btnDefault;
    this.btnNotice = btnNotice;
    this.btnSave = btnSave;
    this.layoutNotice = layoutNotice;
    this.linearLayout2 = linearLayout2;
    this.listView = listView;
    this.textView = textView;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.popup_listmenu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListmenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id first, so on a break the throw below reports exactly the
    // failed one.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_default;
      Button btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      Button btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      TextView layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listView;
      // The assignment casts to DynamicGridView, which is a custom type, so the layout must use
      // that class for this id.
      DynamicGridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a missing child is reported before a
      // root of the wrong type.
      return new PopupListmenuBinding((LinearLayout) rootView, btnCancel, btnDefault, btnNotice,
          btnSave, layoutNotice, linearLayout2, listView, textView, textView18);
    }
    // The resource name, not the raw int, goes into the message, e.g.
    // com.sollemex.lottothai:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
