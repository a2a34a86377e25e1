package com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.binary;

import java.io.ByteArrayOutputStream;

/**
 * Base64 (RFC 4648). Encoding uses the URL and file-name safe alphabet ('-' and '_' for 62 and
 * 63, no '=' padding), since encoded text is used as file names. Decoding takes either alphabet,
 * skips whitespace and ends at '=' or at any other character, e.g. the '.' of a ".png" suffix;
 * it never throws.
 */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    /**
     * Encodes bytes to URL/file-name safe Base64 text.
     */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder((data.length * 4 + 2) / 3);
        int bits = 0;
        int count = 0;
        for (byte b : data) {
            bits = (bits << 8) | (b & 0xFF);
            count += 8;
            while (count >= 6) {
                count -= 6;
                sb.append(ALPHABET[(bits >> count) & 0x3F]);
            }
        }
        if (count > 0) {
            sb.append(ALPHABET[(bits << (6 - count)) & 0x3F]);
        }
        return sb.toString();
    }

    public static byte[] decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
        int bits = 0;
        int count = 0;
        for (int k = 0; k < text.length(); k++) {
            char ch = text.charAt(k);
            int value = valueOf(ch);
            if (value < 0) {
                if (Character.isWhitespace(ch)) {
                    continue;
                }
                break;
            }
            bits = (bits << 6) | value;
            count += 6;
            if (count >= 8) {
                count -= 8;
                out.write((bits >> count) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    private static int valueOf(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return ch - 'A';
        }
        if (ch >= 'a' && ch <= 'z') {
            return ch - 'a' + 26;
        }
        if (ch >= '0' && ch <= '9') {
            return ch - '0' + 52;
        }
        if (ch == '-' || ch == '+') {
            return 62;
        }
        if (ch == '_' || ch == '/') {
            return 63;
        }
        return -1;
    }
}
