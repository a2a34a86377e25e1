/*
 * Paging holder that starts at page 1 with 50 items per page, and also carries the total counts
 * and the page's items.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Keep
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BasePageBean<T> {

    private int currPage = 1;
    private int pageSize = 50;
    private int totalCount;
    private int totalPage;
    private List<T> list;
}
