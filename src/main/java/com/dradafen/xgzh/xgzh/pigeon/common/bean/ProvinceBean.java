/*
 * Models a three-level tree of provinces, their cities and each city's areas, each level holding a
 * code and a name. Every level implements IPickerViewData, whose getPickerViewText returns that
 * level's name, or null if it was never set. Lombok supplies accessors, equality and constructors,
 * and @Keep keeps the classes through shrinking.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean;

import android.support.annotation.Keep;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Keep
public class ProvinceBean implements IPickerViewData {
    private String code;
    private String name;
    private List<CityListBean> cityList;

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    @Keep
    public static class CityListBean implements IPickerViewData {
        private String code;
        private String name;
        /**
         * Holds the areas under this city; the no-argument constructor leaves it null.
         */
        private List<AreaListBean> areaList;

        @AllArgsConstructor
        @NoArgsConstructor
        @Data
        @Keep
        public static class AreaListBean implements IPickerViewData {
            private String code;
            private String name;

            @Override
            @Keep
            public String getPickerViewText() {
                return name;
            }
        }

        @Override
        @Keep
        public String getPickerViewText() {
            return name;
        }
    }

    @Override
    @Keep
    public String getPickerViewText() {
        return name;
    }

}
