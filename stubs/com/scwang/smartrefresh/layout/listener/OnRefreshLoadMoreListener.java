// Replacement for SmartRefreshLayout (not served): refresh/load-more callbacks under both names callers use.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }

    /** Load more: what the layout calls; hands on to onLoadMore unless overridden. */
    default void a(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }

    /** Refresh: what the layout calls; hands on to onRefresh unless overridden. */
    default void b(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
