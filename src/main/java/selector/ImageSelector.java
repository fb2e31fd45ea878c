/*
 * Builds a one-shot media pick through chained setters, then forResult attaches a headless
 * RequestFragment, launches a system chooser for ACTION_GET_CONTENT, and waits. The fragment's
 * onActivityResult calls back into toMedia on the same ImageSelector, which turns the returned
 * uris or camera bitmap into cache-file copies, optionally cropped by crop and re-encoded, and
 * hands the list to the callback, or calls onCancel. The builder's settings are the only state
 * both sides share, and they are read only when the result comes back.
 */
package selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvatia.imageselector.config.UCropOptions;
import com.fenvatia.imageselector.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mime.MimeTypeUtils;
import unnamed.OnResultCallback;

/**
 * Entry of the image selector: builds a pick request and opens the system media picker; the picked
 * files are copied to the app cache (and center-cropped to the crop ratio when cropping is on) and
 * handed to the callback as LocalMedia.
 */
public class ImageSelector {

    private static final String TAG = "ImageSelectorRequest";

    private final FragmentActivity activity;
    private int mimeType = MimeTypeUtils.TYPE_ALL;
    /**
     * Caps the final list, preselected items included, and any value above 1 also lets the picker
     * return several files.
     */
    private int maxSelectNum = 1;
    private boolean camera;
    private boolean enableCrop;
    private UCropOptions cropOptions;
    private boolean compress;
    /**
     * Starts empty so toMedia can copy it without a null check; selectedList stores its own copy,
     * so later changes to the caller's list are not seen.
     */
    private List<LocalMedia> selected = new ArrayList<>();

    private ImageSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ImageSelector create(FragmentActivity activity) {
        return new ImageSelector(activity);
    }

    public ImageSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ImageSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Whether the picker also offers taking a photo with the camera. */
    public ImageSelector isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public ImageSelector isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public ImageSelector cropOptions(UCropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    /** Re-encodes each picked image as a JPEG (quality 80); the copy goes to compressPath. */
    public ImageSelector enableCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Media already chosen: the result starts with them, and they count toward maxSelectNum. */
    public ImageSelector selectedList(List<LocalMedia> selected) {
        this.selected = selected != null ? new ArrayList<>(selected) : new ArrayList<>();
        return this;
    }

    public void forResult(OnResultCallback<LocalMedia> callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.callback = callback;
        // Committed now rather than queued, so the fragment is attached before it starts the
        // chooser below; state loss is allowed so a call after the activity saved its state does
        // not throw.
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(MimeTypeUtils.toMimeFilter(mimeType));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when more than one item may be chosen; toMedia
        // still trims the returned uris to maxSelectNum.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        Intent chooser = Intent.createChooser(intent, null);
        if (camera) {
            // The camera returns its small preview bitmap in the "data" extra.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        // Started from the fragment so the result reaches its onActivityResult, which does not
        // check the request code 1.
        fragment.startActivityForResult(chooser, 1);
    }

    /** Copies the picked uris to cache files, at most maxSelectNum of them. */
    List<LocalMedia> toMedia(Context context, @Nullable Intent data) throws Exception {
        List<Uri> uris = new ArrayList<>();
        // ClipData takes precedence when present, since a multi-pick result carries its items
        // there; a single pick may only set getData.
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // The result begins as a copy of the preselected items, so they count toward the cap
        // below.
        List<LocalMedia> result = new ArrayList<>(selected);
        Object shot = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        // The camera bitmap is used only when no uri came back: it is saved as a JPEG at quality
        // 90 and then copied like any picked file.
        if (uris.isEmpty() && shot instanceof Bitmap) {
            File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            uris.add(Uri.fromFile(file));
        }
        for (Uri uri : uris) {
            // With 2 preselected items and maxSelectNum 3, only the first of four returned uris is
            // copied; the rest are dropped without notice.
            if (result.size() >= maxSelectNum) break;
            // The current result size is part of the name, so two copies made in the same
            // millisecond still get different files.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + result.size());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType(context.getContentResolver().getType(uri));
            media.setSize(file.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Decodes only the header to learn the dimensions, without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
            // Without cropping, cutPath is the copied file itself, so it is set in both cases.
            media.setCutPath(enableCrop ? crop(file) : file.getAbsolutePath());
            if (compress) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                // A file that does not decode as an image is added without any compress fields.
                if (bitmap != null) {
                    File small = new File(file.getParentFile(), "compress_" + file.getName() + ".jpg");
                    try (OutputStream os = new FileOutputStream(small)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    }
                    media.setCompressPath(small.getAbsolutePath());
                    media.setCompressed(true);
                    media.setCompressedSize(small.length());
                }
            }
            result.add(media);
        }
        return result;
    }

    /** Center-crops an image to the crop options' aspect ratio; the original path if it is no image. */
    private String crop(File file) throws Exception {
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (src == null) return file.getAbsolutePath();
        // Null options or a ratio of zero or below leave the size unchanged, so the whole image is
        // only re-encoded as a JPEG.
        float ratio = cropOptions != null ? cropOptions.getCropRatio() : 0f;
        int w = src.getWidth();
        int h = src.getHeight();
        if (ratio > 0) {
            // Trims the side that is too long: 4000x3000 at ratio 1 becomes 3000x3000 with a 500
            // offset across, and 1000x1000 at ratio 2 keeps the width, becoming 1000x500 with a
            // 250 offset down.
            if (w > h * ratio) w = Math.round(h * ratio);
            else h = Math.round(w / ratio);
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        File out = new File(file.getParentFile(), "cut_" + file.getName() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out.getAbsolutePath();
    }

    /** Headless fragment that receives the picker's result and removes itself. */
    public static class RequestFragment extends Fragment {
        /**
         * Set by forResult on the instance it adds; plain fields are not restored if the system
         * recreates the fragment, and the null checks below handle that case.
         */
        ImageSelector request;
        OnResultCallback<LocalMedia> callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Removed before any outcome is decided, so each request's fragment goes away whatever
            // happens next.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            List<LocalMedia> result = null;
            if (resultCode == Activity.RESULT_OK && request != null) {
                try {
                    result = request.toMedia(requireContext(), data);
                } catch (Exception e) {
                    result = null;
                }
            }
            // A pick with no items is a cancel, but an OK result holding only the preselected
            // items still goes to onResult.
            if (result == null || result.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(result);
            }
        }
    }
}
