/*
 * Replacement for xpopup.enums.DragOrientation (not served here): the direction in which the user can drag a
 * position popup away to dismiss it.
 */
package xpopup.enums;

public enum DragOrientation {
    /** Dragging the popup toward the left edge dismisses it. */
    DragToLeft
}
