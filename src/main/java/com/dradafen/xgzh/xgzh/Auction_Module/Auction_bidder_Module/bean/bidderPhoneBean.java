/*
 * Lombok-generated data holder for the server's reply to the notify-setting request: a message, a
 * code and the whetherToNotify integer.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Keep
/**
 * 使用Lombok，通过@Data注解，自动生成相应的get set toString equals hashcode 方法
 */
public class bidderPhoneBean {
  private String msg;
  private String code;
  private int    whetherToNotify;
}
