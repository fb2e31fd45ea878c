/*
 * Builds timestamped image paths under an app-specific folder, captures screens, views and scroll
 * views into bitmaps, and writes or recompresses bitmaps as PNG or JPEG files. The create...Path
 * methods all go through getImageDir, which creates the folder on demand. Captured bitmaps belong
 * to the caller. saveBitmapAsPng recycles the bitmap it is given. The compress methods decode from
 * a file, lower JPEG quality in steps until the size fits, write the bytes out and recycle their
 * own decoded bitmap. No state is shared between calls.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.fenvatia.scale.lib.util.ScalingUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.date.DisplayUtil;

public class ShareImageUtil {

    /**
     * Each create...PicPath method names the file <current milliseconds>_<suffix> inside
     * getImageDir and returns the path without creating the file; two calls in the same
     * millisecond give the same path, and a null folder from getImageDir leaves just the bare file
     * name.
     */
    public static String createWeekReportPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareWeekReportPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createVelroNoPicPath(Context mContext){
        String fileName = System.currentTimeMillis()+"_shareVelroNoPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    /**
     * Returns a File for name inside the root image folder, creating the folder first; null if
     * mkdirs fails.
     */
    public static File getImageFile(Context context, String name) {
        String path = getImageRootDir(context);
        if (path == null)
            return null;

        File fileDir = new File(path);
        if (!fileDir.exists()) {
            Log.i("Log", "fileDir is no exists!");
            if (!fileDir.mkdirs())
                return null;
        }
        return new File(path, name);
    }


    /**
     * 将图像保存为png文件
     *
     * @param bitmap 要保存的图像
     * @param path   保存路径
     *               save图片后回收bitmap
     */
    public static void saveBitmapAsPng(Bitmap bitmap, String path) {

        // Failures are printed and swallowed. The finally block closes the stream again and
        // recycles the bitmap whenever the stream was opened, so the caller must not draw or reuse
        // the bitmap afterwards.
        FileOutputStream outStream = null;
        try {

            outStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (outStream != null) {
                try {
                    outStream.close();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String saveBitmapAsPngPath(Bitmap bitmap, String path) {
        // Returns path unchanged whether or not the write succeeded; the bitmap is recycled as in
        // saveBitmapAsPng.
        saveBitmapAsPng(bitmap, path);
        return path;
    }

    /**
     * 截取屏幕截图，对于有布局的界面，无法截取整个界面，只能截取界面的可见部分
     *
     * @param activity 对应的Activity界面
     * @return 截取到的屏幕截图
     */
    public static Bitmap captureActivityScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache supplies the pixels, so only what is currently laid out
        // on screen is captured.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();
        view.setVisibility(View.VISIBLE);

        //去掉状态栏
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // The status bar height is the top of the visible frame: if DisplayUtil reports 1080×2400
        // and frame.top is 80, the result is 1080×2320, starting at y = 80.
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, DisplayUtil.getScreenWidth(activity), DisplayUtil.getScreenHeight(activity) - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        // An unmeasured view has nothing to draw, and createBitmap rejects zero sizes, so null is
        // returned instead.
        if (view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureViewAtSize(View view, int width, int height) {
        return captureViewWithMeasureSpec(view, width, height, View.MeasureSpec.EXACTLY);
    }

    public static Bitmap captureViewWithMeasureSpec(View view, int width, int height, int mode) {
        // Both dimensions use the same mode. With EXACTLY, as in captureViewAtSize, a request for
        // 1080×1920 forces the view to that size before layout and drawing. Any exception from
        // measure or layout yields null.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, mode);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, mode);
        try {
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        catch (Exception e) {
            return null;
        }
        return captureView(view);
    }

    public static Bitmap captureScrollView(NestedScrollView v) {
        // The bitmap height is the sum of the children's heights, not the scroll view's own
        // height, so a 3000 px child in a 1920 px tall scroll view gives a 3000 px bitmap;
        // createBitmap throws if the sum or the width is 0.
        int h = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            h += v.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureScrollViewWithSize(NestedScrollView v, Point size) {
        int h = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            View view = v.getChildAt(i);
            h += v.getChildAt(i).getHeight();
        }
        // Writes the bitmap's width and height into the caller's Point, so the caller gets the
        // size without reading the bitmap.
        size.x = v.getWidth();
        size.y = h;
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public static void compressImageToKb(Context context, String path, int needKbSize) {
        // A JPEG shortcut that passes 800 as maxPixel.
        ShareImageUtil.compressImageToSize(context, path, needKbSize, 800);
    }

    //压缩分享的图片
    public static void compressImageToSize(Context context, String path, int needKbSize, int maxPixel) {
        ShareImageUtil.compressAndSaveImage(context, path, needKbSize, maxPixel, Bitmap.CompressFormat.JPEG);

    }

    public static void compressAndSaveImage(Context context, String path, int needKbSize, int maxPixel, Bitmap.CompressFormat format) {
        // 加载图片，主要是调整图片的尺寸
        Bitmap bitmap = ScalingUtilities.decodeSampledBitmapFromFile(path, maxPixel);
        if (bitmap == null) {
            return;
        }

        // The decoded bitmap is already in memory here, so path goes to deleteDirectoryContents
        // before the compressed bytes are written back to the same path.
        ScalingUtilities.deleteDirectoryContents(new File(path), context);
        int quality = 100;//JPEG的话有用.PNG忽略
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        // 调整图片大小
        float currentQuality = 90.f;//当前压缩质量
        // Sizes are compared in whole kilobytes by integer division, so with needKbSize 200
        // anything up to 205,823 bytes passes. The loop tries qualities 90, 85 and 80 and stops
        // once currentQuality drops to 75, so 80 is the lowest quality used, and a result that is
        // still too large is kept.
        while (baos.toByteArray().length / 1024 > needKbSize && currentQuality > 75.f) { // 如果压缩后图片大于needKbSize,继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(format, (int) currentQuality, baos);
            currentQuality -= 5;
        }
        Log.d("", "压缩后大小 " + baos.toByteArray().length / 1024);
        // Overwrites the file at path with the final bytes; write errors are only printed, and the
        // bitmap is recycled in every case.
        try (FileOutputStream fos = new FileOutputStream(new File(path))) {
            fos.write(baos.toByteArray());
            fos.flush();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    //压缩分享图片，放到其它地方
    public static String compressImageToFile(Context context, String path, int needKbSize) {
        // 加载图片，最大边长800 ，主要是调整图片的尺寸
        Bitmap bitmap = ScalingUtilities.decodeSampledBitmapFromFile(path, 800);
        if (bitmap == null) {
            return null;
        }
        // Unlike compressAndSaveImage, this leaves the source file alone: output goes to a new
        // compress<milliseconds>.jpg in getImageDir, and null is returned if decoding or writing
        // fails.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // 调整图片大小
        float currentQuality = 90.f;//当前压缩质量
        // Same steps as compressAndSaveImage: qualities 100, 90, 85 and 80 at most, stopping early
        // once the size fits needKbSize.
        while (baos.toByteArray().length / 1024 > needKbSize && currentQuality > 75.f) { // 如果压缩后图片大于needKbSize,继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, (int) currentQuality, baos);
            currentQuality -= 5;
        }

        Log.d("", "jdoe 压缩后大小 " + baos.toByteArray().length / 1024);
        String needPath;
        try {
            needPath = new File(getImageDir(context), "compress" + System.currentTimeMillis() + ".jpg").getPath();
            try (FileOutputStream fos = new FileOutputStream(new File(needPath))) {
                fos.write(baos.toByteArray());
                fos.flush();
            }

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return needPath;
    }


    public static String getImageDir(Context context) {
        // Creates the folder tree on first use and returns null only if mkdirs fails; the returned
        // string keeps the trailing slash from getImageRootDir.
        String fileDir = getImageRootDir(context);
        if (fileDir == null)
            return null;
        File file = new File(fileDir);
        if (!file.exists()) {
            Log.i("Log", "fileDir is no exists!");
            if (!file.mkdirs())
                return null;
        }
        return fileDir;
    }

    public static String getImageRootDir(Context context) {
        // The path ends in a slash, so callers can append a file name directly;
        // getExternalFilesDir(null) is the app-specific directory on external storage.
        return context.getExternalFilesDir(null).getAbsolutePath() + "/fenvatia/images/";
    }


    public static String createBodyPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareBodyPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createDietPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareDietPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createExercisePicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareExpercisePic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createFasciaReportPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareFasciaReportPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createHQCommunityPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareHQCommunity.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createHabitPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareHabitPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createHealthPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareHealthPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createJoggingPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareJoggingPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createMapDataPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareMapScreenDataPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createMapLinePicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareMapScreenLinePic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createMapPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareMapScreenPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createPhysicalPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_sharePhysicalPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createQRCodePicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareQRCodePic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createRopeDataPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareRopeDataCenterPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createRopePicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareRopePic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    /** A new path, in the share image folder, for a screen's share picture. */
    public static String getShareImagePath(Context mContext) {
        return createCustomPicPath(mContext, "sharePic.png");
    }

    public static String createCustomPicPath(Context mContext, String picName) {
        // For example, picName "sharePic.png" becomes "<milliseconds>_sharePic.png", which is what
        // getShareImagePath returns.
        String fileName = System.currentTimeMillis() + "_" + picName;
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }




    public static String createSportPlanPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareSportPlanPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }

    public static String createTrainReportPicPath(Context mContext) {
        String fileName = System.currentTimeMillis() + "_shareTrainReportPic.png";
        File file = new File(ShareImageUtil.getImageDir(mContext), fileName);
        return file.getPath();
    }



}
