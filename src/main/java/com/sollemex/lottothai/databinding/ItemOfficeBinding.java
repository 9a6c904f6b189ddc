/*
 * Binds the item_office layout: a LinearLayout root with eight text views, two nested
 * LinearLayouts and one plain View, eleven children in all. inflate builds the tree and bind
 * checks each id in field declaration order. A binding is constructed only when all eleven
 * children exist. The first one missing ends the checks and is named in the thrown exception.
 * Adding a view to the layout means adding a field, a constructor parameter, an assignment, a
 * lookup block and a constructor argument, all in matching positions.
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

public final class ItemOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The resource name item_off becomes the field itemOff; the other item_ ids map the same way to
   * itemThree, itemTwoDown and itemTwoUp.
   */
  @NonNull
  public final TextView itemOff;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwoDown;

  @NonNull
  public final TextView itemTwoUp;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view10;

  /**
   * All eleven parameters share types with their neighbours, so swapping two arguments of the same
   * type compiles but binds the wrong views; keep the argument order in bind aligned with this
   * signature.
   */
  private ItemOfficeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemOff,
      @NonNull TextView itemThree, @NonNull TextView itemTwoDown, @NonNull TextView itemTwoUp,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull View view10) {
    this.rootView = rootView;
    this.itemOff = itemOff;
    this.itemThree = itemThree;
    this.itemTwoDown = itemTwoDown;
    this.itemTwoUp = itemTwoUp;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout whose ids all follow below. If the layout lacks any of them, bind throws
    // even though inflation itself succeeded.
    View root = inflater.inflate(R.layout.item_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_off;
      TextView itemOff = ViewBindings.findChildViewById(rootView, id);
      if (itemOff == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two_down;
      TextView itemTwoDown = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoDown == null) {
        break missingId;
      }

      id = R.id.item_two_up;
      TextView itemTwoUp = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoUp == null) {
        break missingId;
      }

      // The nested LinearLayouts must have exactly these class types, or the assignment throws
      // ClassCastException.
      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Typed as View, so any view class with id view10 passes this check.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Argument order follows the constructor signature, not the layout.
      return new ItemOfficeBinding((LinearLayout) rootView, itemOff, itemThree, itemTwoDown,
          itemTwoUp, linearLayout15, linearLayout16, textView1, textView2, textView3, textView4,
          view10);
    }
    // For example, if textView3 is absent, id still holds that id when control reaches here, so
    // the message names textView3 and textView4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
