// Replacement for SmartRefreshLayout (not served): refresh/load-more callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /** Refresh: what the layout calls on a pull down. */
    void onRefresh(RefreshLayout refreshLayout);

    /** Load more: what the layout calls on a pull up at the end. */
    void onLoadMore(RefreshLayout refreshLayout);
}
