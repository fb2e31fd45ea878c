/*
 * Gives an empty body for each TextureVideoPlayer.Listener callback it overrides, so a subclass or
 * anonymous instance can override only the playback events it needs and ignore the rest.
 */
package com.fenvatia.haoqing.ui.activity.target;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public class VideoPlayerListenerAdapter implements TextureVideoPlayer.Listener {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onProgress(int progress, int duration) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }
}
