// Stand-in for the card-reader SDK's reader failure (the vendor library cannot be had).
package brisato.ccid;

public class ReaderException extends Exception {

    public ReaderException(String message) {
        super(message);
    }
}
