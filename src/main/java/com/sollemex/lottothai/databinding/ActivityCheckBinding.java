/*
 * Holds typed references to the views of the activity_check layout, so callers avoid findViewById
 * and casts. Callers get an instance through inflate, which inflates R.layout.activity_check, or
 * through bind on a root that is already inflated; both paths end in bind. bind looks up each id
 * in a fixed order and passes the found views to the private constructor. If any lookup returns
 * null, bind throws a NullPointerException that names the missing id, so every instance has all
 * its fields non-null. The includeadView field is itself a binding for a nested included layout,
 * not a View.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;
import com.sollemex.lottothai.customview.QuarkFont;

public final class ActivityCheckBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot; this is the view to
   * attach or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLotCheck;

  @NonNull
  public final Button btnLotLeaveReview;

  @NonNull
  public final ImageView buttonShare;

  /**
   * An androidx CardView, found like the plain platform widgets.
   */
  @NonNull
  public final CardView cardView6;

  @NonNull
  public final Button checkSum;

  @NonNull
  public final ImageView checkSumQR;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  /**
   * A nested binding rather than a View: reach its views through its own fields and its root
   * through its getRoot.
   */
  @NonNull
  public final ItemBannerBinding includeadView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout mLlView;

  /**
   * Typed as ConstraintLayout, unlike the other mLl fields, which are LinearLayout.
   */
  @NonNull
  public final ConstraintLayout mLlhome3;

  @NonNull
  public final LinearLayout mLlotto;

  @NonNull
  public final LinearLayout mLyHeder;

  @NonNull
  public final RelativeLayout mRlLoading;

  @NonNull
  public final RelativeLayout mRlView;

  /**
   * Typed as TextView despite its name; use TextView methods on it.
   */
  @NonNull
  public final TextView mSpinner;

  /**
   * QuarkFont is a View subclass from the customview package, as findChildViewById requires; the
   * fields of this type hold text views that use it.
   */
  @NonNull
  public final QuarkFont mTvDateShare;

  @NonNull
  public final TextView mTvLoading;

  @NonNull
  public final QuarkFont mTvNumber1;

  @NonNull
  public final QuarkFont mTvNumber1Sub;

  @NonNull
  public final QuarkFont mTvNumber2end;

  @NonNull
  public final QuarkFont mTvNumber2endSub;

  @NonNull
  public final QuarkFont mTvNumber3down;

  @NonNull
  public final QuarkFont mTvNumber3downSub1;

  @NonNull
  public final QuarkFont mTvNumber3downSub2;

  @NonNull
  public final QuarkFont mTvNumber3up;

  @NonNull
  public final QuarkFont mTvNumber3upSub1;

  @NonNull
  public final QuarkFont mTvNumber3upSub2;

  /**
   * Typed as ImageView despite the mTv prefix, so text setters do not apply.
   */
  @NonNull
  public final ImageView mTvTitle;

  /**
   * proBarLoading and progressBar are separate ids and separate ProgressBar instances.
   */
  @NonNull
  public final ProgressBar proBarLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shareLottoHome;

  @NonNull
  public final QuarkFont textView2;

  @NonNull
  public final QuarkFont textView3;

  @NonNull
  public final QuarkFont textView5;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnLotCheck, @NonNull Button btnLotLeaveReview, @NonNull ImageView buttonShare,
      @NonNull CardView cardView6, @NonNull Button checkSum, @NonNull ImageView checkSumQR,
      @NonNull EditText editText, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView4, @NonNull ImageView imageView9,
      @NonNull ItemBannerBinding includeadView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout mLlView, @NonNull ConstraintLayout mLlhome3,
      @NonNull LinearLayout mLlotto, @NonNull LinearLayout mLyHeder,
      @NonNull RelativeLayout mRlLoading, @NonNull RelativeLayout mRlView,
      @NonNull TextView mSpinner, @NonNull QuarkFont mTvDateShare, @NonNull TextView mTvLoading,
      @NonNull QuarkFont mTvNumber1, @NonNull QuarkFont mTvNumber1Sub,
      @NonNull QuarkFont mTvNumber2end, @NonNull QuarkFont mTvNumber2endSub,
      @NonNull QuarkFont mTvNumber3down, @NonNull QuarkFont mTvNumber3downSub1,
      @NonNull QuarkFont mTvNumber3downSub2, @NonNull QuarkFont mTvNumber3up,
      @NonNull QuarkFont mTvNumber3upSub1, @NonNull QuarkFont mTvNumber3upSub2,
      @NonNull ImageView mTvTitle, @NonNull ProgressBar proBarLoading,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shareLottoHome, @NonNull QuarkFont textView2,
      @NonNull QuarkFont textView3, @NonNull QuarkFont textView5) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLotCheck = btnLotCheck;
    this.btnLotLeaveReview = btnLotLeaveReview;
    this.buttonShare = buttonShare;
    this.cardView6 = cardView6;
    this.checkSum = checkSum;
    this.checkSumQR = checkSumQR;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.includeadView = includeadView;
    this.linearLayout = linearLayout;
    this.mLlView = mLlView;
    this.mLlhome3 = mLlhome3;
    this.mLlotto = mLlotto;
    this.mLyHeder = mLyHeder;
    this.mRlLoading = mRlLoading;
    this.mRlView = mRlView;
    this.mSpinner = mSpinner;
    this.mTvDateShare = mTvDateShare;
    this.mTvLoading = mTvLoading;
    this.mTvNumber1 = mTvNumber1;
    this.mTvNumber1Sub = mTvNumber1Sub;
    this.mTvNumber2end = mTvNumber2end;
    this.mTvNumber2endSub = mTvNumber2endSub;
    this.mTvNumber3down = mTvNumber3down;
    this.mTvNumber3downSub1 = mTvNumber3downSub1;
    this.mTvNumber3downSub2 = mTvNumber3downSub2;
    this.mTvNumber3up = mTvNumber3up;
    this.mTvNumber3upSub1 = mTvNumber3upSub1;
    this.mTvNumber3upSub2 = mTvNumber3upSub2;
    this.mTvTitle = mTvTitle;
    this.proBarLoading = proBarLoading;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.shareLottoHome = shareLottoHome;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so root layout params declared in XML are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so a missing id fails here before the view is used
    // anywhere.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, but that root must be a ConstraintLayout containing
   * every id below.
   */
  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break skips the return and drops to the error path at the end of the method, so the ids
    // are checked in this order and the first one absent is reported; if both checkSum and
    // textView5 were missing, the message would name checkSum.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Field names drop underscores and capitalise the next letter, so btn_lot_Check becomes
      // btnLotCheck.
      id = R.id.btn_lot_Check;
      Button btnLotCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnLotCheck == null) {
        break missingId;
      }

      id = R.id.btn_lot_leaveReview;
      Button btnLotLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (btnLotLeaveReview == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.checkSum;
      Button checkSum = ViewBindings.findChildViewById(rootView, id);
      if (checkSum == null) {
        break missingId;
      }

      id = R.id.checkSumQR;
      ImageView checkSumQR = ViewBindings.findChildViewById(rootView, id);
      if (checkSumQR == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.includeadView;
      // Found as a plain View because it is the root of an included layout; it is then wrapped in
      // its own binding.
      View includeadView = ViewBindings.findChildViewById(rootView, id);
      if (includeadView == null) {
        break missingId;
      }
      // ItemBannerBinding.bind does its own lookups inside the included view, so a missing id
      // there fails inside that call and not through this method's message.
      ItemBannerBinding binding_includeadView = ItemBannerBinding.bind(includeadView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mLlView;
      LinearLayout mLlView = ViewBindings.findChildViewById(rootView, id);
      if (mLlView == null) {
        break missingId;
      }

      // The resource id is mLlhome_3 while the field is mLlhome3, following the same naming rule.
      id = R.id.mLlhome_3;
      ConstraintLayout mLlhome3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlhome3 == null) {
        break missingId;
      }

      id = R.id.mLlotto;
      LinearLayout mLlotto = ViewBindings.findChildViewById(rootView, id);
      if (mLlotto == null) {
        break missingId;
      }

      id = R.id.mLyHeder;
      LinearLayout mLyHeder = ViewBindings.findChildViewById(rootView, id);
      if (mLyHeder == null) {
        break missingId;
      }

      id = R.id.mRlLoading;
      RelativeLayout mRlLoading = ViewBindings.findChildViewById(rootView, id);
      if (mRlLoading == null) {
        break missingId;
      }

      id = R.id.mRlView;
      RelativeLayout mRlView = ViewBindings.findChildViewById(rootView, id);
      if (mRlView == null) {
        break missingId;
      }

      id = R.id.mSpinner;
      TextView mSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mSpinner == null) {
        break missingId;
      }

      id = R.id.mTvDateShare;
      QuarkFont mTvDateShare = ViewBindings.findChildViewById(rootView, id);
      if (mTvDateShare == null) {
        break missingId;
      }

      id = R.id.mTvLoading;
      TextView mTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoading == null) {
        break missingId;
      }

      id = R.id.mTvNumber_1;
      QuarkFont mTvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_1_sub;
      QuarkFont mTvNumber1Sub = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber1Sub == null) {
        break missingId;
      }

      id = R.id.mTvNumber_2end;
      QuarkFont mTvNumber2end = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber2end == null) {
        break missingId;
      }

      id = R.id.mTvNumber_2end_sub;
      QuarkFont mTvNumber2endSub = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber2endSub == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3down;
      QuarkFont mTvNumber3down = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3down == null) {
        break missingId;
      }

      // mTvNumber_3down_sub_1 maps to mTvNumber3downSub1: each underscore is removed and the
      // following letter is upper-cased.
      id = R.id.mTvNumber_3down_sub_1;
      QuarkFont mTvNumber3downSub1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3downSub1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3down_sub_2;
      QuarkFont mTvNumber3downSub2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3downSub2 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up;
      QuarkFont mTvNumber3up = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3up == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up_sub_1;
      QuarkFont mTvNumber3upSub1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3upSub1 == null) {
        break missingId;
      }

      id = R.id.mTvNumber_3up_sub_2;
      QuarkFont mTvNumber3upSub2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumber3upSub2 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      ImageView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.proBarLoading;
      ProgressBar proBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (proBarLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // share_lotto_home becomes shareLottoHome under the same rule.
      id = R.id.share_lotto_home;
      LinearLayout shareLottoHome = ViewBindings.findChildViewById(rootView, id);
      if (shareLottoHome == null) {
        break missingId;
      }

      id = R.id.textView2;
      QuarkFont textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      QuarkFont textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      QuarkFont textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ActivityCheckBinding((ConstraintLayout) rootView, btnBack, btnLotCheck,
          btnLotLeaveReview, buttonShare, cardView6, checkSum, checkSumQR, editText, imageView1,
          imageView2, imageView4, imageView9, binding_includeadView, linearLayout, mLlView,
          mLlhome3, mLlotto, mLyHeder, mRlLoading, mRlView, mSpinner, mTvDateShare, mTvLoading,
          mTvNumber1, mTvNumber1Sub, mTvNumber2end, mTvNumber2endSub, mTvNumber3down,
          mTvNumber3downSub1, mTvNumber3downSub2, mTvNumber3up, mTvNumber3upSub1, mTvNumber3upSub2,
          mTvTitle, proBarLoading, progressBar, scrollView, shareLottoHome, textView2, textView3,
          textView5);
    }
    // Gives the full resource name in package:type/entry form, for example
    // "com.sollemex.lottothai:id/btn_back", so the message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a wrong or changed layout
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
