/*
 * Builds the command with INS DD around the given hex payload, with Lc counted from that payload,
 * then converts header, Lc, data and Le "00" into bytes.
 */
package com.garbezo.nfcconfig.lib.ins.configure;

import com.garbezo.nfcconfig.Utils;
import com.garbezo.nfcconfig.lib.APDURequest;

public class ConfigureRequest extends APDURequest {
    public ConfigureRequest(String payload) {
        setCLA("00");
        setINS("DD");
        setP1("00");
        setP2("00");
        setPayload(payload);
        setLe("00");
    }

    @Override
    public byte[] asByteArray() {
        return Utils.HexStringToByteArray(getCommandHeader() + getLc() + getPayload() + getLe());
    }
}
