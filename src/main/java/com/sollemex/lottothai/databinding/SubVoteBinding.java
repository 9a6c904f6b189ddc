/*
 * Holds typed references to the child views of the sub_vote layout, including a nested binding for
 * an included banner layout. The inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on an existing tree. bind looks up each required child in a fixed
 * order, and on the first one missing it throws an exception naming that id, so no instance is
 * ever built with a null field. The lookups are by id only: bind checks that each view exists and
 * has the declared type, not how the views are nested.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class SubVoteBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it is given to LinearLayout after all lookups
     * pass, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView buttonShares;

    @NonNull
    public final CardView cardView1;

    @NonNull
    public final ImageView imageView9;

    /**
     * A nested ItemBannerBinding made from the view with id includeadView, not a view itself.
     */
    @NonNull
    public final ItemBannerBinding includeadView;

    @NonNull
    public final LinearLayout layoutAny;

    @NonNull
    public final LinearLayout mLlView;

    @NonNull
    public final ListView mLvSubVote;

    /**
     * The three RadioButton fields and radioGroup1 are each found by their own id; bind does not
     * check that the buttons sit inside that group.
     */
    @NonNull
    public final RadioButton mRaiDown2;

    @NonNull
    public final RadioButton mRaiTop2;

    @NonNull
    public final RadioButton mRaiTop3;

    @NonNull
    public final ImageView mTvTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup1;

    /**
     * Typed as AppCompatButton, so the view with id spinSubVote must be one; a view of another
     * type fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppCompatButton spinSubVote;

    @NonNull
    public final TableRow tableRow;

    /**
     * Private so instances come only from bind, after every argument has been null-checked.
     */
    private SubVoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ImageView buttonShares, @NonNull CardView cardView1,
            @NonNull ImageView imageView9, @NonNull ItemBannerBinding includeadView,
            @NonNull LinearLayout layoutAny, @NonNull LinearLayout mLlView,
            @NonNull ListView mLvSubVote, @NonNull RadioButton mRaiDown2,
            @NonNull RadioButton mRaiTop2, @NonNull RadioButton mRaiTop3, @NonNull ImageView mTvTitle,
            @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup1,
            @NonNull AppCompatButton spinSubVote, @NonNull TableRow tableRow) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonShares = buttonShares;
        this.cardView1 = cardView1;
        this.imageView9 = imageView9;
        this.includeadView = includeadView;
        this.layoutAny = layoutAny;
        this.mLlView = mLlView;
        this.mLvSubVote = mLvSubVote;
        this.mRaiDown2 = mRaiDown2;
        this.mRaiTop2 = mRaiTop2;
        this.mRaiTop3 = mRaiTop3;
        this.mTvTitle = mTvTitle;
        this.progressBar = progressBar;
        this.radioGroup1 = radioGroup1;
        this.spinSubVote = spinSubVote;
        this.tableRow = tableRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a hierarchy and no container
     * layout params are applied.
     */
    @NonNull
    public static SubVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubVoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned; a given parent still
        // provides layout params, and attaching is done by hand below. attachToParent true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.sub_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubVoteBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it holds the id whose lookup
        // failed, for the exception message.
        int id;
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.button_shares;
            ImageView buttonShares = ViewBindings.findChildViewById(rootView, id);
            if (buttonShares == null) {
                break missingId;
            }

            id = R.id.cardView1;
            CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.includeadView;
            // Fetched as a plain View because it is only the root for the nested binding; it is
            // null-checked before ItemBannerBinding.bind receives it.
            View includeadView = ViewBindings.findChildViewById(rootView, id);
            if (includeadView == null) {
                break missingId;
            }
            // Built partway through the checks, so a failure in any later lookup discards this
            // nested binding with the other locals.
            ItemBannerBinding binding_includeadView = ItemBannerBinding.bind(includeadView);

            id = R.id.layout_Any;
            LinearLayout layoutAny = ViewBindings.findChildViewById(rootView, id);
            if (layoutAny == null) {
                break missingId;
            }

            id = R.id.mLlView;
            LinearLayout mLlView = ViewBindings.findChildViewById(rootView, id);
            if (mLlView == null) {
                break missingId;
            }

            id = R.id.mLvSubVote;
            ListView mLvSubVote = ViewBindings.findChildViewById(rootView, id);
            if (mLvSubVote == null) {
                break missingId;
            }

            // The resource ids mRaiDown_2, mRaiTop_2 and mRaiTop_3 keep their underscores, while
            // the matching fields drop them, so code or layouts must use the underscored names
            // when referring to these ids.
            id = R.id.mRaiDown_2;
            RadioButton mRaiDown2 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiDown2 == null) {
                break missingId;
            }

            id = R.id.mRaiTop_2;
            RadioButton mRaiTop2 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiTop2 == null) {
                break missingId;
            }

            id = R.id.mRaiTop_3;
            RadioButton mRaiTop3 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiTop3 == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.spinSubVote;
            AppCompatButton spinSubVote = ViewBindings.findChildViewById(rootView, id);
            if (spinSubVote == null) {
                break missingId;
            }

            id = R.id.tableRow;
            TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
            if (tableRow == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view.
            return new SubVoteBinding((LinearLayout) rootView, btnBack, buttonShares, cardView1,
                    imageView9, binding_includeadView, layoutAny, mLlView, mLvSubVote, mRaiDown2,
                    mRaiTop2, mRaiTop3, mTvTitle, progressBar, radioGroup1, spinSubVote, tableRow);
        }
        // Example: if every view through mRaiTop_3 is found but mTvTitle is not, id is
        // R.id.mTvTitle at the break, the remaining four ids are never looked up, and the message
        // ends with mTvTitle's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
