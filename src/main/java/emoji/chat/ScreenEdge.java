/*
 * Edges for EdgePointPicker; RANDOM makes it pick one of the other four.
 */
package emoji.chat;

public enum ScreenEdge {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM,
    RANDOM
}
