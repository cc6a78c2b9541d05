/*
 * Builds a select-by-name command (INS A4, P1 04) for the given hex AID and asks for a reply with
 * Le 02.
 */
package com.garbezo.nfcconfig.lib.ins.select;

import com.garbezo.nfcconfig.Utils;
import com.garbezo.nfcconfig.lib.APDURequest;

public class SelectRequest extends APDURequest {

    public SelectRequest(String aid) {
        setCLA("00");
        setINS("A4");
        setP1("04");
        setP2("00");
        // Lc is the AID's byte count: an AID of 14 hex digits gives 14/2 = 7, formatted as "07".
        setLc(String.format("%02X", aid.length() / 2));
        setPayload(aid);
        setLe("02");
    }

    @Override
    public byte[] asByteArray() {
        return Utils.HexStringToByteArray(getCommandHeader() + getLc() + getPayload() + getLe());
    }
}
