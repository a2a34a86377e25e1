/*
 * Storage keys for search histories; the foot ring key backs the query screen's HistoryUtil.
 */
package com.dradafen.xgzh.xgzh.main.score.history.config;

public interface HistroyConfig {
    /**
     * 保存查询足环号历史
     */
    String footRingSearchHistoryKey = "FootRingSearchHistory";
    /**
     * 保存查询代理人历史
     */
    String agentListHistoryKey = "AgentListHistory";
}
