package app.music;

import android.content.Context;

import annotations2.NonNull2;

public interface MusicController {
    @NonNull2
    MusicController.DefaultHolder DEFAULT = MusicController.DefaultHolder.INSTANCE;

    void init(@NonNull2 Context context);
    @NonNull2
    String getMusicPath();
    void setMuted(boolean muted);

    boolean isPlaying();

    void release(@NonNull2 Context context);
    void stop();



    /**
     * DEFAULT is a single shared instance of this empty holder. The holder itself does not
     * implement MusicController.
     */
    final class DefaultHolder {
        public static final MusicController.DefaultHolder INSTANCE = new MusicController.DefaultHolder();
    }
}
