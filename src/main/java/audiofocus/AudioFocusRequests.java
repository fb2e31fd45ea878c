/*
 * Offers a static factory that returns a new AudioFocusRequest.Builder for a given focus gain,
 * leaving further configuration to the caller.
 */
package audiofocus;

import android.media.AudioFocusRequest;

public final class AudioFocusRequests {

    /**
     * 创建一个AudioFocusRequest.Builder
     *
     * @param focusGain 正在请求的音频焦点的时间长度或类型
     * @see AudioFocusRequest#getFocusGain()
     */
    public static AudioFocusRequest.Builder create(final int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
