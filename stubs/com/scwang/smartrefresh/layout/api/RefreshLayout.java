// Replacement for SmartRefreshLayout (not served): what the listeners' callers call on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends loading more and marks that there is no more data. */
    void finishLoadMoreWithNoMoreData();

    /** Clears the no-more-data mark, so pulling up loads more again. */
    void resetNoMoreData();
}
