/*
 * Binds the views of the item_check_lotto_new layout to final fields: a LinearLayout root, a
 * RelativeLayout, a Button, a nested LinearLayout, twelve TextViews and eight TableRows. inflate
 * inflates the layout, optionally attaches it to a parent by hand, and passes the root to bind.
 * bind fills every field either from a search among the root's descendants or, for checkLottoNew,
 * from the root itself. It returns a binding only when every search succeeds; otherwise it throws
 * with the resource name of the first view that is missing.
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

public final class ItemCheckLottoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout Rl1;

  @NonNull
  public final Button btnLotTickets;

  /**
   * Holds the same object as the private rootView, because bind takes it from the root instead of
   * searching for it. Code may use this field and getRoot() interchangeably.
   */
  @NonNull
  public final LinearLayout checkLottoNew;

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
  public final TextView mTvThreeStr;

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
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow20;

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
  public final TextView textView1;

  @NonNull
  public final TextView tvTextGlo;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of these fields is ever null in a binding.
   */
  private ItemCheckLottoNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout Rl1, @NonNull Button btnLotTickets,
      @NonNull LinearLayout checkLottoNew, @NonNull LinearLayout layoutNative,
      @NonNull TextView mTvOne, @NonNull TextView mTvOneBy, @NonNull TextView mTvThree,
      @NonNull TextView mTvThreeEnd, @NonNull TextView mTvThreeStr, @NonNull TextView mTvTwo,
      @NonNull TextView mTvTwoEnd, @NonNull TextView mTvWaring, @NonNull TextView mTvfive,
      @NonNull TextView mTvfour, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow20, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TableRow tableRow5, @NonNull TableRow tableRow6, @NonNull TableRow tableRow7,
      @NonNull TextView textView1, @NonNull TextView tvTextGlo) {
    this.rootView = rootView;
    this.Rl1 = Rl1;
    this.btnLotTickets = btnLotTickets;
    this.checkLottoNew = checkLottoNew;
    this.layoutNative = layoutNative;
    this.mTvOne = mTvOne;
    this.mTvOneBy = mTvOneBy;
    this.mTvThree = mTvThree;
    this.mTvThreeEnd = mTvThreeEnd;
    this.mTvThreeStr = mTvThreeStr;
    this.mTvTwo = mTvTwo;
    this.mTvTwoEnd = mTvTwoEnd;
    this.mTvWaring = mTvWaring;
    this.mTvfive = mTvfive;
    this.mTvfour = mTvfour;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow20 = tableRow20;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.textView1 = textView1;
    this.tvTextGlo = tvTextGlo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the same object is also exposed as checkLottoNew.
    return rootView;
  }

  @NonNull
  public static ItemCheckLottoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent for layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckLottoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_lotto_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckLottoNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is overwritten with the id being searched for. A break therefore
    // leaves id naming the first missing view in the order the searches run, and the views after
    // it are never searched.
    missingId: {
      id = R.id.Rl1;
      RelativeLayout Rl1 = ViewBindings.findChildViewById(rootView, id);
      if (Rl1 == null) {
        break missingId;
      }

      // The field and local name differ from the resource name btn_lot_Tickets; the search uses
      // only the id, so renaming the field does not affect the lookup.
      id = R.id.btn_lot_Tickets;
      Button btnLotTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnLotTickets == null) {
        break missingId;
      }

      // The root is used as checkLottoNew instead of being searched for, so this entry can never
      // cause the missing-view exception. A root that is not a LinearLayout throws
      // ClassCastException here, before layout_native is searched.
      LinearLayout checkLottoNew = (LinearLayout) rootView;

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

      id = R.id.mTvThreeStr;
      TextView mTvThreeStr = ViewBindings.findChildViewById(rootView, id);
      if (mTvThreeStr == null) {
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

      // The rows are searched in the order tableRow1, tableRow2, tableRow20, tableRow3 through
      // tableRow7. For example, if tableRow20 and tableRow3 were both missing, the exception would
      // name tableRow20.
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

      id = R.id.tableRow20;
      TableRow tableRow20 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow20 == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_text_glo;
      TextView tvTextGlo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGlo == null) {
        break missingId;
      }

      // This cast yields the same object already cast at the checkLottoNew step, so it cannot fail
      // once that step has passed.
      return new ItemCheckLottoNewBinding((LinearLayout) rootView, Rl1, btnLotTickets,
          checkLottoNew, layoutNative, mTvOne, mTvOneBy, mTvThree, mTvThreeEnd, mTvThreeStr,
          mTvTwo, mTvTwoEnd, mTvWaring, mTvfive, mTvfour, tableRow1, tableRow2, tableRow20,
          tableRow3, tableRow4, tableRow5, tableRow6, tableRow7, textView1, tvTextGlo);
    }
    // Reached only by a break out of the labeled block. getResourceName gives the full package,
    // type and entry name for the id that failed, which identifies the missing view in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
