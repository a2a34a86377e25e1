/*
 * Runs NFC checks against NFC-V (ISO 15693) tags through NfcRfidIso15693. startReaderMode enables
 * reader mode on an Activity and stores each discovered tag, which authenticate, checkTagStatus
 * and getTagUid then read, so a tag has to be discovered before those calls. Tag responses come
 * back as colon-separated strings whose first field is a status code; 100 is treated as success,
 * and other codes are passed to onError. Codes 105, 106 and 107 are raised by this class itself.
 */
package com.fm.rfidverify;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;

public class CFmRfidVerify {
    private Context context;
    private NfcAdapter nfcAdapter;
    /**
     * The most recently discovered tag, replaced on each discovery and null until the first one.
     */
    Tag tag;
    private TagInterface tagListener;

    public interface TagInterface {
        void onTag(Tag tag);
    }

    public NfcAdapter getNfcAdapter() {
        return this.nfcAdapter;
    }

    /**
     * The adapter is stored even when NFC is disabled, so getNfcAdapter can still return it. The
     * method returns true only when an adapter exists and is enabled; a device without NFC gives a
     * null adapter and false.
     */
    private boolean initNfcAdapter(Context context) {
        if (context == null) {
            return false;
        }
        NfcAdapter defaultAdapter = ((NfcManager) context.getSystemService("nfc")).getDefaultAdapter();
        this.nfcAdapter = defaultAdapter;
        return defaultAdapter != null && defaultAdapter.isEnabled();
    }

    public void setTagListener(TagInterface tagInterface) {
        this.tagListener = tagInterface;
    }

    /**
     * The context must be an Activity, since it is cast before reader mode is enabled. When NFC is
     * missing or off, nothing is enabled and no error is reported.
     */
    public void startReaderMode(Context context) {
        this.context = context;
        if (initNfcAdapter(context)) {
            // Flag 8 is NfcAdapter.FLAG_READER_NFC_V, so only NFC-V tags are polled. The null
            // extras keep the default reader options.
            this.nfcAdapter.enableReaderMode((Activity) this.context, new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(Tag tag) {
                    CFmRfidVerify.this.tag = tag;
                    if (CFmRfidVerify.this.tagListener != null) {
                        CFmRfidVerify.this.tagListener.onTag(tag);
                    }
                }
            }, 8, null);
        }
    }

    /**
     * Runs two challenge rounds. A random challenge is written first, then the tag data is read
     * with a second challenge, and that second challenge is also written. On full success the
     * callback receives the first challenge as hex, the first result, the second challenge as hex,
     * the second result, and the concatenated tag data.
     */
    public void authenticate(final VerifyCallback verifyCallback) {
        try {
            final byte[] firstChallenge = ArrayUtils.randomBytes();
            NfcRfidIso15693.writeWithIdAndData4(this.tag, firstChallenge, new VerifyCallback() {
                @Override
                public void onSuccess(final String firstResult, String firstField2, String firstField3, String firstField4, String firstField5) {
                    final byte[] secondChallenge = ArrayUtils.randomBytes();
                    final String[] tagData = readTagData(secondChallenge);
                    // readTagData returns either [100, data] or the failing response, so a status
                    // other than 100 ends the sequence here with that code.
                    if (!String.valueOf(100).equals(tagData[0])) {
                        verifyCallback.onError(Integer.parseInt(tagData[0]));
                    } else {
                        NfcRfidIso15693.writeWithIdAndData4(CFmRfidVerify.this.tag, secondChallenge, new VerifyCallback() {
                            @Override
                            public void onSuccess(String secondResult, String secondField2, String secondField3, String secondField4, String secondField5) {
                                VerifyCallback outerCallback = verifyCallback;
                                if (outerCallback != null) {
                                    outerCallback.onSuccess(ArrayUtils.bytesToHexString(firstChallenge), firstResult, ArrayUtils.bytesToHexString(secondChallenge), secondResult, tagData[1]);
                                }
                            }

                            @Override
                            public void onError(int code) {
                                VerifyCallback outerCallback = verifyCallback;
                                if (outerCallback != null) {
                                    outerCallback.onError(code);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(int code) {
                    VerifyCallback outerCallback = verifyCallback;
                    if (outerCallback != null) {
                        outerCallback.onError(code);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception that reaches this handler is reported as code 107 when a callback is
            // supplied.
            e.printStackTrace();
            if (verifyCallback != null) {
                verifyCallback.onError(107);
            }
        }
    }

    public String getTagUid() {
        // Reading the field once means the null check and the getId call see the same tag even if
        // a new discovery replaces it.
        Tag tag = this.tag;
        return tag != null ? ArrayUtils.bytesToHexString(tag.getId()) : "";
    }

    /**
     * Sends seven reads, with first argument 0, 2, ..., 12 and second argument 1, all using the
     * same challenge, and appends the second field of each response. The first response whose
     * status is not 100 is returned as is, so element 0 carries its status.
     */
    private String[] readTagData(byte[] challenge) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 14; i += 2) {
            String[] response = ArrayUtils.splitByColon(NfcRfidIso15693.writeIdWithPayload(this.tag, (byte) i, (byte) 1, challenge));
            if (String.valueOf(100).equals(response[0])) {
                stringBuffer.append(response[1]);
            } else {
                return response;
            }
        }
        return new String[]{String.valueOf(100), stringBuffer.toString()};
    }

    /**
     * Runs a chain of commands and stops at the first status other than 100, passing that code to
     * onError. This method never calls onSuccess.
     */
    public void checkTagStatus(VerifyCallback verifyCallback) {
        try {
            String[] flagResponse = ArrayUtils.splitByColon(NfcRfidIso15693.sendWithIdAndFlag(this.tag, 27));
            if (String.valueOf(100).equals(flagResponse[0])) {
                // "00000000" continues the chain and "AAAAAAAA" reports 105; any other value
                // returns without invoking the callback.
                if ("00000000".equals(flagResponse[1])) {
                    String[] idResponse = ArrayUtils.splitByColon(NfcRfidIso15693.sendWithIdOnly(this.tag));
                    if (String.valueOf(100).equals(idResponse[0])) {
                        // Bit 0x20 of byte 14, taken from the third field of the ID response,
                        // picks the branch: if it is set, 106 is reported.
                        if ((ArrayUtils.hexStringToBytes(idResponse[2])[14] & 32) == 0) {
                            String[] slotResponse = ArrayUtils.splitByColon(NfcRfidIso15693.transceiveWithSlot(this.tag, new byte[]{-86, -86, -86, -86}, 27));
                            if (String.valueOf(100).equals(slotResponse[0])) {
                                String[] paramResponse = ArrayUtils.splitByColon(NfcRfidIso15693.sendWithIdAndParam(this.tag, 27));
                                if (String.valueOf(100).equals(paramResponse[0])) {
                                    // Even when every step succeeds, the result is reported
                                    // through onError with 105, the same code as the "AAAAAAAA"
                                    // case.
                                    verifyCallback.onError(105);
                                    return;
                                } else {
                                    verifyCallback.onError(Integer.parseInt(paramResponse[0]));
                                    return;
                                }
                            }
                            verifyCallback.onError(Integer.parseInt(slotResponse[0]));
                            return;
                        }
                        verifyCallback.onError(106);
                        return;
                    }
                    verifyCallback.onError(Integer.parseInt(idResponse[0]));
                    return;
                } else if ("AAAAAAAA".equals(flagResponse[1])) {
                    verifyCallback.onError(105);
                    return;
                } else {
                    return;
                }
            }
            verifyCallback.onError(Integer.parseInt(flagResponse[0]));
        } catch (Exception e) {
            e.printStackTrace();
            if (verifyCallback != null) {
                verifyCallback.onError(107);
            }
        }
    }

    public String getVersion() {
        return "3.0.0";
    }
}
