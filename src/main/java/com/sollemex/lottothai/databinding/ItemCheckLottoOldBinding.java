/*
 * Gives typed access to the views of the item_check_lotto_old layout. inflate turns the layout
 * into a view tree and hands it to bind, which looks up each required view by id under that tree
 * and passes them all to the private constructor, which stores them in final fields. The nested
 * adsNative section is kept as the object AdsNativeBinding.bind returns, and checkLottoOld is the
 * root view itself. Instances are built only by bind, so a binding either has every field set or
 * is never created. A missing view ends in a NullPointerException that names its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemCheckLottoOldBinding implements ViewBinding {
  /**
   * The top-level view that bind received, cast to LinearLayout. getRoot returns it, and it is the
   * same object as checkLottoOld.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the id looked up for it there,
   * such as btnLotTickets from R.id.btn_lot_Tickets. bind only builds an instance when every one
   * of them was found.
   */
  @NonNull
  public final RelativeLayout Rl1;

  /**
   * Holds what AdsNativeBinding.bind returned for the view with id adsNative, not that view
   * itself.
   */
  @NonNull
  public final AdsNativeBinding adsNative;

  @NonNull
  public final Button btnLotTickets;

  /**
   * Not filled by a child lookup: bind assigns the root view to it, so this field and getRoot()
   * are one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout checkLottoOld;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final TextView mTvOne;

  @NonNull
  public final TextView mTvOneBy;

  @NonNull
  public final TextView mTvThree;

  @NonNull
  public final TextView mTvThreeEnd;

  @NonNull
  public final TextView mTvTwo;

  @NonNull
  public final TextView mTvTwoEnd;

  @NonNull
  public final TextView mTvWaring;

  @NonNull
  public final TextView mTvfive;

  @NonNull
  public final TextView mTvfour;

  @NonNull
  public final TableRow tT1;

  @NonNull
  public final TableRow tT2;

  @NonNull
  public final TableRow tT3;

  @NonNull
  public final TableRow tT4;

  @NonNull
  public final TableRow tT5;

  @NonNull
  public final TableRow tT6;

  @NonNull
  public final TableRow tT7;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow9;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvTextGlo;

  /**
   * Private, so an instance exists only after bind has found every view. The arguments arrive in
   * the same order bind collected them.
   */
  private ItemCheckLottoOldBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout Rl1,
      @NonNull AdsNativeBinding adsNative, @NonNull Button btnLotTickets,
      @NonNull LinearLayout checkLottoOld, @NonNull LinearLayout layoutNative,
      @NonNull TextView mTvOne, @NonNull TextView mTvOneBy, @NonNull TextView mTvThree,
      @NonNull TextView mTvThreeEnd, @NonNull TextView mTvTwo, @NonNull TextView mTvTwoEnd,
      @NonNull TextView mTvWaring, @NonNull TextView mTvfive, @NonNull TextView mTvfour,
      @NonNull TableRow tT1, @NonNull TableRow tT2, @NonNull TableRow tT3, @NonNull TableRow tT4,
      @NonNull TableRow tT5, @NonNull TableRow tT6, @NonNull TableRow tT7,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TableRow tableRow7, @NonNull TableRow tableRow9, @NonNull TextView textView1,
      @NonNull TextView textView12, @NonNull TextView tvTextGlo) {
    this.rootView = rootView;
    this.Rl1 = Rl1;
    this.adsNative = adsNative;
    this.btnLotTickets = btnLotTickets;
    this.checkLottoOld = checkLottoOld;
    this.layoutNative = layoutNative;
    this.mTvOne = mTvOne;
    this.mTvOneBy = mTvOneBy;
    this.mTvThree = mTvThree;
    this.mTvThreeEnd = mTvThreeEnd;
    this.mTvTwo = mTvTwo;
    this.mTvTwoEnd = mTvTwoEnd;
    this.mTvWaring = mTvWaring;
    this.mTvfive = mTvfive;
    this.mTvfour = mTvfour;
    this.tT1 = tT1;
    this.tT2 = tT2;
    this.tT3 = tT3;
    this.tT4 = tT4;
    this.tT5 = tT5;
    this.tT6 = tT6;
    this.tT7 = tT7;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow9 = tableRow9;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.tvTextGlo = tvTextGlo;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout passed to bind. For bindings made
   * by inflate, that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
   * apply to. Use the three-argument form when the item goes into a known ViewGroup.
   */
  @NonNull
  public static ItemCheckLottoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, attaches if asked, then delegates all lookups to bind. When attachToParent is true,
   * parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemCheckLottoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new item root rather than parent.
    // That root is what bind must receive, and parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.item_check_lotto_old, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children. This happens before bind, which
      // searches only below the root, so the lookups see the same subtree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order, and the first one not found
   * stops the search. rootView must be a LinearLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ItemCheckLottoOldBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. After a break it names exactly the view that was missing.
    int id;
    // Labeled block: full success returns from inside it, and each failed lookup breaks out to the
    // code after it. That code therefore runs only on failure.
    missingId: {
      id = R.id.Rl1;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. That is why the root's own id is handled by a cast further down.
      RelativeLayout Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (Rl1 == null) {
        break missingId;
      }

      id = R.id.adsNative;
      // Fetched as a plain View because only the nested binding made from it is kept.
      View adsNative = ViewBindings.findChildViewById(rootView, id);
      if (adsNative == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null. Its result, not the raw view,
      // goes to the constructor.
      AdsNativeBinding binding_adsNative = AdsNativeBinding.bind(adsNative);

      id = R.id.btn_lot_Tickets;
      Button btnLotTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnLotTickets == null) {
        break missingId;
      }

      // The root carries this id, and the child search would not find it, so the root is cast
      // directly. No null check is needed because rootView is non-null.
      LinearLayout checkLottoOld = (LinearLayout) rootView;

      id = R.id.layout_native;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.mTvOne;
      TextView mTvOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvOne == null) {
        break missingId;
      }

      id = R.id.mTvOneBy;
      TextView mTvOneBy = ViewBindings.findChildViewById(rootView, id);
      if (mTvOneBy == null) {
        break missingId;
      }

      id = R.id.mTvThree;
      TextView mTvThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvThree == null) {
        break missingId;
      }

      id = R.id.mTvThreeEnd;
      TextView mTvThreeEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTvThreeEnd == null) {
        break missingId;
      }

      id = R.id.mTvTwo;
      TextView mTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwo == null) {
        break missingId;
      }

      id = R.id.mTvTwoEnd;
      TextView mTvTwoEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwoEnd == null) {
        break missingId;
      }

      id = R.id.mTvWaring;
      TextView mTvWaring = ViewBindings.findChildViewById(rootView, id);
      if (mTvWaring == null) {
        break missingId;
      }

      id = R.id.mTvfive;
      TextView mTvfive = ViewBindings.findChildViewById(rootView, id);
      if (mTvfive == null) {
        break missingId;
      }

      id = R.id.mTvfour;
      TextView mTvfour = ViewBindings.findChildViewById(rootView, id);
      if (mTvfour == null) {
        break missingId;
      }

      // The order of these checks only decides which id is reported when several are missing. For
      // example, if both tT1 and tableRow1 are absent, the message names tT1, because the tT1
      // check breaks first.
      id = R.id.tT1;
      TableRow tT1 = ViewBindings.findChildViewById(rootView, id);
      if (tT1 == null) {
        break missingId;
      }

      id = R.id.tT2;
      TableRow tT2 = ViewBindings.findChildViewById(rootView, id);
      if (tT2 == null) {
        break missingId;
      }

      id = R.id.tT3;
      TableRow tT3 = ViewBindings.findChildViewById(rootView, id);
      if (tT3 == null) {
        break missingId;
      }

      id = R.id.tT4;
      TableRow tT4 = ViewBindings.findChildViewById(rootView, id);
      if (tT4 == null) {
        break missingId;
      }

      id = R.id.tT5;
      TableRow tT5 = ViewBindings.findChildViewById(rootView, id);
      if (tT5 == null) {
        break missingId;
      }

      id = R.id.tT6;
      TableRow tT6 = ViewBindings.findChildViewById(rootView, id);
      if (tT6 == null) {
        break missingId;
      }

      id = R.id.tT7;
      TableRow tT7 = ViewBindings.findChildViewById(rootView, id);
      if (tT7 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow9;
      TableRow tableRow9 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow9 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_text_glo;
      TextView tvTextGlo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGlo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView appears twice in the result: as the
      // root, and as the named field checkLottoOld.
      return new ItemCheckLottoOldBinding((LinearLayout) rootView, Rl1, binding_adsNative,
          btnLotTickets, checkLottoOld, layoutNative, mTvOne, mTvOneBy, mTvThree, mTvThreeEnd,
          mTvTwo, mTvTwoEnd, mTvWaring, mTvfive, mTvfour, tT1, tT2, tT3, tT4, tT5, tT6, tT7,
          tableRow1, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableRow7, tableRow9,
          textView1, textView12, tvTextGlo);
    }
    // Turns the numeric id left in id into its package-qualified resource name, for example
    // com.sollemex.lottothai:id/Rl1 when Rl1 was missing, so the message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the given tree lacks a view this binding requires. No partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
