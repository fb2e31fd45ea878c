package com.fenvatia.scale.common.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.fenvatia.scale.lib.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Static helpers for decoding images at a reduced sample size, computing the crop and fit
 * rectangles used to scale them, downloading a file to the download location, and asking the media
 * scanner to index it.
 */
public class ScalingUtilities {
	/**
	 * CROP fills the whole destination and trims the source's overflowing side; FIT keeps the
	 * whole source and shrinks the destination rectangle to match the source's aspect ratio.
	 */
	public static enum ScalingLogic {
		CROP, FIT
	}

	/**
	 * RECEIVER sends the scan-file broadcast; MEDIA goes through MediaScannerConnection.
	 */
	public static enum ScannerType {
		RECEIVER, MEDIA;
	}
	
	private static final int BUFFER_SIZE = 2000 * 1024;
	private static InputStream downloadInput;
	private static OutputStream downloadOutput;
	/**
	 * 6000 ms, used both for establishing the connection and as the read timeout.
	 */
	private static final int CONNECT_TIMEOUT_MS = 3 * 2000;

	/**
	 * Utility function for decoding an image resource. The decoded bitmap will be
	 * optimized for further scaling to the requested destination dimensions and
	 * scaling logic.
	 * 
	 */
	public static Bitmap decodeSampledResource(Resources res, int id,
			int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
		// sample size is known before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);

		// Calculate inSampleSize
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateSampleSize(options.outWidth,
				options.outHeight, dstWidth, dstHeight, scalingLogic);

		return BitmapFactory.decodeResource(res, id, options);
	}

	/**
	 * Calculates the correct inSampleSize/scale value for a bitmap to load.
	 */
	public static int calculateSampleSize(int srcWidth, int srcHeight,
			int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
		// FIT divides along the side that overflows more so the whole image fits; CROP divides
		// along the side that overflows less so the shorter side still covers the target. Example:
		// a 4000x3000 source with a 800x800 FIT target gives 4000/800 = 5. This is integer
		// division, so a source smaller than the target gives 0, and a zero dstWidth or dstHeight
		// throws.
		if (scalingLogic == ScalingLogic.FIT) {
			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;
			if (srcAspect > dstAspect) {
				return srcWidth / dstWidth;
			} else {
				return srcHeight / dstHeight;
			}
		} else {
			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;
			if (srcAspect > dstAspect) {
				return srcHeight / dstHeight;
			} else {
				return srcWidth / dstWidth;
			}
		}
	}

	/**
	 * 计算源图中需要绘制的区域
	 */
	public static Rect getSourceRect(int srcWidth, int srcHeight, int dstWidth,
			int dstHeight, ScalingLogic scalingLogic) {
		if (scalingLogic == ScalingLogic.CROP) {
			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			// Centred crop. Example: a 4000x3000 source with a 1000x1000 target keeps a 3000-wide
			// window, giving Rect(500, 0, 3500, 3000).
			if (srcAspect > dstAspect) {
				final int srcRectWidth = (int) (srcHeight * dstAspect);
				final int srcRectLeft = (srcWidth - srcRectWidth) / 2;
				return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth,
						srcHeight);
			} else {
				// The source is taller than the target, so equal strips are trimmed from the top
				// and bottom.
				final int srcRectHeight = (int) (srcWidth / dstAspect);
				final int scrRectTop = (srcHeight - srcRectHeight) / 2;
				return new Rect(0, scrRectTop, srcWidth, scrRectTop
						+ srcRectHeight);
			}
		} else {
			return new Rect(0, 0, srcWidth, srcHeight);
		}
	}

	/**
	 * Scale and maintain the aspect ratio
	 */
	public static Rect getDestinationRect(int srcWidth, int srcHeight,
			int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
		if (scalingLogic == ScalingLogic.FIT) {
			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			// Anchored at the top-left, not centred. Example: a 4000x3000 source into 800x800
			// gives Rect(0, 0, 800, 600).
			if (srcAspect > dstAspect) {
				return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
			} else {
				return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
			}
		} else {
			return new Rect(0, 0, dstWidth, dstHeight);
		}
	}
	
	private static void broadcastMediaScan(Context context,String filePath){
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+filePath)));
		Log.v("TAG", "receiver scanner completed");
	}
	
	private static void scanWithMediaScanner(Context context,String filePath){
		MediaScannerConnection.scanFile(context, new String[] {filePath}, null, null);
		Log.v("TAG", "media scanner completed");
	}

	/**
	 * 旋转图片并按目标尺寸缩放
	 * 
	 * @param srcBitmap 原图
	 * @param dstWidth 目标宽度
	 * @param dstHeight 目标高度
	 * @param scalingLogic 缩放方式
	 * @param degrees 旋转角度
	 * @return 缩放后的图片
	 */
	public static Bitmap scaleAndRotate(Bitmap srcBitmap, int dstWidth,
			int dstHeight, ScalingLogic scalingLogic, int degrees) {
		Matrix matrix = new Matrix();
		matrix.preRotate(degrees);
		// Rotate first so both rectangles use the rotated size; at 90 or 270 degrees the width and
		// height swap.
		srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
				srcBitmap.getHeight(), matrix, true);
		Rect srcRect = getSourceRect(srcBitmap.getWidth(),
				srcBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Log.i("srcRect", srcRect.toString());
		Rect dstRect = getDestinationRect(srcBitmap.getWidth(),
				srcBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Log.i("dstRect", dstRect.toString());
		// The output takes dstRect's size, so FIT can return a bitmap shorter than requested on
		// one axis.
		final Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(),
				dstRect.height(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(scaledBitmap);
		canvas.drawBitmap(srcBitmap, srcRect, dstRect, new Paint(
				Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}

	/**
	 * Returns true only for HTTP 200 with the body fully copied. The streams live in static fields
	 * shared by all calls, so downloads must not overlap.
	 */
	public static boolean downloadFile(Context con, String fileURL) {
		boolean result = false;
		File file = null;
		try {
			file = FileUtil.getDownloadFile(con);
			URL url = new URL(fileURL);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			urlConnection.setReadTimeout(CONNECT_TIMEOUT_MS);
			// This call connects. Any status other than 200 leaves result false and the body
			// unread.
			int responseCode = urlConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				downloadInput = urlConnection.getInputStream();
				byte[] buffer = new byte[BUFFER_SIZE];
				int len = 0;
				downloadOutput = new FileOutputStream(file);
				while ((len = downloadInput.read(buffer)) != -1) {
					downloadOutput.write(buffer, 0, len);
				}
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs on success and failure alike, so the path is always announced to the
			// scanner.
			broadcastMediaScan(con,file.getAbsolutePath());
			try {
				if (downloadOutput != null) {
					downloadOutput.close();
				}
				if (downloadInput != null) {
					downloadInput.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Decode and sample down a bitmap from a file to the requested width and
	 * height.
	 *
	 * @param filePath   The full path of the file to decode
	 * @param reqSize The requested width of the resulting bitmap
	 * @return A bitmap sampled down from the original with the same aspect
	 * ratio and dimensions that are equal to or greater than the
	 * requested width and height
	 */
	public static Bitmap decodeScaledFile(String filePath, int reqSize)
	{
	    Bitmap scaledBitmap = null;
	    try {
	        // Raw height and width of image
	        int height = 0;
	        int width = 0;

	        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
	        bmpFactoryOptions.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(filePath, bmpFactoryOptions);

	        width = bmpFactoryOptions.outWidth;
	        height = bmpFactoryOptions.outHeight;

	        // Halve while either half would still be at least reqSize. Example: 4000x3000 with
	        // reqSize 500 gives 2000x1500, then 1000x750, then 500x375, for a sampleSize of 8. The
	        // longer side stays at or above reqSize and the shorter side may end up below it.
	        int sampleSize = 1;
	        while (width / 2 >= reqSize || height / 2 >= reqSize) {
	            width /= 2;
	            height /= 2;
	            sampleSize *= 2;
	        }

	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inSampleSize = sampleSize;
	        scaledBitmap = BitmapFactory.decodeFile(filePath, options);

	    } catch (Exception e) {
	        // Any exception yields null, the same result decodeFile gives for undecodable data.
	        return null;
	    }
	    return scaledBitmap;
	}
	
	
	/**
	 * Decode and sample down a bitmap from a byte[] array to the requested width and
	 * height.
	 *
	 * @param byteArray   The image data to decode
	 * @param reqSize The requested width of the resulting bitmap
	 * @return A bitmap sampled down from the original with the same aspect
	 * ratio and dimensions that are equal to or greater than the
	 * requested width and height
	 */
	public static Bitmap decodeScaledByteArray(byte[] byteArray, int reqSize, int height, int width)
	{
	    // height and width are the caller-supplied source dimensions, taken without a bounds pass.
	    // The halving rule is the same as in decodeScaledFile, and any exception leaves the result
	    // null.
	    int sampleSize = 1;
	    Bitmap scaledBitmap = null;
	    try {
	        while (width / 2 >= reqSize || height / 2 >= reqSize) {
	            width /= 2;
	            height /= 2;
	            sampleSize *= 2;
	        }

	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inSampleSize = sampleSize;
	        scaledBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

	    } catch (Exception e) {
	    }
	    return scaledBitmap;
	}
	
	/**
	 * Method to delete the file or directory specified by file
	 * @param file File or directory meant for delete
	 * @param context Context of the caller
	 */
	public static void deleteFileWithContext(File file, Context context)
	{
		// Only existing files are deleted
        if ((file.exists()))
        {
	        if (file.isFile())
	        {
	            file.delete();
	        }
	        /* If file is a directory, its entries are deleted first,
	         * then the directory itself is deleted.
	         */
	        else 
	        {
	            if (file.isDirectory())
	            {
		            // Each entry is deleted recursively, so nested content goes before the
		            // directory itself.
		            File [] fileArray = file.listFiles();
		            for (int i=0; fileArray != null && i<fileArray.length; i++)
		            {
		            	deleteRecursively(fileArray[i]);
		            }
	            }
	            file.delete();
	        }
        }
	}
	
	/**
	 * Delete a directory along with its Content
	 * @param file Directory which is to be deleted recursively.
	 */
	public static void deleteRecursively(File file) 
	{ 
		if (file.isFile())
		{
			file.delete();
		}
		else if (file.isDirectory())
		{
			// Depth-first, so each directory is already emptied before its own delete.
			File[] fileList = file.listFiles();
			if (fileList != null && fileList.length != 0)
			{
				for (int i = 0; i < fileList.length; i++)
				{
					deleteRecursively(fileList[i]);
				}
				file.delete();
			}
			else
			{
				file.delete();
			}
		}
		
	}
	
	public static int getOrientationFromUri(Context context, android.net.Uri selectedImage) { 
        Cursor cursor; 
		int orientation;
        cursor = context.getContentResolver().query(selectedImage, 
                new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, 
                null, null, null); 
        // Returns -1 unless the query yields exactly one row; otherwise returns the MediaStore
        // orientation in degrees.
        if(cursor.getCount() != 1) { 
            cursor.close();
            return -1; 
        } 
        cursor.moveToFirst(); 
        orientation = cursor.getInt(0); 
        cursor.close();
        return orientation; 
    }
	
	/**
	 * Maps the EXIF orientation to clockwise degrees. Mirrored or transposed orientations, and any
	 * read error, give 0.
	 */
	@SuppressLint("NewApi")
	public static int getExifRotation(String filePath) {
	    try {
	        ExifInterface exif = new ExifInterface(filePath);
	        int exifRotation = exif.getAttributeInt(
	                ExifInterface.TAG_ORIENTATION,
	                ExifInterface.ORIENTATION_NORMAL);

	        if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180) {
	            return 180;
	        } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90) {
	            return 90;
	        } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270) {
	            return 270;
	        }
	    } catch (Exception e) {
	        return 0;
	    }

	    return 0;
	}
	
	
	public static boolean downloadAndScan(Context con, String url, ScannerType type) {
        if (url == null) return false;
        File file = FileUtil.getDownloadFile(con);
        boolean result = false;
        try {
			// The callback always returns true, so the download is never cancelled midway.
			result = FileUtil.downloadFile(url, file.getPath(),new FileUtil.DownloadCallback() {
				@Override
				public boolean shouldContinue() {
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The scan runs whatever the download outcome; a null type scans nothing.
			if(type == ScannerType.RECEIVER)
				broadcastMediaScan(con, file.getAbsolutePath());
			else if(type == ScannerType.MEDIA){
				scanWithMediaScanner(con, file.getAbsolutePath());
			}
		}
		return result;
	}
	
}
