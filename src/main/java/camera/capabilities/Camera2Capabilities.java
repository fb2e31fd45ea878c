/*
 * Builds the same capability sets from Camera2 characteristics. It reads cameraId for everything
 * except facing, which is collected from every camera the manager lists. Enum values come from a
 * mapper applied to platform integer constants: flash modes map to sets, and the other kinds map
 * to single values or null. The requested pictureFormat must appear among the stream map's output
 * formats or construction fails, and that format then supplies the picture sizes. Video sizes come
 * from MediaRecorder outputs capped by a camcorder profile.
 */
package camera.capabilities;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import dimension.Resolution;
import dimension.ResolutionUtils;
import options.CameraCapabilities;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Capabilities extends CameraCapabilities {

    public Camera2Capabilities(@NonNull CameraManager manager,
                               @NonNull String cameraId,
                               boolean flip,
                               int pictureFormat) throws CameraAccessException {
        h9.b_2 mapper = h9.b_2.a();
        CameraCharacteristics cc = manager.getCameraCharacteristics(cameraId);
        List<String> ids = Arrays.asList(manager.getCameraIdList());
        for (String id : ids) {
            CameraCharacteristics cc2 = manager.getCameraCharacteristics(id);
            Integer face = cc2.get(CameraCharacteristics.LENS_FACING);
            if (face != null) {
                Facing facing = mapper.g(face);
                if (facing != null) supportedFacing.add(facing);
            }
        }
        int[] wbs = cc.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        //noinspection ConstantConditions
        for (int wb : wbs) {
            WhiteBalance value = mapper.j(wb);
            if (value != null) supportedWhiteBalance.add(value);
        }
        supportedFlash.add(Flash.OFF); // Automatically supported.
        Boolean fa = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // Flash modes are read only when the unit reports a flash; otherwise OFF is the only flash
        // value.
        if (fa != null && fa) {
            int[] fls = cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            //noinspection ConstantConditions
            for (int fl : fls) {
                // One AE mode can map to several Flash values, so the whole returned set is added.
                Set<Flash> value = mapper.h(fl);
                supportedFlash.addAll(value);
            }
        }
        supportedHdr.add(Hdr.OFF); // Automatically supported.
        int[] hdr = cc.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
        //noinspection ConstantConditions
        for (int hd : hdr) {
            Hdr value = mapper.i(hd);
            if (value != null) supportedHdr.add(value);
        }
        // Zoom support: SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        Float originalZoom = cc.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (originalZoom != null) {
            // Only zoomable when the maximum digital zoom exceeds 1.
            zoomSupported = originalZoom > 1F;
        }

        // Focus, exposure and white balance support: number of metering regions
        Integer originalFocusRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        Integer originalExposureRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        Integer originalWhiteBalanceRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        // This is true when any of the three region counts is positive, so AF 0 with AE 1 still
        // gives true.
        autoFocusSupported = ((originalFocusRegions != null && originalFocusRegions > 0)
                || (originalExposureRegions != null && originalExposureRegions > 0)
                || (originalWhiteBalanceRegions != null && originalWhiteBalanceRegions > 0));

        // Exposure correction
        Range<Integer> ecRange = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational ecStep = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // A zero step leaves both bounds untouched. A range of -12 to 12 with step 1/6 gives -2.0
        // to 2.0.
        if (ecRange != null
                && ecStep != null
                && ecStep.floatValue() != 0) {
            exposureCorrectionMinValue = ecRange.getLower() * ecStep.floatValue();
            exposureCorrectionMaxValue = ecRange.getUpper() * ecStep.floatValue();
        }
        // If the range or step was missing, this reads whatever values the bounds already held. A
        // range of 0 to 6 gives a zero minimum and marks correction unsupported.
        exposureCorrectionSupported = !(exposureCorrectionMinValue == 0 || exposureCorrectionMaxValue == 0); // Either of them 0, disable

        StreamConfigurationMap map = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            // This should not happen.
            throw new RuntimeException("StreamConfigurationMap is null. Should not happen.");
        }

        // Check that the format is supported.
        boolean supported = false;
        // The check runs before getOutputSizes, so sizes are only read for a format the map lists;
        // an unlisted format throws IllegalStateException.
        int[] availableFormats = map.getOutputFormats();
        for (int format : availableFormats) {
            if (format == pictureFormat) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            throw new IllegalStateException("Picture format not supported: " + pictureFormat);
        }

        for (Size size : map.getOutputSizes(pictureFormat)) {
            int width = flip ? size.getHeight() : size.getWidth();
            int height = flip ? size.getWidth() : size.getHeight();
            supportedPictureSizes.add(new Resolution(width, height));
            supportedPictureAspectRatio.add(ResolutionUtils.of(width, height));
        }

        // The profile is requested with an unbounded target, and its frame size caps the video
        // sizes below, compared before any flip.
        CamcorderProfile rec = com.otaliastudios.cameraview.internal.a_2.b(cameraId,
                new Resolution(Integer.MAX_VALUE, Integer.MAX_VALUE));
        Resolution bounds = new Resolution(rec.videoFrameWidth, rec.videoFrameHeight);

        // Sizes come from the recorder's output list, and flip swaps axes as it does for pictures,
        // so 1920x1080 becomes 1080x1920.
        for (Size size : map.getOutputSizes(MediaRecorder.class)) {
            if (size.getWidth() <= bounds.getWidth() && size.getHeight() <= bounds.getHeight()) {
                int width = flip ? size.getHeight() : size.getWidth();
                int height = flip ? size.getWidth() : size.getHeight();
                supportedVideoSizes.add(new Resolution(width, height));
                supportedVideoAspectRatio.add(ResolutionUtils.of(width, height));
            }
        }

        Range<Integer>[] fpsRanges = cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        // Camera2 reports plain frames per second, so no division is applied; ranges of 15 to 30
        // and 30 to 30 give 15 to 30.
        if (fpsRanges != null) {
            previewFrameRateMinValue = Float.MAX_VALUE;
            previewFrameRateMaxValue = -Float.MAX_VALUE;
            for (Range<Integer> fpsRange : fpsRanges) {
                previewFrameRateMinValue = Math.min(previewFrameRateMinValue, fpsRange.getLower());
                previewFrameRateMaxValue = Math.max(previewFrameRateMaxValue, fpsRange.getUpper());
            }
        } else {
            // Without ranges, both bounds are zero rather than left at the sentinels.
            previewFrameRateMinValue = 0;
            previewFrameRateMaxValue = 0;
        }

        supportedPictureFormats.add(PictureFormat.JPEG);
        int[] capabilities = cc.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            for (int cap : capabilities) {
                // DNG is offered only when the RAW capability is listed.
                if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) {
                    supportedPictureFormats.add(PictureFormat.DNG);
                }
            }
        }

        supportedFrameProcessingFormats.add(ImageFormat.YUV_420_888);
        for (int format : map.getOutputFormats()) {
            // getBitsPerPixel returns -1 for unknown formats, which fails this test.
            if (ImageFormat.getBitsPerPixel(format) > 0) { // Skip formats without a known bits-per-pixel value
                supportedFrameProcessingFormats.add(format);
            }
        }
    }
}
