package app.markers;

/**
 * A nested-interface scenario:
 * a top-level interface (NestedHolder) that contains a nested interface (NestedMarker).
 */
public interface NestedHolder extends BaseMarker {

    /**
     * Member interfaces are implicitly public and static, and this one extends BaseMarker
     * directly.
     */
    interface NestedMarker extends BaseMarker {}
}
