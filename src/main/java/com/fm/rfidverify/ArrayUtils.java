/*
 * Static helpers convert between byte arrays and hex text, split colon-separated response strings,
 * and build byte-wise reversals, complements and XORs plus 4-byte random challenges. The methods
 * share no state.
 */
package com.fm.rfidverify;

import java.security.SecureRandom;

public class ArrayUtils {
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two uppercase digits per byte, high nibble first, for length bytes starting at
     * offset. For example, byte 0xA5 masks to 165, giving 'A' (165>>4=10) and then '5' (165&15=5).
     * If offset+length runs past the array, it throws.
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        char[] chars = new char[length * 2];
        int end = length + offset;
        int pos = 0;
        while (offset < end) {
            // The mask keeps sign-extended negative bytes from producing a negative table index.
            int value = bytes[offset] & 255;
            int next = pos + 1;
            char[] hexChars = HEX_CHARS;
            chars[pos] = hexChars[value >> 4];
            pos = next + 1;
            chars[next] = hexChars[value & 15];
            offset++;
        }
        return new String(chars);
    }

    /**
     * Null input yields an empty string. Single-digit values are left-padded, so 0x0F gives "0F".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (bytes != null && i < bytes.length) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
            i++;
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Each byte becomes two uppercase digits and a space, so the result ends in a space. Null
     * input throws.
     */
    public static String bytesToHexWithSpaces(byte[] bytes) {
        String result = "";
        for (byte b : bytes) {
            result = result + String.format("%02X ", Byte.valueOf(b));
        }
        return result;
    }

    public static byte[] reverseBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        byte[] reversed = new byte[length];
        for (int i = 0; i < length; i++) {
            reversed[i] = bytes[(length - 1) - i];
        }
        return reversed;
    }

    /**
     * %02X only sets a minimum width, so chars above 0xFF give more than two digits; for example,
     * U+4E2D gives "4E2D".
     */
    public static String stringToHexCodes(String text) {
        if (text == null) {
            return null;
        }
        char[] charArray = text.toCharArray();
        String result = "";
        for (int i = 0; i < charArray.length; i++) {
            result = result + String.format("%02X", Integer.valueOf(Integer.valueOf(charArray[i]).intValue()));
        }
        return result;
    }

    /**
     * Reads characters in pairs, high nibble first. Because the length is halved, an odd trailing
     * character is dropped: "ABC" gives the single byte 0xAB.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        int i = 0;
        int pos = 0;
        while (i < bytes.length) {
            int next = pos + 1;
            char charAt = hex.charAt(pos);
            pos = next + 1;
            bytes[i] = (byte) ((hexCharToNibble(charAt) << 4) | hexCharToNibble(hex.charAt(next)));
            i++;
        }
        return bytes;
    }

    /**
     * Accepts either case, e.g. 'a' gives 'a'-'a'+10=10. Other characters are not rejected but
     * masked into 0-15.
     */
    private static int hexCharToNibble(char c) {
        int i = (c < 'a' ? (c < 'A' ? c - '0' : (c - 'A') + 10) : (c - 'a') + 10) & 15;
        return i;
    }

    /**
     * Without a colon, the whole text is the only element. String.split drops trailing empty
     * strings, so "X:" yields just ["X"].
     */
    public static String[] splitByColon(String text) {
        return text.contains(":") ? text.split(":") : new String[]{text};
    }

    public static byte[] invertBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        byte[] inverted = new byte[length];
        for (int i = 0; i < length; i++) {
            // Bitwise complement, e.g. 0x0F becomes 0xF0.
            inverted[i] = (byte) (~bytes[i]);
        }
        return inverted;
    }

    /**
     * Returns null when first is longer than second. Otherwise only the first first.length bytes
     * of second are used.
     */
    public static byte[] xorBytes(byte[] first, byte[] second) {
        if (first.length > second.length) {
            return null;
        }
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;
    }

    /**
     * These four bytes are the challenges that CFmRfidVerify.authenticate sends to the tag.
     */
    public static byte[] randomBytes() {
        byte[] bytes = new byte[4];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
