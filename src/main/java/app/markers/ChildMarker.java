/*
 * Declares a marker interface that adds nothing beyond BaseMarker.
 */
package app.markers;

public interface ChildMarker extends BaseMarker {}
