/*
 * Gives typed access to the views of the activity_help layout: a LinearLayout root with a back
 * button, a scroll view, a group of mHelp_* LinearLayouts, text views for content and version, a
 * SwitchButton named noti, and two plain Views. Each inflate overload creates the tree from the
 * layout resource and hands its root to bind. bind resolves every required id under that root, in
 * the order they are declared. It returns a binding with all fields set, or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.sollemex.lottothai.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot and also the container every lookup in bind
   * searches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout mHelpA;

  @NonNull
  public final LinearLayout mHelpACon;

  @NonNull
  public final LinearLayout mHelpB;

  @NonNull
  public final LinearLayout mHelpC;

  @NonNull
  public final LinearLayout mHelpD;

  @NonNull
  public final LinearLayout mHelpE;

  @NonNull
  public final LinearLayout mHelpF;

  @NonNull
  public final LinearLayout mHelpH;

  @NonNull
  public final LinearLayout mHelpN;

  @NonNull
  public final LinearLayout mHelpP;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final ImageView mTvTitle;

  @NonNull
  public final TextView mTvVerSion;

  /**
   * Typed as the switchbutton library's SwitchButton, so the layout must declare that widget under
   * this id for bind to succeed.
   */
  @NonNull
  public final SwitchButton noti;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * Declared as plain View, so any widget type carrying view8 or view9 passes the lookup without a
   * type check.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private; bind is the only caller, so no field of a constructed binding is null.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView imageView1, @NonNull LinearLayout mHelpA,
      @NonNull LinearLayout mHelpACon, @NonNull LinearLayout mHelpB,
      @NonNull LinearLayout mHelpC, @NonNull LinearLayout mHelpD,
      @NonNull LinearLayout mHelpE, @NonNull LinearLayout mHelpF,
      @NonNull LinearLayout mHelpH, @NonNull LinearLayout mHelpN,
      @NonNull LinearLayout mHelpP, @NonNull TextView mTvContent, @NonNull ImageView mTvTitle,
      @NonNull TextView mTvVerSion, @NonNull SwitchButton noti,
      @NonNull ScrollView scrollView1, @NonNull TextView textView1, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView1 = imageView1;
    this.mHelpA = mHelpA;
    this.mHelpACon = mHelpACon;
    this.mHelpB = mHelpB;
    this.mHelpC = mHelpC;
    this.mHelpD = mHelpD;
    this.mHelpE = mHelpE;
    this.mHelpF = mHelpF;
    this.mHelpH = mHelpH;
    this.mHelpN = mHelpN;
    this.mHelpP = mHelpP;
    this.mTvContent = mTvContent;
    this.mTvTitle = mTvTitle;
    this.mTvVerSion = mTvVerSion;
    this.noti = noti;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; the parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Ids are checked one at a time, and the first null ends the block. If imageView1 and noti are
    // both absent, only imageView1 is reported.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Underscored resource ids map to camelCase fields, for example mHelp_a_Con becomes
      // mHelpACon, so renaming an id in the layout means updating both names here.
      id = R.id.mHelp_a;
      LinearLayout mHelpA = ViewBindings.findChildViewById(rootView, id);
      if (mHelpA == null) {
        break missingId;
      }

      id = R.id.mHelp_a_Con;
      LinearLayout mHelpACon = ViewBindings.findChildViewById(rootView, id);
      if (mHelpACon == null) {
        break missingId;
      }

      id = R.id.mHelp_b;
      LinearLayout mHelpB = ViewBindings.findChildViewById(rootView, id);
      if (mHelpB == null) {
        break missingId;
      }

      id = R.id.mHelp_c;
      LinearLayout mHelpC = ViewBindings.findChildViewById(rootView, id);
      if (mHelpC == null) {
        break missingId;
      }

      id = R.id.mHelp_d;
      LinearLayout mHelpD = ViewBindings.findChildViewById(rootView, id);
      if (mHelpD == null) {
        break missingId;
      }

      id = R.id.mHelp_e;
      LinearLayout mHelpE = ViewBindings.findChildViewById(rootView, id);
      if (mHelpE == null) {
        break missingId;
      }

      id = R.id.mHelp_f;
      LinearLayout mHelpF = ViewBindings.findChildViewById(rootView, id);
      if (mHelpF == null) {
        break missingId;
      }

      id = R.id.mHelp_h;
      LinearLayout mHelpH = ViewBindings.findChildViewById(rootView, id);
      if (mHelpH == null) {
        break missingId;
      }

      id = R.id.mHelp_n;
      LinearLayout mHelpN = ViewBindings.findChildViewById(rootView, id);
      if (mHelpN == null) {
        break missingId;
      }

      id = R.id.mHelp_p;
      LinearLayout mHelpP = ViewBindings.findChildViewById(rootView, id);
      if (mHelpP == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvVerSion;
      TextView mTvVerSion = ViewBindings.findChildViewById(rootView, id);
      if (mTvVerSion == null) {
        break missingId;
      }

      id = R.id.noti;
      // The generic lookup casts at assignment, so a view with id noti that is not a SwitchButton
      // throws ClassCastException rather than the missing-view exception.
      SwitchButton noti = ViewBindings.findChildViewById(rootView, id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityHelpBinding((LinearLayout) rootView, btnBack, imageView1, mHelpA,
          mHelpACon, mHelpB, mHelpC, mHelpD, mHelpE, mHelpF, mHelpH, mHelpN, mHelpP, mTvContent,
          mTvTitle, mTvVerSion, noti, scrollView1, textView1, view8, view9);
    }
    // getResourceName returns the "package:id/name" form, so a missing mHelp_p reads "Missing
    // required view with ID: <package>:id/mHelp_p".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
