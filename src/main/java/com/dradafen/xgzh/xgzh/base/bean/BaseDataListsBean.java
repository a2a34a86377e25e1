/*
 * Plain wrapper holding a generic list under lists, with Lombok accessors and constructors.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseDataListsBean<T> {
    List<T> lists;
}
