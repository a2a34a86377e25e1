/*
 * Glide cache key that pairs a string identifier with another Key. Two images that share the
 * wrapped key still get separate cache entries when their identifiers differ. The disk key digests
 * the identifier first and the wrapped key second, and equals and hashCode both compare the same
 * two fields, so memory-cache lookups match the disk key.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.util;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class OriginalKey implements Key {
    private final String identifierString;
    private final Key wrappedKey;


    public OriginalKey( String identifierString, Key wrappedKey) {
        this.identifierString = identifierString;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The identifier's bytes enter the digest before the wrapped key adds its own, so the
            // order of the two parts shapes the result.
            messageDigest.update(identifierString.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        this.wrappedKey.updateDiskCacheKey(messageDigest);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && OriginalKey.class == o.getClass()) {
            OriginalKey that = (OriginalKey)o;
            if (!this.identifierString.equals(that.identifierString)) {
                return false;
            } else {
                return this.wrappedKey.equals(that.wrappedKey);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.identifierString.hashCode() * 31 + this.wrappedKey.hashCode();
    }
}
