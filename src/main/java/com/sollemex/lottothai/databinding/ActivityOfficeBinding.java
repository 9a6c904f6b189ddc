/*
 * Binds the views of the activity_office layout to typed final fields so callers can reach them
 * without repeated lookups. A caller gets an instance only through one of the two inflate methods
 * or through bind. Inflate parses the layout and hands its root to bind, which looks up each
 * required child by id, stops at the first one that is absent, and passes the rest to the private
 * constructor. Fields are final and set once, and getRoot returns the same root view that bind
 * received.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ActivityOfficeBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout because bind casts the root to that type; callers
     * reach it through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public View field is assigned from a lookup in bind that was checked against null, so a
     * constructed binding never holds a null view. Field types follow the casts made there: for
     * example, mTvTitle is an ImageView and mSpinner is a TextView.
     */
    @NonNull
    public final Button btnAnalyze;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button buttonShare;

    @NonNull
    public final ImageView imageView9;

    /**
     * This is not a view but a nested binding, built by ItemBannerBinding.bind from the view with
     * id includeadView, so the included layout's children are reached through it.
     */
    @NonNull
    public final ItemBannerBinding includeadView;

    @NonNull
    public final LinearLayout layoutAny;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout mL1;

    @NonNull
    public final RelativeLayout mLlhome3;

    @NonNull
    public final SwipeRefreshLayout mLvOffice;

    @NonNull
    public final RelativeLayout mLyOff;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RelativeLayout mRLView;

    @NonNull
    public final RadioButton mRaiDown2;

    @NonNull
    public final RadioButton mRaiTop2;

    @NonNull
    public final RadioButton mRaiTop3;

    @NonNull
    public final TextView mSpinner;

    @NonNull
    public final ImageView mTvTitle;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RecyclerView reCycleView;

    @NonNull
    public final TableRow tableRow;

    @NonNull
    public final View view11;

    @NonNull
    public final View view7;

    /**
     * Private, so only bind calls it, and only after every lookup has succeeded; this is what
     * keeps the non-null guarantee on the fields.
     */
    private ActivityOfficeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnalyze,
            @NonNull Button btnBack, @NonNull Button buttonShare, @NonNull ImageView imageView9,
            @NonNull ItemBannerBinding includeadView, @NonNull LinearLayout layoutAny,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout mL1,
            @NonNull RelativeLayout mLlhome3, @NonNull SwipeRefreshLayout mLvOffice,
            @NonNull RelativeLayout mLyOff, @NonNull ProgressBar mProgressBar,
            @NonNull RelativeLayout mRLView, @NonNull RadioButton mRaiDown2,
            @NonNull RadioButton mRaiTop2, @NonNull RadioButton mRaiTop3, @NonNull TextView mSpinner,
            @NonNull ImageView mTvTitle, @NonNull RadioGroup radioGroup1,
            @NonNull RecyclerView reCycleView, @NonNull TableRow tableRow, @NonNull View view11,
            @NonNull View view7) {
        this.rootView = rootView;
        this.btnAnalyze = btnAnalyze;
        this.btnBack = btnBack;
        this.buttonShare = buttonShare;
        this.imageView9 = imageView9;
        this.includeadView = includeadView;
        this.layoutAny = layoutAny;
        this.linearLayout = linearLayout;
        this.mL1 = mL1;
        this.mLlhome3 = mLlhome3;
        this.mLvOffice = mLvOffice;
        this.mLyOff = mLyOff;
        this.mProgressBar = mProgressBar;
        this.mRLView = mRLView;
        this.mRaiDown2 = mRaiDown2;
        this.mRaiTop2 = mRaiTop2;
        this.mRaiTop3 = mRaiTop3;
        this.mSpinner = mSpinner;
        this.mTvTitle = mTvTitle;
        this.radioGroup1 = radioGroup1;
        this.reCycleView = reCycleView;
        this.tableRow = tableRow;
        this.view11 = view11;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container until the
     * caller adds it somewhere, for example as an activity's content view.
     */
    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is then
     * called on it.
     */
    @NonNull
    public static ActivityOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching. The inflater still uses parent to
        // build LayoutParams for the root, and this call returns the layout's own root rather than
        // parent, which is what bind needs. Attaching happens separately on the next lines.
        android.view.View root = inflater.inflate(R.layout.activity_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfficeBinding bind(@NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set to
        // that id, so the error names exactly the view that was absent.
        int id;
        // Any break out of this labeled block skips the return and lands on the throw below; the
        // block itself always ends in a return, so reaching the throw means some lookup failed.
        missingId: {
            id = R.id.btn_Analyze;
            // findChildViewById searches the descendants of rootView for the id. Its result is
            // assigned straight to the field's type, so a view with the right id but a different
            // class fails here with ClassCastException rather than coming back null.
            android.widget.Button btnAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (btnAnalyze == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several ids are missing, only the first one
            // in the sequence is reported.
            id = R.id.btn_back;
            android.widget.Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.button_share;
            android.widget.Button buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.imageView9;
            android.widget.ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.includeadView;
            // Fetched as a plain View and null-checked like the others, then wrapped by
            // ItemBannerBinding.bind, which works on the included layout's own root.
            android.view.View includeadView = ViewBindings.findChildViewById(rootView, id);
            if (includeadView == null) {
                break missingId;
            }
            com.sollemex.lottothai.databinding.ItemBannerBinding binding_includeadView = com.sollemex.lottothai.databinding.ItemBannerBinding.bind(includeadView);

            id = R.id.layout_Any;
            android.widget.LinearLayout layoutAny = ViewBindings.findChildViewById(rootView, id);
            if (layoutAny == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            android.widget.LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.mL1;
            android.widget.LinearLayout mL1 = ViewBindings.findChildViewById(rootView, id);
            if (mL1 == null) {
                break missingId;
            }

            id = R.id.mLlhome_3;
            android.widget.RelativeLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
            if (mLlhome3 == null) {
                break missingId;
            }

            id = R.id.mLvOffice;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout mLvOffice = ViewBindings.findChildViewById(rootView, id);
            if (mLvOffice == null) {
                break missingId;
            }

            id = R.id.mLyOff;
            android.widget.RelativeLayout mLyOff = ViewBindings.findChildViewById(rootView, id);
            if (mLyOff == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            android.widget.ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRLView;
            android.widget.RelativeLayout mRLView = ViewBindings.findChildViewById(rootView, id);
            if (mRLView == null) {
                break missingId;
            }

            id = R.id.mRaiDown_2;
            android.widget.RadioButton mRaiDown2 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiDown2 == null) {
                break missingId;
            }

            id = R.id.mRaiTop_2;
            android.widget.RadioButton mRaiTop2 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiTop2 == null) {
                break missingId;
            }

            id = R.id.mRaiTop_3;
            android.widget.RadioButton mRaiTop3 = ViewBindings.findChildViewById(rootView, id);
            if (mRaiTop3 == null) {
                break missingId;
            }

            id = R.id.mSpinner;
            android.widget.TextView mSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mSpinner == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            android.widget.ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.radioGroup1;
            android.widget.RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.reCycleView;
            androidx.recyclerview.widget.RecyclerView reCycleView = ViewBindings.findChildViewById(rootView, id);
            if (reCycleView == null) {
                break missingId;
            }

            id = R.id.tableRow;
            android.widget.TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
            if (tableRow == null) {
                break missingId;
            }

            id = R.id.view11;
            android.view.View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view7;
            android.view.View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a LinearLayout; a call to bind
            // with another root type throws ClassCastException here even after every child was
            // found.
            return new ActivityOfficeBinding((android.widget.LinearLayout) rootView, btnAnalyze,
                    btnBack, buttonShare, imageView9, binding_includeadView, layoutAny, linearLayout,
                    mL1, mLlhome3, mLvOffice, mLyOff, mProgressBar, mRLView, mRaiDown2, mRaiTop2,
                    mRaiTop3, mSpinner, mTvTitle, radioGroup1, reCycleView, tableRow, view11, view7);
        }
        // getResourceName turns the numeric id back into its package:type/entry form. For example,
        // a missing btn_back yields a message ending in id/btn_back.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches it, so it propagates out of bind and out of either inflate
        // method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
