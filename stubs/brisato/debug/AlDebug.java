// Stand-in for the card-reader SDK's debug holder (the vendor library cannot be had): one
// process-wide instance naming the log tag that the reader traces go to.
package brisato.debug;

public final class AlDebug {
    static final String TAG = "brisato";

    private static final AlDebug INSTANCE = new AlDebug();

    private AlDebug() {
    }

    public static AlDebug getInstance() {
        return INSTANCE;
    }
}
