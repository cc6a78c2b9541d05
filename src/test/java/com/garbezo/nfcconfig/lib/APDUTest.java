/*
 * Checks the exact bytes that request classes produce and how responses split off their two status
 * bytes. Also checks that the TID comes from the last two data bytes, which Lc values are kept or
 * recomputed, and which exceptions come from null or short input.
 */
package com.garbezo.nfcconfig.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garbezo.nfcconfig.Utils;
import com.garbezo.nfcconfig.lib.ins.configure.ConfigureRequest;
import com.garbezo.nfcconfig.lib.ins.reset.ResetRequest;
import com.garbezo.nfcconfig.lib.ins.select.SelectRequest;
import com.garbezo.nfcconfig.lib.ins.select.SelectResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Robolectric runner lets ShadowLog capture the log output checked below.
 */
@RunWith(RobolectricTestRunner.class)
public class APDUTest {

    /**
     * Takes int literals so bytes above 0x7F need no casts; 0xA4 is stored as -92.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void selectByAid() {
        // The expected frame is 00 A4 04 00, then Lc 07 for the seven AID bytes, the AID itself,
        // and a final 0x02.
        assertArrayEquals(bytes(0x00, 0xA4, 0x04, 0x00, 0x07, 0xA0, 0x00, 0x00, 0x01, 0x02, 0x03, 0x04, 0x02),
                new SelectRequest("A0000001020304").asByteArray());
    }

    @Test
    public void configure() {
        // Lc 04 counts the four payload bytes, and the frame ends in 0x00.
        assertArrayEquals(bytes(0x00, 0xDD, 0x00, 0x00, 0x04, 0x01, 0x02, 0xAA, 0xBB, 0x00),
                new ConfigureRequest("0102AABB").asByteArray());
    }

    @Test
    public void reset() {
        // A one-byte payload gives Lc 01, and the frame ends in 0x00.
        assertArrayEquals(bytes(0x00, 0x0C, 0x00, 0x00, 0x01, 0x01, 0x00), new ResetRequest("01").asByteArray());
    }

    @Test
    public void responseSplitsOffStatusWords() {
        // The last two bytes are the status, and the three bytes before them are data.
        APDUResponse ok = new APDUResponse(bytes(0x01, 0x02, 0x03, 0x90, 0x00));
        assertArrayEquals(bytes(0x90, 0x00), ok.getStatus());
        assertEquals(APDUResponse.SW_SUCCESS, ok.getStatus()[0]);
        assertEquals(3, ok.getLength());

        // A two-byte response is all status, so its data length is 0.
        APDUResponse failed = new APDUResponse(bytes(0x6F, 0x00));
        assertEquals(APDUResponse.SW_FAILURE, failed.getStatus()[0]);
        assertEquals(0, failed.getLength());
    }

    @Test
    public void tidIsLastTwoDataBytesAndPayloadIsLogged() {
        // Clearing the log first makes get(0) the entry written by this response.
        ShadowLog.clear();
        // The data is FE 12 34. The TID keeps only "1234", but the log line shows all three data
        // bytes.
        assertEquals("1234", new SelectResponse(bytes(0xFE, 0x12, 0x34, 0x90, 0x00)).getTID());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("AccessPointReader").get(0);
        assertEquals("TID:FE1234", item.msg);
    }

    @Test
    public void callerCommandDefaultsAndDerivedLc() {
        // This subclass assembles the frame itself, so it exercises the base class's default
        // fields.
        APDURequest request = new APDURequest() {
            @Override
            public byte[] asByteArray() {
                return Utils.HexStringToByteArray(getCommandHeader() + getLc() + getPayload() + getLe());
            }
        };
        // Only INS and payload are set, in lower case. CLA, P1 and P2 default to 00, Lc is derived
        // as 03 from three bytes, and Le is 00.
        request.setINS("ca");
        request.setPayload("0a0b0c");
        assertArrayEquals(bytes(0x00, 0xCA, 0x00, 0x00, 0x03, 0x0A, 0x0B, 0x0C, 0x00), request.asByteArray());
    }

    @Test
    public void selectKeepsItsExplicitLcWhereConfigureDerivesIt() {
        // After the payload shrinks to two bytes, select still reports Lc 07 from its seven-byte
        // AID, while configure recomputes 02.
        SelectRequest select = new SelectRequest("A0000001020304");
        select.setPayload("A000");
        assertEquals("07", select.getLc());

        ConfigureRequest configure = new ConfigureRequest("0102AABB");
        configure.setPayload("A000");
        assertEquals("02", configure.getLc());
    }

    @Test
    public void documentedErrors() {
        // The null payload is accepted by the constructor and fails only when the frame is built.
        assertThrows(NullPointerException.class, () -> new ResetRequest(null).asByteArray());
        // One byte cannot hold the two status bytes.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new APDUResponse(bytes(0x90)));
        // One data byte is too short for a two-byte TID.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new SelectResponse(bytes(0x12, 0x90, 0x00)).getTID());
    }
}
