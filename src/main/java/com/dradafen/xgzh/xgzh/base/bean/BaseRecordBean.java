package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of records with its paging totals, as the server sends it under data.
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseRecordBean<T> {

    /**
     * A bean built with no arguments stands before page 1 (current 0), so the first request,
     * which asks for current + 1, gets page 1 with 10 records.
     */
    private int current;
    private int size = 10;
    private int total;
    private int pages;
    private List<T> records;
}
