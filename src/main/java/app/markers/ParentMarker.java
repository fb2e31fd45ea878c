/*
 * Declares a marker interface that adds nothing beyond ChildMarker.
 */
package app.markers;

public interface ParentMarker extends ChildMarker {}
