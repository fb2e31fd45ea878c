/*
 * Mutable holder for the four integer edges of a rectangle.
 */
package app.geometry;

public class Bounds {

    public int left;
    public int top;
    public int right;
    public int bottom;
}
