/*
 * Declares a marker interface that adds nothing beyond OtherMarker.
 */
package app.markers;

public interface DeepMarker extends OtherMarker {}
