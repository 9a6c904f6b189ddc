/*
 * Holds typed references to the views of the lotto share layout, so callers do not repeat id
 * lookups. inflate builds the layout from R.layout.layout_lotto_share and passes its root to bind;
 * callers may also call bind directly on a root they already have. bind looks up each required
 * child by id in a fixed order, and the private constructor stores the results in final fields
 * that do not change afterwards. If a child is absent, bind throws a NullPointerException naming
 * the first missing id, and the root must be a LinearLayout or the cast in bind fails.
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
import com.sollemex.lottothai.customview.QuarkFont;

@SuppressWarnings("unused")//继承了ViewBinding，实现对视图的直接引用
public final class LayoutLottoShareBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind also stores the same object in shareLottoHome.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final QuarkFont mTvDateShare;

  @NonNull
  public final QuarkFont mTvNumber1;

  @NonNull
  public final QuarkFont mTvNumber1Sub;

  @NonNull
  public final QuarkFont mTvNumber2end;

  @NonNull
  public final QuarkFont mTvNumber2endSub;

  @NonNull
  public final QuarkFont mTvNumber3down;

  @NonNull
  public final QuarkFont mTvNumber3downSub1;

  @NonNull
  public final QuarkFont mTvNumber3downSub2;

  @NonNull
  public final QuarkFont mTvNumber3up;

  @NonNull
  public final QuarkFont mTvNumber3upSub1;

  @NonNull
  public final QuarkFont mTvNumber3upSub2;

  /**
   * Not found by id: bind fills it with the root itself, so shareLottoHome == getRoot() for every
   * instance.
   */
  @NonNull
  public final LinearLayout shareLottoHome;

  @NonNull
  public final QuarkFont textView2;

  @NonNull
  public final QuarkFont textView3;

  @NonNull
  public final QuarkFont textView5;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built instance
   * is null.
   */
  private LayoutLottoShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView4, @NonNull QuarkFont mTvDateShare,
      @NonNull QuarkFont mTvNumber1, @NonNull QuarkFont mTvNumber1Sub,
      @NonNull QuarkFont mTvNumber2end, @NonNull QuarkFont mTvNumber2endSub,
      @NonNull QuarkFont mTvNumber3down, @NonNull QuarkFont mTvNumber3downSub1,
      @NonNull QuarkFont mTvNumber3downSub2, @NonNull QuarkFont mTvNumber3up,
      @NonNull QuarkFont mTvNumber3upSub1, @NonNull QuarkFont mTvNumber3upSub2,
      @NonNull LinearLayout shareLottoHome, @NonNull QuarkFont textView2,
      @NonNull QuarkFont textView3, @NonNull QuarkFont textView5) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.mTvDateShare = mTvDateShare;
    this.mTvNumber1 = mTvNumber1;
    this.mTvNumber1Sub = mTvNumber1Sub;
    this.mTvNumber2end = mTvNumber2end;
    this.mTvNumber2endSub = mTvNumber2endSub;
    this.mTvNumber3down = mTvNumber3down;
    this.mTvNumber3downSub1 = mTvNumber3downSub1;
    this.mTvNumber3downSub2 = mTvNumber3downSub2;
    this.mTvNumber3up = mTvNumber3up;
    this.mTvNumber3upSub1 = mTvNumber3upSub1;
    this.mTvNumber3upSub2 = mTvNumber3upSub2;
    this.shareLottoHome = shareLottoHome;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, with its type narrowed from View to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutLottoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view, which is what
    // bind expects; with true it would return parent instead. The parent still supplies layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_lotto_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static LayoutLottoShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives break missingId and names
    // the view that failed.
    int id;
    // Each break jumps past the return to the throw after the block; the block itself always ends
    // in return, so it never falls through.
    missingId: {
      // Each id is assigned just before its lookup, so the lookup order decides what is reported:
      // if both imageView4 and textView5 are absent, id is left at R.id.imageView4 and only that
      // id appears in the message.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.mTvDateShare;
      // The lookup result is typed by the variable it is assigned to, so a view with this id that
      // is not a QuarkFont throws ClassCastException here instead of reaching missingId.
      QuarkFont mTvDateShare = ViewBindings.findChildViewById(rootView, id);
      if (mTvDateShare == null) {
        break missingId;
      }

      id = R.id.mTvNumber_1;
      QuarkFont mTvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_1_sub;
      QuarkFont mTvNumber1Sub = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber1Sub == null) {
        break missingId;
      }

      id = R.id.mTvNumber_2end;
      QuarkFont mTvNumber2end = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber2end == null) {
        break missingId;
      }

      id = R.id.mTvNumber_2end_sub;
      QuarkFont mTvNumber2endSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber2endSub == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3down;
      QuarkFont mTvNumber3down = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3down == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3down_sub_1;
      QuarkFont mTvNumber3downSub1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3downSub1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3down_sub_2;
      QuarkFont mTvNumber3downSub2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3downSub2 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up;
      QuarkFont mTvNumber3up = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3up == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up_sub_1;
      QuarkFont mTvNumber3upSub1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3upSub1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up_sub_2;
      QuarkFont mTvNumber3upSub2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3upSub2 == null) {
        break missingId;
      }

      // The root is cast rather than searched, and the cast sits between lookups. A root that is
      // not a LinearLayout therefore throws ClassCastException here, but only if all thirteen
      // earlier lookups succeeded; a missing earlier child is reported first.
      LinearLayout shareLottoHome = (LinearLayout) rootView;

      id = R.id.textView2;
      QuarkFont textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      QuarkFont textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      QuarkFont textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // rootView and shareLottoHome are the same object and are passed in two argument positions.
      return new LayoutLottoShareBinding((LinearLayout) rootView, imageView2, imageView4,
          mTvDateShare, mTvNumber1, mTvNumber1Sub, mTvNumber2end, mTvNumber2endSub, mTvNumber3down,
          mTvNumber3downSub1, mTvNumber3downSub2, mTvNumber3up, mTvNumber3upSub1, mTvNumber3upSub2,
          shareLottoHome, textView2, textView3, textView5);
    }
    // Reached only through break missingId. getResourceName turns the int id into a readable name
    // such as com.sollemex.lottothai:id/textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
