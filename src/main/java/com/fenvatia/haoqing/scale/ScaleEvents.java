package com.fenvatia.haoqing.scale;

/**
 * Scale events that no other holder carries; the others travel as app.scale.config.ScaleModels.
 */
public final class ScaleEvents {
    private ScaleEvents() {
    }

    /** The body recommendation was fetched; the body detail page loads it again. */
    public static class BodyRecommendEvent {
    }
}
