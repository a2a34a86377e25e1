package com.dradafen.xgzh.xgzh;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * As on a phone, only an address literal is numeric. (Robolectric's own shadow looks names up, so
 * the served OSS client would take the upload host's name for an IP and send no Host header.)
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class PhoneNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*")) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
