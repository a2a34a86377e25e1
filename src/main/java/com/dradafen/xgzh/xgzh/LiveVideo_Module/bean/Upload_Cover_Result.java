/*
 * Models the cover upload reply: a message, a status code and an ImageMap holding the stored
 * image's object key and URL.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Upload_Cover_Result {

    /**
     * msg : 上传成功
     * code : SUCCESS
     */

    private String msg;
    private String code;
    private ImageMap map;

    /**
     * Declared without static, so as a Java inner class each ImageMap instance belongs to an
     * enclosing Upload_Cover_Result.
     */
    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public class ImageMap {
        /**
         * objectKey : LIV201710301005377533ce/cover/20171118154721
         */

        private String objectKey;
        private String url;

    }
}
