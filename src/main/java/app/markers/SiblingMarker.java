/*
 * Declares a marker interface that adds nothing beyond ParentMarker.
 */
package app.markers;

public interface SiblingMarker extends ParentMarker {}
