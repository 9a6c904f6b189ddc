/*
 * Gives typed, final access to the views of the activity_scan layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and end in bind, which can also be called
 * directly on a root that is already inflated. bind looks up every required id below the root in a
 * fixed order. It stops at the first id that is absent and throws a NullPointerException naming
 * it, so any binding it returns has all its view fields set. The view included under includeadView
 * is wrapped in its own ItemBannerBinding instead of being kept as a plain view.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.CircleImageView;
import com.sollemex.lottothai.customview.FontThaiNoiTextView;

/**
 * Holds nothing beyond the views captured at construction. All fields are final and set once, so a
 * binding stays tied to one inflated view tree and must be rebuilt if the layout is inflated
 * again.
 */
public final class ActivityScanBinding implements ViewBinding {
    /**
     * The layout root. bind casts the view it receives to ConstraintLayout, so the layout's
     * top-level element has to be one or that cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAgain;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final TextView btnScanPlay;

    @NonNull
    public final TextView btnTest;

    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final CardView cvBtnScanPlay;

    @NonNull
    public final ImageView imageView1;

    /**
     * A nested binding rather than a view: views inside the included banner layout are reached
     * through that object's own fields, not through fields of this class.
     */
    @NonNull
    public final ItemBannerBinding includeadView;

    @NonNull
    public final RelativeLayout lRBn;

    @NonNull
    public final CircleImageView mCircleImageView;

    @NonNull
    public final EditText mEtScan;

    @NonNull
    public final LinearLayout mLlScanPlay;

    @NonNull
    public final LinearLayout mLlScanResult;

    @NonNull
    public final RelativeLayout mRlReSultScan;

    @NonNull
    public final LinearLayout mRlScanUp;

    @NonNull
    public final TableLayout mTableLayout;

    @NonNull
    public final TextView mTextview;

    @NonNull
    public final TextView mTvScanMain;

    @NonNull
    public final FontThaiNoiTextView mTvTextScan1;

    @NonNull
    public final FontThaiNoiTextView mTvTextScan2;

    @NonNull
    public final FontThaiNoiTextView mTvTextScan3;

    @NonNull
    public final TextView mTvTextView;

    /**
     * Declared and looked up as an ImageView, so only ImageView members are available on it.
     */
    @NonNull
    public final ImageView mTvTitle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableRow tableRow2;

    /**
     * Private, so the only way in is bind, which null-checks every argument first. Several
     * parameters share a type, so the compiler would not catch a swap, and the argument order in
     * bind's call must match this list exactly.
     */
    private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgain,
            @NonNull Button btnBack, @NonNull TextView btnScanPlay, @NonNull TextView btnTest,
            @NonNull ImageView buttonShare, @NonNull CardView cvBtnScanPlay,
            @NonNull ImageView imageView1, @NonNull ItemBannerBinding includeadView,
            @NonNull RelativeLayout lRBn, @NonNull CircleImageView mCircleImageView,
            @NonNull EditText mEtScan, @NonNull LinearLayout mLlScanPlay,
            @NonNull LinearLayout mLlScanResult, @NonNull RelativeLayout mRlReSultScan,
            @NonNull LinearLayout mRlScanUp, @NonNull TableLayout mTableLayout,
            @NonNull TextView mTextview, @NonNull TextView mTvScanMain,
            @NonNull FontThaiNoiTextView mTvTextScan1, @NonNull FontThaiNoiTextView mTvTextScan2,
            @NonNull FontThaiNoiTextView mTvTextScan3, @NonNull TextView mTvTextView,
            @NonNull ImageView mTvTitle, @NonNull ScrollView scrollView,
            @NonNull TableRow tableRow1, @NonNull TableRow tableRow2) {
        this.rootView = rootView;
        this.btnAgain = btnAgain;
        this.btnBack = btnBack;
        this.btnScanPlay = btnScanPlay;
        this.btnTest = btnTest;
        this.buttonShare = buttonShare;
        this.cvBtnScanPlay = cvBtnScanPlay;
        this.imageView1 = imageView1;
        this.includeadView = includeadView;
        this.lRBn = lRBn;
        this.mCircleImageView = mCircleImageView;
        this.mEtScan = mEtScan;
        this.mLlScanPlay = mLlScanPlay;
        this.mLlScanResult = mLlScanResult;
        this.mRlReSultScan = mRlReSultScan;
        this.mRlScanUp = mRlScanUp;
        this.mTableLayout = mTableLayout;
        this.mTextview = mTextview;
        this.mTvScanMain = mTvScanMain;
        this.mTvTextScan1 = mTvTextScan1;
        this.mTvTextScan2 = mTvTextScan2;
        this.mTvTextScan3 = mTvTextScan3;
        this.mTvTextView = mTvTextView;
        this.mTvTitle = mTvTitle;
        this.scrollView = scrollView;
        this.tableRow1 = tableRow1;
        this.tableRow2 = tableRow2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout parameters from, so
        // layout parameters declared on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when attachToParent is true; parent is passed only so the
        // inflater can create layout parameters of the parent's type. Attaching is left to addView
        // below, which requires a non-null parent whenever attachToParent is true, or it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the same root is handed to bind.
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the missing view.
        int id;
        // A labeled block used as a forward jump: every successful path returns from inside it, so
        // control reaches the code after the block only through a break, meaning some lookup came
        // back null.
        missingId: {
            id = R.id.btn_again;
            // findChildViewById searches the root's descendants for the id, and its generic result
            // is cast to the local's type on assignment. A view with this id but a different class
            // in the layout therefore throws ClassCastException instead of breaking out.
            TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnAgain == null) {
                break missingId;
            }

            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_scan_play;
            TextView btnScanPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnScanPlay == null) {
                break missingId;
            }

            id = R.id.btn_test;
            TextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.button_share;
            ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.cv_btn_scan_play;
            CardView cvBtnScanPlay = ViewBindings.findChildViewById(rootView, id);
            if (cvBtnScanPlay == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.includeadView;
            View includeadView = ViewBindings.findChildViewById(rootView, id);
            if (includeadView == null) {
                break missingId;
            }
            // Built only after the null check above, so ItemBannerBinding.bind always gets the
            // included view; the raw view itself is not kept.
            ItemBannerBinding binding_includeadView = ItemBannerBinding.bind(includeadView);

            id = R.id.lRBn;
            RelativeLayout lRBn = ViewBindings.findChildViewById(rootView, id);
            if (lRBn == null) {
                break missingId;
            }

            id = R.id.mCircleImageView;
            CircleImageView mCircleImageView = ViewBindings.findChildViewById(rootView, id);
            if (mCircleImageView == null) {
                break missingId;
            }

            id = R.id.mEtScan;
            EditText mEtScan = ViewBindings.findChildViewById(rootView, id);
            if (mEtScan == null) {
                break missingId;
            }

            id = R.id.mLlScanPlay;
            LinearLayout mLlScanPlay = ViewBindings.findChildViewById(rootView, id);
            if (mLlScanPlay == null) {
                break missingId;
            }

            id = R.id.mLlScanResult;
            LinearLayout mLlScanResult = ViewBindings.findChildViewById(rootView, id);
            if (mLlScanResult == null) {
                break missingId;
            }

            id = R.id.mRlReSultScan;
            RelativeLayout mRlReSultScan = ViewBindings.findChildViewById(rootView, id);
            if (mRlReSultScan == null) {
                break missingId;
            }

            id = R.id.mRlScanUp;
            LinearLayout mRlScanUp = ViewBindings.findChildViewById(rootView, id);
            if (mRlScanUp == null) {
                break missingId;
            }

            id = R.id.mTableLayout;
            TableLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTableLayout == null) {
                break missingId;
            }

            id = R.id.mTextview;
            TextView mTextview = ViewBindings.findChildViewById(rootView, id);
            if (mTextview == null) {
                break missingId;
            }

            id = R.id.mTvScanMain;
            TextView mTvScanMain = ViewBindings.findChildViewById(rootView, id);
            if (mTvScanMain == null) {
                break missingId;
            }

            id = R.id.mTvTextScan_1;
            FontThaiNoiTextView mTvTextScan1 = ViewBindings.findChildViewById(rootView, id);
            if (mTvTextScan1 == null) {
                break missingId;
            }

            id = R.id.mTvTextScan_2;
            FontThaiNoiTextView mTvTextScan2 = ViewBindings.findChildViewById(rootView, id);
            if (mTvTextScan2 == null) {
                break missingId;
            }

            id = R.id.mTvTextScan_3;
            FontThaiNoiTextView mTvTextScan3 = ViewBindings.findChildViewById(rootView, id);
            if (mTvTextScan3 == null) {
                break missingId;
            }

            id = R.id.mTvTextView;
            TextView mTvTextView = ViewBindings.findChildViewById(rootView, id);
            if (mTvTextView == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            // Reached only when all lookups succeeded. rootView is cast here rather than checked,
            // so a root that is not a ConstraintLayout fails with ClassCastException even though
            // every child was found.
            return new ActivityScanBinding((ConstraintLayout) rootView, btnAgain, btnBack,
                    btnScanPlay, btnTest, buttonShare, cvBtnScanPlay, imageView1, binding_includeadView, lRBn, mCircleImageView, mEtScan, mLlScanPlay, mLlScanResult, mRlReSultScan, mRlScanUp, mTableLayout, mTextview, mTvScanMain, mTvTextScan1, mTvTextScan2, mTvTextScan3, mTvTextView, mTvTitle, scrollView, tableRow1, tableRow2);
        }
        // id still holds the value assigned just before the failing lookup, since each break
        // directly follows that assignment. For example, if mEtScan is absent, every earlier
        // lookup passed, id is R.id.mEtScan, and getResourceName yields its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a resource error, when the layout lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
