package com.dradafen.xgzh.xgzh.customer.eventbus.busEvent;

/**
 * 刷新order界面的事件
 */
public class RefreshOrderListEvent {
}
