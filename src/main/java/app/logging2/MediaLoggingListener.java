/*
 * Receives media source events from ExoPlayer and writes one debug log line per event, with the
 * callback's name as the message. No argument is read, so window index, period id, load details
 * and errors never reach the log. The class holds no state, and each callback is independent of
 * the others.
 */
package app.logging2;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public class MediaLoggingListener implements MediaSourceEventListener {

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Every callback uses this same tag, so filtering logcat by it shows all events from this
        // listener in the order they arrive.
        Log.d("TrueLies", "onDownstreamFormatChanged");
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d("TrueLies", "onLoadCanceled");
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d("TrueLies", "onLoadCompleted");
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Log.d("TrueLies", "onLoadError");
    }

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d("TrueLies", "onLoadStarted");
    }

    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.d("TrueLies", "onMediaPeriodCreated");
    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.d("TrueLies", "onMediaPeriodReleased");
    }

    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.d("TrueLies", "onReadingStarted");
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Log.d("TrueLies", "onUpstreamDiscarded");
    }
}
