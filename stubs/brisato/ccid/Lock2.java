// Stand-in for the card-reader SDK's frame lock (the vendor library cannot be had): it keeps
// count of the transfers and status polls since the last power change.
package brisato.ccid;

public class Lock2 {
    private int transfers;
    private int polls;

    public Lock2(Object owner, Object target, byte frameSize) {
        // Owner, target and frame size matter only to the vendor's USB framing.
    }

    public synchronized void onTransfer() {
        transfers++;
    }

    public synchronized void onStatus() {
        polls++;
    }

    public synchronized void reset() {
        transfers = 0;
        polls = 0;
    }
}
