/*
 * Splits a raw response APDU into its data bytes and the two trailing status bytes, SW1 and SW2;
 * subclasses read the data through getPayload.
 */
package com.garbezo.nfcconfig.lib;

import java.util.Arrays;

public class APDUResponse {
    public static final byte SW_SUCCESS = (byte) 0x90;
    public static final byte SW_FAILURE = (byte) 0x6f;
    private byte[] payload;
    private byte sw1;
    private byte sw2;

    public APDUResponse(byte[] response) {
        // The response must hold at least two bytes; a bare status pair such as 90 00 leaves an
        // empty payload.
        int length = response.length;
        sw1 = response[length - 2];
        sw2 = response[length - 1];
        payload = Arrays.copyOf(response, length - 2); //extract length excluding last sw1, sw2 values
    }

    public int getLength() {
        return payload.length;
    }

    protected byte[] getPayload() {
        return payload;
    }

    public byte[] getStatus() {
        return new byte[]{sw1, sw2};
    }
}
