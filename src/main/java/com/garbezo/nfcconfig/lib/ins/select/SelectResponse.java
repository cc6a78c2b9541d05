/*
 * Wraps the reply to a select command and reads a TID from its data bytes, logging the whole
 * payload in hex first.
 */
package com.garbezo.nfcconfig.lib.ins.select;

import android.util.Log;

import com.garbezo.nfcconfig.Utils;
import com.garbezo.nfcconfig.lib.APDUResponse;

public class SelectResponse extends APDUResponse {

    public SelectResponse(byte[] payload) {
        super(payload);
    }

    public String getTID() {
        byte[] bytes = getPayload();
        // The payload needs at least two bytes: for data bytes 12 34 56, len is 3 and the TID is
        // built from 34 and 56.
        int len = getLength();
        Log.d("AccessPointReader", "TID:" + Utils.ByteArrayToHexString(bytes));

        // The TID is carried in the last two payload bytes
        byte[] bytesTID = new byte[]{bytes[len - 2], bytes[len - 1]};

        return Utils.ByteArrayToHexString(bytesTID);
    }
}
