/*
 * Holds typed references to the child views of the sub_scan layout, one of which is itself a
 * binding for an included banner layout. The inflate overloads inflate the layout and hand its
 * root to bind, and bind may also be called on an existing tree. bind looks up each required child
 * in a fixed order, stops at the first one it cannot find and reports that id, and calls the
 * constructor only when all lookups succeeded, so every public field is non-null once an instance
 * exists.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class SubScanBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it is given to RelativeLayout after all lookups
     * pass, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView buttonShare;

    /**
     * Not a view but a nested ItemBannerBinding made from the view with id includeadView, so the
     * banner's children are reached through this field.
     */
    @NonNull
    public final ItemBannerBinding includeadView;

    @NonNull
    public final LinearLayout mLayoutScanCenter;

    @NonNull
    public final LinearLayout mLayoutScanUp;

    @NonNull
    public final LinearLayout mLlPro;

    @NonNull
    public final ListView mLvScanTest;

    @NonNull
    public final TextView mTvDateScan;

    @NonNull
    public final TextView mTvNumberScanTitle;

    @NonNull
    public final TextView mTvPro;

    @NonNull
    public final ImageView mTvTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private so instances come only from bind, after every argument has been null-checked.
     */
    private SubScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
            @NonNull ImageView buttonShare, @NonNull ItemBannerBinding includeadView,
            @NonNull LinearLayout mLayoutScanCenter, @NonNull LinearLayout mLayoutScanUp,
            @NonNull LinearLayout mLlPro, @NonNull ListView mLvScanTest,
            @NonNull TextView mTvDateScan, @NonNull TextView mTvNumberScanTitle,
            @NonNull TextView mTvPro, @NonNull ImageView mTvTitle, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonShare = buttonShare;
        this.includeadView = includeadView;
        this.mLayoutScanCenter = mLayoutScanCenter;
        this.mLayoutScanUp = mLayoutScanUp;
        this.mLlPro = mLlPro;
        this.mLvScanTest = mLvScanTest;
        this.mTvDateScan = mTvDateScan;
        this.mTvNumberScanTitle = mTvNumberScanTitle;
        this.mTvPro = mTvPro;
        this.mTvTitle = mTvTitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a hierarchy and no container
     * layout params are applied.
     */
    @NonNull
    public static SubScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root comes back; the parent, if any,
        // still provides layout params, and attaching is done below. attachToParent true requires
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.sub_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubScanBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it holds the id of the failed
        // lookup for the exception message.
        int id;
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.button_share;
            ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.includeadView;
            // Fetched as a plain View because it only serves as the root of the nested binding; it
            // is null-checked here before ItemBannerBinding.bind receives it.
            View includeadView = ViewBindings.findChildViewById(rootView, id);
            if (includeadView == null) {
                break missingId;
            }
            // Built in the middle of the checks, so if a later lookup fails this nested binding is
            // dropped together with the other locals.
            ItemBannerBinding binding_includeadView = ItemBannerBinding.bind(includeadView);

            id = R.id.mLayoutScanCenter;
            LinearLayout mLayoutScanCenter = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutScanCenter == null) {
                break missingId;
            }

            id = R.id.mLayoutScanUp;
            LinearLayout mLayoutScanUp = ViewBindings.findChildViewById(rootView, id);
            if (mLayoutScanUp == null) {
                break missingId;
            }

            id = R.id.mLlPro;
            LinearLayout mLlPro = ViewBindings.findChildViewById(rootView, id);
            if (mLlPro == null) {
                break missingId;
            }

            id = R.id.mLvScanTest;
            ListView mLvScanTest = ViewBindings.findChildViewById(rootView, id);
            if (mLvScanTest == null) {
                break missingId;
            }

            id = R.id.mTvDateScan;
            TextView mTvDateScan = ViewBindings.findChildViewById(rootView, id);
            if (mTvDateScan == null) {
                break missingId;
            }

            id = R.id.mTvNumberScanTitle;
            TextView mTvNumberScanTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvNumberScanTitle == null) {
                break missingId;
            }

            id = R.id.mTvPro;
            TextView mTvPro = ViewBindings.findChildViewById(rootView, id);
            if (mTvPro == null) {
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

            // Reached only when all twelve lookups found a view.
            return new SubScanBinding((RelativeLayout) rootView, btnBack, buttonShare,
                    binding_includeadView, mLayoutScanCenter, mLayoutScanUp, mLlPro, mLvScanTest,
                    mTvDateScan, mTvNumberScanTitle, mTvPro, mTvTitle, progressBar);
        }
        // Example: if btn_back and button_share are found but includeadView is not, id is
        // R.id.includeadView at the break, ItemBannerBinding.bind is never called, and the message
        // ends with that id's package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
