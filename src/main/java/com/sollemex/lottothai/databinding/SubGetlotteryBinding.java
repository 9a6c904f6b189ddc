/*
 * Holds typed references to the child views of the sub_getlottery layout, so callers reach them as
 * fields instead of repeated lookups. Instances come only from bind, either on an existing view
 * tree or through the inflate overloads, which inflate the layout and pass its root to bind. bind
 * checks each required child in a fixed order and calls the constructor only when every one was
 * found, so every public field is non-null for the life of the object.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class SubGetlotteryBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it receives to LinearLayout, so a root of
     * another type ends in ClassCastException instead of a binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button mBtClose;

    @NonNull
    public final Button mBtShare;

    @NonNull
    public final LinearLayout mLlPro;

    @NonNull
    public final LinearLayout mLlSubGet;

    @NonNull
    public final ListView mLvOffice;

    @NonNull
    public final ConstraintLayout mRlSubGetLot;

    @NonNull
    public final TextView mTvPro;

    @NonNull
    public final TextView mTvnumberLot;

    @NonNull
    public final LinearLayout mlsub1;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView1;

    /**
     * Private so the only way to build one is through bind, which has already null-checked every
     * argument.
     */
    private SubGetlotteryBinding(@NonNull LinearLayout rootView, @NonNull Button mBtClose,
            @NonNull Button mBtShare, @NonNull LinearLayout mLlPro,
            @NonNull LinearLayout mLlSubGet, @NonNull ListView mLvOffice,
            @NonNull ConstraintLayout mRlSubGetLot, @NonNull TextView mTvPro,
            @NonNull TextView mTvnumberLot, @NonNull LinearLayout mlsub1,
            @NonNull ProgressBar progressBar, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.mBtClose = mBtClose;
        this.mBtShare = mBtShare;
        this.mLlPro = mLlPro;
        this.mLlSubGet = mLlSubGet;
        this.mLvOffice = mLvOffice;
        this.mRlSubGetLot = mRlSubGetLot;
        this.mTvPro = mTvPro;
        this.mTvnumberLot = mTvnumberLot;
        this.mlsub1 = mlsub1;
        this.progressBar = progressBar;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and the caller must
     * add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static SubGetlotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubGetlotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent; a given parent still supplies layout params, and attaching is done by hand
        // below. With attachToParent true the parent must not be null, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.sub_getlottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubGetlotteryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null, which the exception then names.
        int id;
        missingId: {
            id = R.id.mBtClose;
            Button mBtClose = ViewBindings.findChildViewById(rootView, id);
            if (mBtClose == null) {
                break missingId;
            }

            id = R.id.mBtShare;
            Button mBtShare = ViewBindings.findChildViewById(rootView, id);
            if (mBtShare == null) {
                break missingId;
            }

            id = R.id.mLlPro;
            LinearLayout mLlPro = ViewBindings.findChildViewById(rootView, id);
            if (mLlPro == null) {
                break missingId;
            }

            id = R.id.mLlSub_Get;
            LinearLayout mLlSubGet = ViewBindings.findChildViewById(rootView, id);
            if (mLlSubGet == null) {
                break missingId;
            }

            id = R.id.mLvOffice;
            ListView mLvOffice = ViewBindings.findChildViewById(rootView, id);
            if (mLvOffice == null) {
                break missingId;
            }

            id = R.id.mRlSubGetLot;
            ConstraintLayout mRlSubGetLot = ViewBindings.findChildViewById(rootView, id);
            if (mRlSubGetLot == null) {
                break missingId;
            }

            id = R.id.mTvPro;
            TextView mTvPro = ViewBindings.findChildViewById(rootView, id);
            if (mTvPro == null) {
                break missingId;
            }

            id = R.id.mTvnumber_lot;
            TextView mTvnumberLot = ViewBindings.findChildViewById(rootView, id);
            if (mTvnumberLot == null) {
                break missingId;
            }

            id = R.id.mlsub1;
            LinearLayout mlsub1 = ViewBindings.findChildViewById(rootView, id);
            if (mlsub1 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new SubGetlotteryBinding((LinearLayout) rootView, mBtClose, mBtShare, mLlPro,
                    mLlSubGet, mLvOffice, mRlSubGetLot, mTvPro, mTvnumberLot, mlsub1, progressBar,
                    textView1);
        }
        // Example: if mBtClose and mBtShare are found but mLlPro is not, the break happens at the
        // third check, id is R.id.mLlPro, and its full resource name in package:type/entry form
        // ends the message; later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
