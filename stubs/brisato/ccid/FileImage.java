// Stand-in for the card-reader SDK's firmware image for the memory-card modes (the vendor
// library cannot be had): no image ships with it, so load() finds none and the reader switches
// modes without uploading one.
package brisato.ccid;

public class FileImage {
    public int size;
    public byte[] data = new byte[0];

    public FileImage(byte[] slotInfo, byte mode) {
        // The slot info and the mode would pick the image; there is none to pick.
    }

    public boolean load() {
        size = 0;
        data = new byte[0];
        return false;
    }
}
