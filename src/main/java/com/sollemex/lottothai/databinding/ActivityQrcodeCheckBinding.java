/*
 * Binds the activity_qrcode_check layout to typed final fields. Inflate parses the layout and
 * hands its LinearLayout root to bind, which looks up six required children, including a
 * CodeScannerView from the code-scanner library, and passes them to the private constructor. A
 * missing child aborts binding with an exception that names its id.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.sollemex.lottothai.R;

public final class ActivityQrcodeCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final LinearLayout mRlScanUp;

    @NonNull
    public final ImageView mTvTitle;

    /**
     * Only the view reference is stored here; this class creates and configures nothing beyond it.
     */
    @NonNull
    public final CodeScannerView scanner;

    /**
     * Private, so that every instance comes from bind, after all six lookups were checked.
     */
    private ActivityQrcodeCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ImageView buttonShare, @NonNull ImageView imgQrcode,
            @NonNull LinearLayout mRlScanUp, @NonNull ImageView mTvTitle,
            @NonNull CodeScannerView scanner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonShare = buttonShare;
        this.imgQrcode = imgQrcode;
        this.mRlScanUp = mRlScanUp;
        this.mTvTitle = mTvTitle;
        this.scanner = scanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root bind
        // expects. Passing attachToParent true with a null parent fails at addView.
        android.view.View root = inflater.inflate(R.layout.activity_qrcode_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrcodeCheckBinding bind(@NonNull android.view.View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that lookup, skipping the
        // constructor call. The checks run in field order and stop at the first missing view.
        missingId: {
            id = R.id.btn_back;
            android.widget.Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.button_share;
            android.widget.ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            android.widget.ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imgQrcode == null) {
                break missingId;
            }

            id = R.id.mRlScanUp;
            android.widget.LinearLayout mRlScanUp = ViewBindings.findChildViewById(rootView, id);
            if (mRlScanUp == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            android.widget.ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.scanner;
            // The assignment casts the found view to CodeScannerView, so a view with this id but
            // another class throws ClassCastException rather than reaching the null check.
            com.budiyev.android.codescanner.CodeScannerView scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            return new ActivityQrcodeCheckBinding((android.widget.LinearLayout) rootView, btnBack,
                    buttonShare, imgQrcode, mRlScanUp, mTvTitle, scanner);
        }
        // getResourceName maps the id back to its package:type/entry name; for example, the
        // message ends in id/scanner when the scanner view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
