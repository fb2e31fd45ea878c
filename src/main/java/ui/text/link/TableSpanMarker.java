/*
 * Empty class with no fields or methods.
 */
package ui.text.link;

public class TableSpanMarker {
}
