/*
 * Logs each media source event that an ExoPlayer source reports, so the load lifecycle of media
 * periods can be followed in logcat. Every callback writes one debug line that holds only the
 * callback's name and ignores all of its arguments. Lines from different windows, periods or loads
 * therefore can't be told apart. The class keeps no state, so one instance can be registered on
 * several sources at once.
 */
package playback;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public class MediaLoadLogger implements MediaSourceEventListener {

    /**
     * Every line goes out under this one tag, so filtering logcat on it gathers the whole event
     * stream this class writes.
     */
    private static final String TAG = "b";

    public void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId) {
        Log.d(TAG, "onMediaPeriodCreated");
    }

    public void onMediaPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        Log.d(TAG, "onMediaPeriodReleased");
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onLoadStarted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
                              LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d(TAG, "onLoadStarted");
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
                                LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d(TAG, "onLoadCompleted");
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
                               LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d(TAG, "onLoadCanceled");
    }

    /**
     * The IOException and the wasCanceled flag are dropped, so the log records that a load failed
     * but not why, or whether it was also canceled.
     */
    @Override
    public void onLoadError(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
                            boolean wasCanceled) {
        Log.d(TAG, "onLoadError");
    }

    public void onReadingStarted(int windowIndex, MediaPeriodId mediaPeriodId) {
        Log.d(TAG, "onReadingStarted");
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId,
                                    MediaLoadData mediaLoadData) {
        Log.d(TAG, "onUpstreamDiscarded");
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
                                          MediaLoadData mediaLoadData) {
        Log.d(TAG, "onDownstreamFormatChanged");
    }

}
