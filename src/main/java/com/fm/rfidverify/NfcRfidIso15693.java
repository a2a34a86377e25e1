/*
 * Builds ISO 15693 request frames for an Android NfcV tag and sends them in raw transceive mode.
 * Each command method writes a header (request flag byte, command byte, and for some commands a
 * fixed extra byte), then the tag UID except in transceiveWithSlot, then any parameters. It hands
 * the frame to transceiveRaw, which returns a status string, or to transceiveAndNotify, which
 * reports through a VerifyCallback. Both use the same codes: 102 no tag, 103 tag without NfcV, 104
 * I/O failure, and 107 any other exception.
 */
package com.fm.rfidverify;

import android.nfc.Tag;
import android.nfc.tech.NfcV;

import java.io.IOException;
import java.util.Arrays;

public class NfcRfidIso15693 {

    static String NFC_V_TECH = "NfcV";
    /**
     * Upper-case digits, indexed by nibble value in toHexString.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 把TAG当透明透传发送指令
     *
     * @param tag
     * @param cmdMatch
     * @return 成功时为 "100:去掉首字节的响应:完整响应"，失败时为错误码
     */
    private static String transceiveRaw(Tag tag, byte[] cmdMatch) {
        String response = null;
        if (tag != null) {
            // NfcV.get returns null when the tag does not support NfcV, which is reported as 103.
            NfcV mNfcV = NfcV.get(tag);
            if (mNfcV == null) {
                return String.valueOf(103);
            }
            try {
                if (!mNfcV.isConnected()) {
                    mNfcV.connect();
                }
                byte[] dat = mNfcV.transceive(cmdMatch);
                mNfcV.close();
                byte[] data = null;
                // The first response byte is the tag's response flags and the rest is the payload.
                // For example, bytes 00 11 22 give "100:1122:001122". A response of one byte or
                // less is reported as data "0000", so the string always keeps three fields.
                if (dat.length > 1) {
                    data = new byte[dat.length - 1];
                    System.arraycopy(dat, 1, data, 0, data.length);
                } else {
                    data = new byte[]{0, 0};
                }
                response = "100:" + ArrayUtils.bytesToHexString(data)
                        + ":" + ArrayUtils.bytesToHexString(dat);
            } catch (IOException e) {
                e.printStackTrace();
                response = String.valueOf(104);
            } catch (Exception e) {
                e.printStackTrace();
                response = String.valueOf(107);
            } finally {
                if (mNfcV != null) {
                    try {
                        mNfcV.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            response = String.valueOf(102);
        }
        return response;
    }


    // 指令 0x20 0x20，附带UID和一个参数字节
    public static String sendWithIdAndFlag(Tag tag, int mFlag) {
        String response = null;
        try {
            // A null tag throws here and is caught below as 107.
            byte[] mNfcVUid = tag.getId();
            // Frame layout: 2 header bytes, the UID, then 1 parameter byte, so an 8-byte UID gives
            // 11 bytes.
            byte[] cmd = new byte[3 + mNfcVUid.length];
            cmd[0] = 0x20; // Request flage
            cmd[1] = 0x20;
            System.arraycopy(mNfcVUid, 0, cmd, 2, mNfcVUid.length);
            // Only the low eight bits are sent, so an mFlag of 300 becomes 0x2C.
            cmd[mNfcVUid.length + 2] = (byte) mFlag;
            response = transceiveRaw(tag, cmd);
        } catch (Exception e) {
            e.printStackTrace();
            response = String.valueOf(107);
        }
        return response;
    }

    // 指令 0x20 0x2b，只附带UID
    public static String sendWithIdOnly(Tag tag) {
        String response = null;
        try {
            byte[] mNfcVUid = tag.getId();
            // Only the 2 header bytes and the UID; no parameter byte follows.
            byte[] cmd = new byte[2 + mNfcVUid.length];
            cmd[0] = 0x20; // Request flage
            cmd[1] = 0x2b;
            System.arraycopy(mNfcVUid, 0, cmd, 2, mNfcVUid.length);
            response = transceiveRaw(tag, cmd);

        } catch (Exception e) {
            e.printStackTrace();
            response = String.valueOf(107);
        }
        return response;
    }

    // 指令 0x20 0x22，附带UID和一个参数字节
    public static String sendWithIdAndParam(Tag tag, int param) {
        String response = null;
        try {
            byte[] mNfcVUid = tag.getId();
            byte[] cmd = new byte[3 + mNfcVUid.length];
            cmd[0] = 0x20; // Request flage
            cmd[1] = 0x22;
            System.arraycopy(mNfcVUid, 0, cmd, 2, mNfcVUid.length);
            // Same layout as sendWithIdAndFlag with a different command byte, and param is cut to
            // one byte the same way.
            cmd[mNfcVUid.length + 2] = (byte) param;
            response = transceiveRaw(tag, cmd);

        } catch (Exception e) {
            e.printStackTrace();
            response = String.valueOf(107);
        }
        return response;
    }


    /**
     * 透传模式下，标准8字节数据读取验证
     *
     * @param tag  当前TAG
     * @param data 发送到TAG中的数据
     */

    public static void verifyWithIdAndData8(Tag tag, byte[] data, VerifyCallback cb) {
        try {
            byte[] mNfcVUid = tag.getId();
            // Three header bytes, the UID, then exactly 8 data bytes, so an 8-byte UID gives 19
            // bytes.
            byte[] cmd = new byte[3 + mNfcVUid.length + 8];
            cmd[0] = 0x20; // Request flage
            cmd[1] = (byte) 0xb1;
            // Fixed third byte shared by the 0xB0, 0xB1, 0xB2 and 0xD6 frames, placed ahead of the
            // UID.
            cmd[2] = 0x1d;
            System.arraycopy(mNfcVUid, 0, cmd, 3, mNfcVUid.length);
            // Copies only the first 8 bytes. A longer array is cut off, and a shorter one throws,
            // so the callback gets 107.
            System.arraycopy(data, 0, cmd, 3 + mNfcVUid.length, 8);
            transceiveAndNotify(tag, cmd, cb);
        } catch (Exception e) {
            e.printStackTrace();
            // Frame-building failures also go to the callback, so callers watch a single error
            // channel.
            if (cb != null) cb.onError(107);
        }
    }

    public static void sendLockCommand(Tag tag, VerifyCallback cb) {
        try {
            byte[] mNfcVUid = tag.getId();
            // Only the header and the UID; no data bytes follow.
            byte[] cmd = new byte[3 + mNfcVUid.length];
            cmd[0] = 0x20; // Request flage
            cmd[1] = (byte) 0xb0;
            cmd[2] = 0x1d;
            System.arraycopy(mNfcVUid, 0, cmd, 3, mNfcVUid.length);
            transceiveAndNotify(tag, cmd, cb);
        } catch (Exception e) {
            e.printStackTrace();
            if (cb != null) cb.onError(107);
        }
    }


    /**
     * 透传模式下，标准4字节数据写入
     * 特别注意，写入数据字节数，必须是4个，不足4个字节，请补0
     *
     * @param tag  当前TAG
     * @param data 发送到TAG中的数据
     */

    public static void writeWithIdAndData4(Tag tag, byte[] data, VerifyCallback cb) {
        try {
            byte[] mNfcVUid = tag.getId();
            byte[] cmd = new byte[3 + mNfcVUid.length + 4];
            cmd[0] = 0x20; // Request flage
            cmd[1] = (byte) 0xb2;
            cmd[2] = 0x1d;
            System.arraycopy(mNfcVUid, 0, cmd, 3, mNfcVUid.length);
            // Exactly 4 bytes are taken. Shorter data must be padded with zeros, or the call fails
            // with 107.
            System.arraycopy(data, 0, cmd, 3 + mNfcVUid.length, 4);
            transceiveAndNotify(tag, cmd, cb);
        } catch (Exception e) {
            e.printStackTrace();
            if (cb != null) cb.onError(107);
        }
    }

    /**
     * 指令 0x20 0xd6 0x1d，附带UID、两个参数字节和4个字节的数据
     *
     * @param tag
     * @param payload 只发送前4个字节
     */
    public static String writeIdWithPayload(Tag tag, byte offerId, byte offerNo, byte[] payload) {
        String response = null;
        try {
            byte[] mNfcVUid = tag.getId();
            // The frame is the UID plus 9 bytes: 3 header, 2 parameter and 4 payload bytes, so an
            // 8-byte UID gives 17.
            byte[] cmd = new byte[mNfcVUid.length + 2 + 2 + 4 + 1];
            cmd[0] = 0x20; // Request flage
            cmd[1] = (byte) 0xd6;
            cmd[2] = 0x1d;
            System.arraycopy(mNfcVUid, 0, cmd, 3, mNfcVUid.length);
            cmd[3 + mNfcVUid.length] = offerId;
            cmd[3 + mNfcVUid.length + 1] = offerNo;
            // A payload shorter than 4 bytes throws, and the method returns "107".
            System.arraycopy(payload, 0, cmd, 3 + mNfcVUid.length + 2, 4);
            response = transceiveRaw(tag, cmd);

        } catch (Exception e) {
            e.printStackTrace();
            response = String.valueOf(107);
        }
        return response;
    }


    private static byte[] cachedBytes;

    /**
     * Each byte becomes two digits, high nibble first. Masking with 0xFF keeps negative bytes in
     * range, so (byte) 0xA5 gives "A5".
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[b >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[b & 0xF];
        }
        return new String(chars);
    }

    public static String transceiveWithSlot(Tag tag, byte[] bytes, int slot) {
        String response = null;
        try {
            int count = 0;
            // Counts 4-byte blocks, rounding up: 6 bytes give 2 blocks, 8 give 2, and 0 give 0.
            count = (bytes.length / 4) + ((bytes.length % 4 == 0) ? 0 : 1);
            // Pads with zeros to a whole block: 6 bytes become 8 with two trailing zeros. An empty
            // array is sent as the 3-byte header alone.
            if (bytes.length % 4 != 0) {
                byte[] tmp = new byte[4 * (count)];
                Arrays.fill(tmp, (byte) 0x00); //补充0x00
                System.arraycopy(bytes, 0, tmp, 0, bytes.length);
                bytes = tmp;
            }
            byte[] cmd = new byte[3 + bytes.length];
            // This frame carries no UID. The slot byte follows the command byte directly, and
            // (byte) keeps only its low eight bits.
            cmd[0] = 0x02; // Request flage
            cmd[1] = 0x21;
            cmd[2] = (byte) slot;

            System.arraycopy(bytes, 0, cmd, 3, bytes.length);
            response = transceiveRaw(tag, cmd);

        } catch (Exception e) {
            e.printStackTrace();
            response = String.valueOf(107);
        }
        return response;
    }


    /**
     * 标准ISO15693 指令透传处理
     *
     * @param tag      当前标签
     * @param cmdMatch 要发送的指令
     * @param cb       结果回调
     */
    private static void transceiveAndNotify(Tag tag, byte[] cmdMatch, VerifyCallback cb) {
        // Results and errors are reported only through cb, so with a null cb nothing is reported.
        if (tag == null && cb != null) {
            cb.onError(102);
            return;
        }
        NfcV mNfcV = NfcV.get(tag);
        if (mNfcV == null && cb != null) {
            cb.onError(103);
            return;
        }
        try {
            if (!mNfcV.isConnected()) {
                mNfcV.connect();
            }
            byte[] dat = mNfcV.transceive(cmdMatch);
            mNfcV.close();
            byte[] data = null;
            if (dat.length > 1) {
                data = new byte[dat.length - 1];
                System.arraycopy(dat, 1, data, 0, data.length);
            } else {
                data = new byte[]{0, 0};
            }
            if (cb != null) {
                // Passes the payload hex (first response byte removed) and the full response hex.
                // The last three callback fields are always null from here.
                cb.onSuccess(ArrayUtils.bytesToHexString(data), ArrayUtils.bytesToHexString(dat), null, null, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (cb != null) {
                cb.onError(104);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cb != null) {
                cb.onError(107);
            }
        } finally {
            if (mNfcV != null) {
                try {
                    mNfcV.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
