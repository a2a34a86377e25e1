/*
 * Result of a file upload: the stored object key and its url, with Lombok-generated accessors.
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
public class UploadBean {
    String objectKey;
    String url;
}
