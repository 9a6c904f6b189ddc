/*
 * Connects the views of the activity_theprofessor layout to typed fields, so callers need no
 * findViewById calls or casts. Both inflate overloads lead to the one with a parent, which
 * inflates the layout and hands the root to bind. bind looks up the eight required views in a
 * fixed order and only then calls the private constructor, which stores them. The first id that
 * finds no view ends the lookup with a NullPointerException naming that id's resource, so no
 * partly filled instance is ever built.
 */
package com.sollemex.lottothai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.lottothai.R;

/**
 * Holds the views of R.layout.activity_theprofessor: the ranking list in a pull-to-refresh layout,
 * the sort menu card with its list, the loading panel and the back, sort and scroll-up buttons.
 * Every field is non-null once an instance exists, because bind throws rather than return a
 * partial binding.
 */
public final class ActivityTheprofessorBinding implements ViewBinding {
  /**
   * The layout's root as inflated; bind casts it to FrameLayout, so a root of any other class
   * fails with ClassCastException, but only after all eight views have been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnUps;

  @NonNull
  public final CardView cvListSort;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Typed as RecyclerView despite its name; listSort below is the one ListView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ListView listSort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument as given and
   * checks nothing, since bind has already ruled out nulls.
   */
  private ActivityTheprofessorBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnList, @NonNull Button btnUps, @NonNull CardView cvListSort,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView listView,
      @NonNull ListView listSort, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnList = btnList;
    this.btnUps = btnUps;
    this.cvListSort = cvListSort;
    this.layoutLoading = layoutLoading;
    this.listView = listView;
    this.listSort = listSort;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the same root view that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from its XML attributes and is returned
   * detached, for the caller to place.
   */
  @NonNull
  public static ActivityTheprofessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheprofessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_theprofessor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheprofessorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed; for
      // example, if btn_back and btn_list are found but btn_ups is not, the error names btn_ups
      // and the later ids are never looked up.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_ups;
      Button btnUps = ViewBindings.findChildViewById(rootView, id);
      if (btnUps == null) {
        break missingId;
      }

      id = R.id.cv_list_sort;
      CardView cvListSort = ViewBindings.findChildViewById(rootView, id);
      if (cvListSort == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_sort;
      ListView listSort = ViewBindings.findChildViewById(rootView, id);
      if (listSort == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivityTheprofessorBinding((FrameLayout) rootView, btnBack, btnList, btnUps,
          cvListSort, layoutLoading, listView, listSort, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
