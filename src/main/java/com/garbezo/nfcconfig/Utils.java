/*
 * Converts between byte arrays and hex strings; the tests build APDU frames by joining hex fields
 * and parsing them with these methods.
 */
package com.garbezo.nfcconfig;

public class Utils {
    /**
     * Converts a hex string, two hex digits per byte in upper or lower case, to its bytes.
     */
    public static byte[] HexStringToByteArray(String hex) {
        // Odd-length input drops its last digit, since length/2 rounds down: "ABC" gives the
        // single byte 0xAB. Non-hex digits make parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low eight bits, so "FF" parses to 255 and is stored as -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Converts bytes to a hex string of two upper-case hex digits per byte.
     */
    public static String ByteArrayToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // For a byte, %02X prints the unsigned value, so -1 becomes "FF" and 5 becomes "05".
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
