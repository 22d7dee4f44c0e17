// Stand-in for the card-reader SDK's error table (the vendor library cannot be had): the result
// codes the readers and SmartCardManager use, and the command-status bits of a CCID slot status.
package brisato.ccid;

public final class SCError {

    private SCError() {
    }

    /** bmCommandStatus bits (6-7) of a CCID slot status: 0 processed, 1 failed, 2 time extension. */
    public static int maskStatus(int status) {
        return (status >> 6) & 0x03;
    }

    public static String errorCode2String(int code) {
        switch (code) {
            case 0: return "Success";
            case 1: return "Transmit error";
            case 2: return "Command failed";
            case 3: return "Command busy";
            case 4: return "Not supported or reader not opened";
            case 5: return "No card";
            case 6: return "Memory error";
            case 7: return "Timeout";
            case 8: return "Invalid parameter";
            case 9: return "Not initialized";
            case 16: return "PBOC failed";
            case 17: return "Card inactive";
            case 18: return "Card locked";
            case 19: return "Device error";
            case 0xF1: return "Init failed";
            case 0xF2: return "Deinit failed";
            case 0xF3: return "Not initialized";
            case 0xF4: return "Already initialized";
            case 0xF5: return "Invalid parameter";
            default: return "Unknown error 0x" + Integer.toHexString(code);
        }
    }
}
