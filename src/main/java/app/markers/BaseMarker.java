package app.markers;

/** The root of the marker interfaces in this package; declared nowhere in the sources, it has no members. */
public interface BaseMarker {}
