/*
 * Holds the temporary credentials, bucket, key prefix, endpoint host and public domain that the
 * uploader reads, while Lombok generates the accessors and both constructors.
 */
package com.dradafen.xgzh.xgzh.oss.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OssUploadFileBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String bucketName;
    private String uploadFilePath;
    private String host;
    private String aliyunDomainDefault;
}
