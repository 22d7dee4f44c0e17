// Stand-in for the card-reader SDK's trace helper (the vendor library cannot be had): the reader
// classes tag each step with a module number and the caller's line; traces go to the Android log.
package brisato.debug;

import android.util.Log;

import java.util.Arrays;

public final class Debug {

    private Debug() {
    }

    /** Line number of the calling statement. */
    public static int _LINE_() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 1 ? stack[1].getLineNumber() : -1;
    }

    /** Traces a step of a module at a line, with the values the caller wants to see. */
    public static void recErrString(byte module, int line, Object... values) {
        Log.v(AlDebug.TAG, module + ":" + line + (values.length == 0 ? "" : " " + Arrays.toString(values)));
    }

    /** Traces a result code and hands it back, so callers can return it in one statement. */
    public static int retCode(byte module, int line, int code) {
        Log.d(AlDebug.TAG, module + ":" + line + " ret " + code);
        return code;
    }
}
