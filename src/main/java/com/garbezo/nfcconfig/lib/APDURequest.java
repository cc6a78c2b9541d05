/*
 * Holds the fields of a command APDU as hex strings, which each subclass sets in its constructor
 * and then joins and converts in asByteArray. Header bytes and Le fall back to "00" when unset,
 * and Lc is worked out from the payload unless it was set.
 */
package com.garbezo.nfcconfig.lib;

public abstract class APDURequest {
    private String cla = null;
    private String ins = null;
    private String p1 = null;
    private String p2 = null;
    private String lc = null;
    private String payload = null;
    private String le = null;

    public void setINS(String ins) {
        this.ins = ins;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setLe(String le) {
        this.le = le;
    }

    public void setCLA(String cla) {
        this.cla = cla;
    }

    /**
     * Returns the header of the command APDU as a hexadecimal string.
     *
     * @return CLA, INS, P1 and P2 as two hex digits each; unset bytes default to "00".
     */
    public String getCommandHeader() {
        String cla = this.cla != null ? this.cla : "00";
        String ins = this.ins != null ? this.ins : "00";
        String p1 = this.p1 != null ? this.p1 : "00";
        String p2 = this.p2 != null ? this.p2 : "00";

        return cla + ins + p1 + p2;
    }

    public String getLc() {
        // When Lc is unset, it counts the payload's bytes at two hex digits each, so the payload
        // must be set first: "A0000001" has 8 digits, 8/2 = 4, and formats as "04".
        return lc != null ? lc : String.format("%02X", payload.length() / 2);
    }

    public String getPayload() {
        return payload;
    }

    public String getLe() {
        return le != null ? le : "00";
    }

    public abstract byte[] asByteArray();
}
