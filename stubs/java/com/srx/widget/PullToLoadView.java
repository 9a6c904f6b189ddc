// Stand-in for com.srx.widget (PullToLoadView library, not available here): written from the app's callers.
// A FrameLayout holding a SwipeRefreshLayout with a RecyclerView: pull down calls onRefresh, scrolling to the end
// calls onLoadMore; setComplete() ends either.
package com.srx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToLoadView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private PullCallback callback;
    private boolean loadMoreEnabled, loadingMore;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipe.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(() -> {
            if (callback != null) callback.onRefresh();
            else swipe.setRefreshing(false);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void isLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setPullCallback(PullCallback callback) {
        this.callback = callback;
    }

    /** First load: shows the refresh indicator and asks for the first page. */
    public void initLoad() {
        swipe.setRefreshing(true);
        if (callback != null) callback.onRefresh();
    }

    public void setComplete() {
        swipe.setRefreshing(false);
        loadingMore = false;
    }

    private void loadMore() {
        if (!loadMoreEnabled || loadingMore || callback == null || callback.isLoading() || callback.hasLoadedAllItems()) return;
        loadingMore = true;
        callback.onLoadMore();
    }
}
