/*
 * Binds R.layout.item_subvote, whose LinearLayout root holds three TextViews and one TableRow. The
 * inflate overloads build the tree and hand it to bind, which also serves trees inflated
 * elsewhere. bind searches for the four children in the order mTvAmount, mTvNumber, mTvSequence,
 * tableRow. It builds the binding only when all four exist; otherwise it throws a
 * NullPointerException that names the first one absent.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ItemSubvoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvAmount;

  @NonNull
  public final TextView mTvNumber;

  @NonNull
  public final TextView mTvSequence;

  @NonNull
  public final TableRow tableRow;

  /**
   * Reached only from bind, after each view was found under rootView.
   */
  private ItemSubvoteBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvAmount,
      @NonNull TextView mTvNumber, @NonNull TextView mTvSequence, @NonNull TableRow tableRow) {
    this.rootView = rootView;
    this.mTvAmount = mTvAmount;
    this.mTvNumber = mTvNumber;
    this.mTvSequence = mTvSequence;
    this.tableRow = tableRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubvoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubvoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams. Attaching here would
    // make inflate return parent, so attaching is done afterward.
    View root = inflater.inflate(R.layout.item_subvote, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubvoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.mTvAmount;
      TextView mTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvNumber;
      TextView mTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber == null) {
        break missingId;
      }

      id = R.id.mTvSequence;
      TextView mTvSequence = ViewBindings.findChildViewById(rootView, id);
      if (mTvSequence == null) {
        break missingId;
      }

      id = R.id.tableRow;
      TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemSubvoteBinding((LinearLayout) rootView, mTvAmount, mTvNumber, mTvSequence,
          tableRow);
    }
    // If mTvAmount exists but mTvNumber does not, id is the mTvNumber ID here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
