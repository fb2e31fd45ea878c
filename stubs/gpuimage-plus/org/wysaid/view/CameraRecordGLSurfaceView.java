// Stand-in for android-gpuimage-plus (org.wysaid.view): a camera preview that records video with
// the platform MediaRecorder, without GPU filters.
package org.wysaid.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Shows the camera and records it to an MP4 file. */
@SuppressWarnings("deprecation")
public class CameraRecordGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    private Camera camera;
    private MediaRecorder recorder;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private boolean fitFullView;
    private boolean surfaceReady;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Whether the preview fills the whole view (cropping) instead of fitting inside it. */
    public void setFitFullView(boolean fit) {
        // Only stored in this stub: nothing here reads fitFullView, so the preview is laid out the
        // same either way. In the library's view, this setting decides whether the preview fills
        // or fits the view.
        fitFullView = fit;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Whether the back camera is the one shown. */
    public boolean isCameraBackForward() {
        return facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        closeCamera();
        openCamera();
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        stopRecorder();
        closeCamera();
    }

    public void startRecording(String filePath, StartRecordingCallback callback) {
        boolean ok = false;
        if (camera != null && recorder == null) {
            MediaRecorder r = new MediaRecorder();
            try {
                camera.unlock();
                r.setCamera(camera);
                r.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                r.setVideoSize(recordWidth, recordHeight);
                r.setOutputFile(filePath);
                r.setPreviewDisplay(getHolder().getSurface());
                r.prepare();
                r.start();
                recorder = r;
                ok = true;
            } catch (Exception e) {
                r.release();
                camera.lock();
            }
        }
        if (callback != null) {
            callback.startRecordingOver(ok);
        }
    }

    public void endRecording(EndRecordingCallback callback) {
        stopRecorder();
        if (callback != null) {
            callback.endRecordingOK();
        }
    }

    private void stopRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any frame: the file is left empty
        }
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            if (surfaceReady) {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            }
        } catch (Exception e) {
            camera = null;
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception ignored) {
                // no preview; recording will fail and say so
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
