/*
 * Declares a marker interface that adds nothing beyond ParentMarker.
 */
package app.markers;

public interface LeafMarker extends ParentMarker {}
