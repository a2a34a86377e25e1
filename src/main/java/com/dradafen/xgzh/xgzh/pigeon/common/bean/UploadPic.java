/*
 * Holds an upload reply made of a message, a code and an ImageMap giving an object key and URL.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Keep
public class UploadPic {
    private String msg;
    private String code;
    private ImageMap map;

    @Data
    @AllArgsConstructor
    @Keep
    public class ImageMap {
        private String objectKey;
        private String url;

        public ImageMap() {
        }
    }
}
