/*
 * Fills the shared capability sets and ranges from a legacy Camera.Parameters snapshot. Facing is
 * gathered by querying every camera on the device, while the other fields come from params alone;
 * the mapper turns each platform string or constant into a library enum, and null results are
 * dropped. When flip is true, every picture and video size is stored with width and height
 * swapped. Video sizes are capped by the frame size of the camcorder profile returned for
 * cameraId, and the preview fps bounds are widened over all reported ranges.
 */
package camera.capabilities;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import dimension.Resolution;
import dimension.ResolutionUtils;
import options.CameraCapabilities;

import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Capabilities extends CameraCapabilities {

    public Camera1Capabilities(@NonNull final Camera.Parameters params, int cameraId, boolean flip) {
        h9.a_2 mapper = h9.a_2.a();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop reuses one CameraInfo instance, and getCameraInfo overwrites its fields on each
        // pass.
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            Facing value = mapper.g(info.facing);
            if (value != null) {
                supportedFacing.add(value);
            }
        }
        // The platform returns null for these lists when the setting is unsupported, so each list
        // is null-checked before mapping.
        List<String> wbs = params.getSupportedWhiteBalance();
        if (wbs != null) {
            for (String wb : wbs) {
                WhiteBalance value = mapper.j(wb);
                if (value != null) supportedWhiteBalance.add(value);
            }
        }
        supportedFlash.add(Flash.OFF); // Automatically supported.
        List<String> fls = params.getSupportedFlashModes();
        if (fls != null) {
            for (String fl : fls) {
                Flash value = mapper.h(fl);
                if (value != null) supportedFlash.add(value);
            }
        }
        supportedHdr.add(Hdr.OFF); // Automatically supported.
        List<String> hdr = params.getSupportedSceneModes();
        if (hdr != null) {
            for (String hd : hdr) {
                Hdr value = mapper.i(hd);
                if (value != null) supportedHdr.add(value);
            }
        }
        zoomSupported = params.isZoomSupported();
        // "auto" is the string value of Camera.Parameters.FOCUS_MODE_AUTO.
        autoFocusSupported = params.getSupportedFocusModes().contains("auto");
        float step = params.getExposureCompensationStep();
        // Compensation is stored as steps times step size, so min -4, max 4 and step 0.5 give -2.0
        // to 2.0. Support is true when either step bound is nonzero.
        exposureCorrectionMinValue = params.getMinExposureCompensation() * step;
        exposureCorrectionMaxValue = params.getMaxExposureCompensation() * step;
        exposureCorrectionSupported = params.getMinExposureCompensation() != 0
                || params.getMaxExposureCompensation() != 0;
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        for (Camera.Size size : sizes) {
            // With flip, a 1920x1080 size is stored as 1080x1920, and the aspect ratio is built
            // from the swapped values.
            int width = flip ? size.height : size.width;
            int height = flip ? size.width : size.height;
            supportedPictureSizes.add(new Resolution(width, height));
            supportedPictureAspectRatio.add(ResolutionUtils.of(width, height));
        }
        // The profile is requested with an unbounded target size, and its video frame width and
        // height then cap which video sizes are kept.
        CamcorderProfile rec = com.otaliastudios.cameraview.internal.a_2.a(cameraId,
                new Resolution(Integer.MAX_VALUE, Integer.MAX_VALUE));
        Resolution bounds = new Resolution(rec.videoFrameWidth, rec.videoFrameHeight);

        sizes = params.getSupportedVideoSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // The bound is checked on the unflipped platform size, before width and height are
                // swapped.
                if (size.width <= bounds.getWidth() && size.height <= bounds.getHeight()) {
                    int width = flip ? size.height : size.width;
                    int height = flip ? size.width : size.height;
                    supportedVideoSizes.add(new Resolution(width, height));
                    supportedVideoAspectRatio.add(ResolutionUtils.of(width, height));
                }
            }
        } else {
            // A null video size list means video uses the preview sizes, so those are filtered the
            // same way.
            sizes = params.getSupportedPreviewSizes();
            for (Camera.Size size : sizes) {
                if (size.width <= bounds.getWidth() && size.height <= bounds.getHeight()) {
                    int width = flip ? size.height : size.width;
                    int height = flip ? size.width : size.height;
                    supportedVideoSizes.add(new Resolution(width, height));
                    supportedVideoAspectRatio.add(ResolutionUtils.of(width, height));
                }
            }
        }
        // These sentinels let the first range set both bounds; if the list is empty, the bounds
        // stay at these extremes.
        previewFrameRateMinValue = Float.MAX_VALUE;
        previewFrameRateMaxValue = -Float.MAX_VALUE;
        List<int[]> fpsRanges = params.getSupportedPreviewFpsRange();
        // Each value is divided by 1000, so a range of 15000 to 30000 becomes 15 to 30. The stored
        // bounds are the lowest minimum and the highest maximum over all ranges.
        for (int[] fpsRange : fpsRanges) {
            @SuppressWarnings("all")
            float min = (float) fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            @SuppressWarnings("all")
            float max = (float) fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            // Ranges are reported in frames per 1000 seconds.
            previewFrameRateMinValue = Math.min(previewFrameRateMinValue, min / 1000);
            previewFrameRateMaxValue = Math.max(previewFrameRateMaxValue, max / 1000);
        }

        // Only JPEG pictures and NV21 frames are declared for this camera API.
        supportedPictureFormats.add(PictureFormat.JPEG);
        supportedFrameProcessingFormats.add(ImageFormat.NV21);
    }
}
