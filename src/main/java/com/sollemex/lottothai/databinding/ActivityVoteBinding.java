/*
 * Connects the views of the activity_vote layout to typed fields. Both inflate overloads lead to
 * bind, which fetches the nine required views one by one, in the order the fields are declared,
 * and passes them with the root to the private constructor. A missing view stops bind at that
 * point with a NullPointerException carrying the resource name of its id, so callers get either
 * every field filled or no instance. The root must be a LinearLayout, because bind casts it once
 * the lookups succeed.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

/**
 * Holds the views of R.layout.activity_vote: the three vote fields, the send and results buttons,
 * the period date and the closed-vote notice. Every field is non-null once an instance exists,
 * because bind throws rather than return a partial binding.
 */
public final class ActivityVoteBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText edit2down;

  @NonNull
  public final EditText edit2up;

  @NonNull
  public final EditText edit3up;

  @NonNull
  public final Button ibtnDovote;

  @NonNull
  public final Button ibtnSentvote;

  @NonNull
  public final TextView mTextVoteOffvote;

  @NonNull
  public final TextView mTvVoteDate;

  @NonNull
  public final LinearLayout ml1;

  /**
   * Only bind calls this private constructor, after all nine lookups have succeeded, so it stores
   * the arguments without checks.
   */
  private ActivityVoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull EditText edit2down, @NonNull EditText edit2up, @NonNull EditText edit3up,
      @NonNull Button ibtnDovote, @NonNull Button ibtnSentvote, @NonNull TextView mTextVoteOffvote,
      @NonNull TextView mTvVoteDate, @NonNull LinearLayout ml1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edit2down = edit2down;
    this.edit2up = edit2up;
    this.edit3up = edit3up;
    this.ibtnDovote = ibtnDovote;
    this.ibtnSentvote = ibtnSentvote;
    this.mTextVoteOffvote = mTextVoteOffvote;
    this.mTvVoteDate = mTvVoteDate;
    this.ml1 = ml1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root keeps no layout params from its XML and
   * comes back detached.
   */
  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached; if it throws after attaching, the root stays
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Assigning id before each lookup leaves it holding the failing id after a break; if
      // btn_back through edit_3up are found but ibtn_dovote is not, the message names ibtn_dovote
      // and the remaining ids are never looked up.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edit_2down;
      EditText edit2down = ViewBindings.findChildViewById(rootView, id);
      if (edit2down == null) {
        break missingId;
      }

      id = R.id.edit_2up;
      EditText edit2up = ViewBindings.findChildViewById(rootView, id);
      if (edit2up == null) {
        break missingId;
      }

      id = R.id.edit_3up;
      EditText edit3up = ViewBindings.findChildViewById(rootView, id);
      if (edit3up == null) {
        break missingId;
      }

      id = R.id.ibtn_dovote;
      Button ibtnDovote = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDovote == null) {
        break missingId;
      }

      id = R.id.ibtn_sentvote;
      Button ibtnSentvote = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSentvote == null) {
        break missingId;
      }

      id = R.id.mText_vote_offvote;
      TextView mTextVoteOffvote = ViewBindings.findChildViewById(rootView, id);
      if (mTextVoteOffvote == null) {
        break missingId;
      }

      id = R.id.mTvVoteDate;
      TextView mTvVoteDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvVoteDate == null) {
        break missingId;
      }

      id = R.id.ml1;
      LinearLayout ml1 = ViewBindings.findChildViewById(rootView, id);
      if (ml1 == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null; the cast to LinearLayout can
      // still fail if the layout's root is another class.
      return new ActivityVoteBinding((LinearLayout) rootView, btnBack, edit2down, edit2up, edit3up,
          ibtnDovote, ibtnSentvote, mTextVoteOffvote, mTvVoteDate, ml1);
    }
    // getResourceName gives the full name, with package, type and entry, so the message shows
    // which id in the layout has no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
