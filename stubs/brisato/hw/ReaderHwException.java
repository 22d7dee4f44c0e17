// Stand-in for the card-reader SDK's transport failure (the vendor library cannot be had).
package brisato.hw;

public class ReaderHwException extends Exception {

    public ReaderHwException(String message) {
        super(message);
    }
}
