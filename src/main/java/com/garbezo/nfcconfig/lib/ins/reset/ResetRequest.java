/*
 * Builds the command with INS 0C around the given hex payload; Le is never set here, so getLe
 * supplies "00" when the bytes are put together.
 */
package com.garbezo.nfcconfig.lib.ins.reset;

import com.garbezo.nfcconfig.Utils;
import com.garbezo.nfcconfig.lib.APDURequest;

public class ResetRequest extends APDURequest {
    public ResetRequest(String payload) {
        setCLA("00");
        setINS("0C");
        setP1("00");
        setP2("00");
        setPayload(payload);
    }

    @Override
    public byte[] asByteArray() {
        return Utils.HexStringToByteArray(getCommandHeader() + getLc() + getPayload() + getLe());
    }
}
