/*
 * Gives typed, final access to the views of the activity_statistics layout, including a pager with
 * its tab strip, a list view and a NoticeAds view from the banner library. The inflate overloads
 * inflate the layout and pass its root to bind, which may also be called on a root inflated
 * elsewhere. bind looks up each required id under the root in order and throws a
 * NullPointerException naming the first absent one, so a returned binding never has a null field.
 * The included banner is wrapped in an ItemBannerBinding.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.bannersdk.NoticeAds;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.PagerSlidingTabStrip;

/**
 * Immutable after construction; a new instance is needed for every inflation of the layout.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
    /**
     * Same object as conRoot, because bind uses the view it receives for both, so getRoot() and
     * conRoot can be used interchangeably.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button buttonShare;

    /**
     * Not looked up by id; it is the root itself, so bind never checks its presence.
     */
    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView5;

    /**
     * A nested binding for the included banner layout; its inner views are reached through it.
     */
    @NonNull
    public final ItemBannerBinding includeadView2;

    @NonNull
    public final LinearLayout layoutListviewSelect;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final ListView listViewSelect;

    @NonNull
    public final LinearLayout mLlhome1;

    @NonNull
    public final RelativeLayout mLlhome3;

    @NonNull
    public final RelativeLayout mRLView;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final LinearLayout main;

    /**
     * A view class from the banner SDK, looked up like the platform views. A layout element of
     * another class with this id fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final NoticeAds noticeapp;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PagerSlidingTabStrip tabs;

    @NonNull
    public final TextView textLot;

    @NonNull
    public final TextView textOff;

    /**
     * Private, reached only through bind after every argument is null-checked. Several parameters
     * share a type, so the order in bind's call must match this list.
     */
    private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
            @NonNull Button buttonShare, @NonNull ConstraintLayout conRoot,
            @NonNull ImageView imageView2, @NonNull ImageView imageView5,
            @NonNull ItemBannerBinding includeadView2, @NonNull LinearLayout layoutListviewSelect,
            @NonNull LinearLayout layoutTitle, @NonNull LinearLayout linearLayout10,
            @NonNull LinearLayout linearLayout9, @NonNull ListView listViewSelect,
            @NonNull LinearLayout mLlhome1, @NonNull RelativeLayout mLlhome3,
            @NonNull RelativeLayout mRLView, @NonNull TextView mTvTitle, @NonNull LinearLayout main,
            @NonNull NoticeAds noticeapp, @NonNull ViewPager pager,
            @NonNull PagerSlidingTabStrip tabs,
            @NonNull TextView textLot, @NonNull TextView textOff) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonShare = buttonShare;
        this.conRoot = conRoot;
        this.imageView2 = imageView2;
        this.imageView5 = imageView5;
        this.includeadView2 = includeadView2;
        this.layoutListviewSelect = layoutListviewSelect;
        this.layoutTitle = layoutTitle;
        this.linearLayout10 = linearLayout10;
        this.linearLayout9 = linearLayout9;
        this.listViewSelect = listViewSelect;
        this.mLlhome1 = mLlhome1;
        this.mLlhome3 = mLlhome3;
        this.mRLView = mRLView;
        this.mTvTitle = mTvTitle;
        this.main = main;
        this.noticeapp = noticeapp;
        this.pager = pager;
        this.tabs = tabs;
        this.textLot = textLot;
        this.textOff = textOff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the layout's root element are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; parent only lets the inflater build matching layout
        // parameters. When attachToParent is true, parent must be non-null, since addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatisticsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the missing view.
        int id;
        // Control leaves this labeled block only by returning a binding or by a break on a null
        // lookup, which falls through to the throw.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.button_share;
            Button buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            // The only entry not found by id: the root is cast straight to ConstraintLayout. A
            // root of another class throws ClassCastException here, before any later lookup runs.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.includeadView2;
            View includeadView2 = ViewBindings.findChildViewById(rootView, id);
            if (includeadView2 == null) {
                break missingId;
            }
            // Runs only after the null check, so ItemBannerBinding.bind always gets the included
            // view.
            ItemBannerBinding binding_includeadView2 = ItemBannerBinding.bind(includeadView2);

            id = R.id.layout_listview_select;
            LinearLayout layoutListviewSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutListviewSelect == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.listViewSelect;
            ListView listViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (listViewSelect == null) {
                break missingId;
            }

            id = R.id.mLlhome_1;
            LinearLayout mLlhome1 = ViewBindings.findChildViewById(rootView, id);
            if (mLlhome1 == null) {
                break missingId;
            }

            id = R.id.mLlhome_3;
            RelativeLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
            if (mLlhome3 == null) {
                break missingId;
            }

            id = R.id.mRLView;
            RelativeLayout mRLView = ViewBindings.findChildViewById(rootView, id);
            if (mRLView == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.noticeapp;
            NoticeAds noticeapp = ViewBindings.findChildViewById(rootView, id);
            if (noticeapp == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.text_lot;
            TextView textLot = ViewBindings.findChildViewById(rootView, id);
            if (textLot == null) {
                break missingId;
            }

            id = R.id.text_off;
            TextView textOff = ViewBindings.findChildViewById(rootView, id);
            if (textOff == null) {
                break missingId;
            }

            // Reached once every lookup has succeeded. rootView is passed twice, cast again for
            // the root field and as conRoot, so both fields reference one object.
            return new ActivityStatisticsBinding((ConstraintLayout) rootView, btnBack, buttonShare,
                    conRoot, imageView2, imageView5, binding_includeadView2, layoutListviewSelect, layoutTitle, linearLayout10, linearLayout9, listViewSelect, mLlhome1, mLlhome3, mRLView, mTvTitle, main, noticeapp, pager, tabs, textLot, textOff);
        }
        // id holds the id assigned right before the failing lookup. If text_off is absent, for
        // example, every earlier lookup passed, id is R.id.text_off, and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
