/*
 * Points a video view at its media before playback, preferring a downloaded copy of the URL.
 * execute asks DownloadUtils for a file matching the URL, records it in localFile and, if it
 * exists, passes the view an open file descriptor together with the URL and path; otherwise the
 * view gets the URL alone. A failure while using the local copy falls back to streaming the URL.
 */
package player.message;

import android.content.Context;
import android.util.Log;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import download.DownloadUtils;
import player.callback.PlayerListener;

public class SetDataSourceMessage extends DataSourceMessage {

    public static final boolean DEBUG = false;
    public static final String TAG = "SetUrlDataSourceMessage";

    public final String url;

    public SetDataSourceMessage(VideoPlayerView videoPlayerView, String url, PlayerListener listener) {
        super(videoPlayerView, listener);
        this.url = url;
        // No lookup has run yet; execute replaces this with the lookup result, which may be null.
        this.localFile = null;
    }

    @Override
    public void execute(VideoPlayerView videoPlayerView) {
        FileInputStream fis = null;
        // Set just before the local file is opened, so the generic catch can tell a local-file
        // failure, which is retried with the URL, from a URL failure, which is only logged.
        boolean playingLocal = false;
        try {
            Context context = videoPlayerView.getContext().getApplicationContext();
            File record = DownloadUtils.findDownloadedFile(context, url, false);
            localFile = record;
            if (record != null && record.exists()) {
                String localPath = record.getPath();
                if (localPath != null) {
                    File file = new File(localPath);
                    Log.i("", "DownloadVideo 播放本地资源:" + localPath);
                    playingLocal = true;
                    fis = new FileInputStream(file);
                    videoPlayerView.setDataSource(fis.getFD(),url,localPath);
                }else{
                    File file = new File(localPath);
                    if (file.isFile()) {
                        file.deleteOnExit();
                    }
                    videoPlayerView.setDataSource(url);
                }
            } else {
                videoPlayerView.setDataSource(url);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fallBackToUrl(videoPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
            if (playingLocal) {
                fallBackToUrl(videoPlayerView);
            }
        } finally {
            // Closes the stream on every path once it was opened, including after a successful
            // setDataSource or after the fallback in a catch.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void fallBackToUrl(VideoPlayerView videoPlayerView) {
        try {
            videoPlayerView.setDataSource(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
