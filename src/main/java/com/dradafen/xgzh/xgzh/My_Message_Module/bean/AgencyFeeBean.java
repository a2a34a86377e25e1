/*
 * One agency-fee record whose amounts, counts, payment rate, id and start time all arrive as
 * strings, so any arithmetic on them needs parsing first.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgencyFeeBean {
    private String total;
    private String numAll;
    private String payAmount;
    private String agencyAmount;
    private String count;
    private String numPaid;
    private String paymentRate;
    private String name;
    private String id;
    private String matchStartTime;
}
