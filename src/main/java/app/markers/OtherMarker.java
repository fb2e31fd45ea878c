/*
 * Declares a marker interface that adds nothing beyond BaseMarker.
 */
package app.markers;

public interface OtherMarker extends BaseMarker {}
