// Stand-in for the card-reader SDK's transport kinds (the vendor library cannot be had).
package brisato.hw;

public enum HWType {
    eUSB
}
