/*
 * Binds the activity_policy layout, whose root is a ConstraintLayout, to typed final fields.
 * Inflate builds the view tree and passes its root to bind. Bind fetches nine required children by
 * id, stops at the first absent one, and hands the found views to the private constructor; getRoot
 * returns the root that bind received.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnOk;

    /**
     * Although named like a button, this field is an ImageView, matching the cast in bind, so it
     * offers only ImageView and View methods.
     */
    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final LinearLayout linearLayout14;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ImageView mTvTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This class only stores the WebView and configures nothing on it, so page loading and
     * settings are left to the code that holds the binding.
     */
    @NonNull
    public final WebView webView;

    private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnNo, @NonNull Button btnOk, @NonNull ImageView buttonShare,
            @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout3,
            @NonNull ImageView mTvTitle, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.buttonShare = buttonShare;
        this.linearLayout14 = linearLayout14;
        this.linearLayout3 = linearLayout3;
        this.mTvTitle = mTvTitle;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back for bind. Parent, if
        // given, only supplies LayoutParams before the optional addView below, which requires
        // parent to be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull android.view.View rootView) {
        // id holds the lookup in progress, so when a check fails, the throw below names that view.
        // Lookups run in a fixed order, so of several missing ids only the earliest in this list
        // is reported.
        int id;
        missingId: {
            id = R.id.btn_back;
            android.widget.Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_no;
            android.widget.Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            android.widget.Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.button_share;
            android.widget.ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.linearLayout14;
            android.widget.LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout14 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            android.widget.LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            android.widget.ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, matching the rootView field
            // type; any other root type throws ClassCastException here.
            return new ActivityPolicyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    btnBack, btnNo, btnOk, buttonShare, linearLayout14, linearLayout3, mTvTitle,
                    progressBar, webView);
        }
        // For example, if btn_ok is absent, id still equals R.id.btn_ok and the message ends with
        // its resource name, id/btn_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
