/*
 * Static helpers for images and files: decoding images at a reduced power-of-two sample size,
 * rotating and scaling a bitmap into a target box by cropping or fitting, reading rotation from
 * EXIF or MediaStore, deleting files and directories, downloading a URL into the file
 * Downloader.getDownloadFile supplies, and asking the media scanner to index a path.
 * createScaledBitmap chains calculateSrcRect and calculateDstRect, which both branch on
 * ScalingLogic. calculateInSampleSize serves decodeSampledBitmapFromResource's two-pass decode,
 * which reads bounds first and pixels second. Both download methods end by calling one of the two
 * scan methods on the target file. No state is kept besides two constants.
 */
package com.fenvatia.scale.lib.util;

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

import com.fenvatia.utils.common.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ScalingUtilities {

	/**
	 * The whole source is rotated first, so the crop and fit math sees the rotated width and
	 * height; for example, a 400x300 bitmap with rotation 90 becomes 300x400 before the rectangles
	 * are computed. The output bitmap takes dstRect's size, so with FIT it can be shorter than the
	 * target on one axis, while with CROP it is exactly dstWidth x dstHeight.
	 */
	public static Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic, int rotation) {

		Matrix matrix = new Matrix();
		matrix.preRotate(rotation);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		Rect srcRect = calculateSrcRect(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Log.i("srcRect", srcRect.toString());
		Rect dstRect = calculateDstRect(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Log.i("dstRect", dstRect.toString());
		Bitmap scaledBitmap = Bitmap
				.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		// FILTER_BITMAP_FLAG smooths the image when srcRect is stretched or shrunk into dstRect.
		canvas.drawBitmap(rotatedBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

		return scaledBitmap;

	}

	/**
	 * The sample size comes from the caller's dstWidth and dstHeight. Both are halved, and the
	 * size doubled, while either half is still at least shortSide. Example: 4000x3000 with
	 * shortSide 1000 gives 2000x1500 (size 2), then 1000x750 (size 4), then stops because 500 and
	 * 375 are below 1000, so the bytes decode at one quarter size. Any exception, including a null
	 * array, returns null.
	 */
	public static Bitmap decodeSampledBitmapFromBytes(byte[] photo, int shortSide, int dstWidth, int dstHeight) {

		int inSampleSize = 1;

		try {
			while (dstWidth / 2 >= shortSide || dstHeight / 2 >= shortSide) {
				dstWidth /= 2;
				dstHeight /= 2;
				inSampleSize *= 2;
			}

			BitmapFactory.Options tmpOptions = new BitmapFactory.Options();

			tmpOptions.inSampleSize = inSampleSize;

			Bitmap ret = BitmapFactory.decodeByteArray(photo, 0, photo.length, tmpOptions);

			return ret;

		}
		catch (Exception e) {
			return null;
		}

	}

	/**
	 * Decodes in two passes: inJustDecodeBounds reads only the dimensions, then the pixels are
	 * decoded with the power-of-two sample size. The halving loop is the same as in
	 * decodeSampledBitmapFromBytes, applied to the real image size. It stops once halving would
	 * bring both sides below shortSide.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String photo, int shortSide) {

		int inSampleSize = 1;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photo, options);
			int srcWidth = options.outWidth;
			int srcHeight = options.outHeight;
			while (srcWidth / 2 >= shortSide || srcHeight / 2 >= shortSide) {
				srcWidth /= 2;
				srcHeight /= 2;
				inSampleSize *= 2;
			}
			// A fresh Options object keeps inJustDecodeBounds from the first pass out of the real
			// decode.
			options = new BitmapFactory.Options();
			options.inSampleSize = inSampleSize;

			return BitmapFactory.decodeFile(photo, options);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * The same Options object is reused, so inJustDecodeBounds must be set back to false before
	 * the second decode, or that decode would again return no pixels.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight, scalingLogic);

		return BitmapFactory.decodeResource(res, resId, options);

	}

	/**
	 * Works depth-first: children are removed before their directory, because File.delete does not
	 * remove a non-empty directory. A null or empty listing deletes the directory directly. A path
	 * that is neither a file nor a directory, such as one that does not exist, is left alone.
	 */
	public static void deleteRecursively(File directory) {

		if (directory.isFile()) {
			directory.delete();
		}
		else if (directory.isDirectory()) {
			File[] files = directory.listFiles();

			if (files == null || files.length == 0) {
				directory.delete();
				return;
			}

			for (int i = 0; i < files.length; i++)
				deleteRecursively(files[i]);

			directory.delete();

		}

	}

	/**
	 * For a directory, each child's absolute path goes to Context.deleteFile, and then the
	 * directory itself is deleted. A path that does not exist is ignored.
	 */
	public static void deleteDirectoryContents(File directory, Context c) {

		if (directory.exists()) {
			if (directory.isFile()) {
				directory.delete();
			}
			else if (directory.isDirectory()) {
				File[] files = directory.listFiles();
				for (int i = 0; i < files.length; i++)
					c.deleteFile(files[i].getAbsolutePath());
			}

			directory.delete();
		}

	}

	/**
	 * Null MIME types and a null callback let the scanner infer types and give no completion
	 * notice. scanFile returns before the scan finishes, so the log line marks the request, not
	 * the result.
	 */
	public static void scanByMediaScanner(Context c, String filename) {

		String[] filePath = { filename };

		MediaScannerConnection.scanFile(c, filePath, null, null);
		Log.v("TAG", "media scanner completed");
	}

	public static void scanByBroadcast(Context c, String filename) {

		String PATH = filename;
		c.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + PATH)));
		Log.v("TAG", "receiver scanner completed");

	}

	/**
	 * Size in bytes of the read buffer allocated for each downloadFile call.
	 */
	public static final int BUFFER_SIZE = 2048000;
	/**
	 * Used for both the connect and the read timeout, in milliseconds.
	 */
	public static final int CONNECT_TIMEOUT = 6000;

	/**
	 * Returns true only when the server answered 200 and the copy loop reached end of stream. Any
	 * other status leaves success false and writes nothing. Exceptions are printed, not thrown.
	 * The finally block requests a media scan of the target path, then closes the output, the
	 * input and the connection, each close in its own try so one failure does not skip the rest.
	 */
	public static boolean downloadFile(Context c, String fileUrl) {

		File file = null;
		boolean success = false;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		HttpURLConnection connection = null;

		try {
			file = Downloader.getDownloadFile(c);
			URL url = new URL(fileUrl);
			connection = (HttpURLConnection) url.openConnection();

			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(CONNECT_TIMEOUT);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				inputStream = connection.getInputStream();

				byte[] data = new byte[BUFFER_SIZE];

				int count = -1;

				outputStream = new FileOutputStream(file);

				// read returns -1 at end of stream. Only count bytes of each read are written,
				// because a read need not fill the buffer.
				while ((count = inputStream.read(data)) != -1) {
					outputStream.write(data, 0, count);
				}
				success = true;

			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {

			scanByBroadcast(c, file.getAbsolutePath());

			try {
				if (outputStream != null) outputStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (inputStream != null) inputStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) connection.disconnect();
		}

		return success;

	}

	/**
	 * CROP fills the whole target box and trims the source edges that overflow it. FIT keeps the
	 * whole source and shortens the box on one axis to match the source's aspect ratio.
	 */
	public static enum ScalingLogic {
		CROP, FIT
	}

	/**
	 * FIT divides along the side that limits the fit (the width when the source is relatively
	 * wider), and CROP along the other side. Integer division rounds down. Example: 4000x3000 into
	 * 1000x1000 has a source aspect of 1.33, above 1, so FIT gives 4000/1000 = 4 and CROP gives
	 * 3000/1000 = 3. BitmapFactory treats any value of 1 or less as 1.
	 */
	public static int calculateInSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {

		if (scalingLogic == ScalingLogic.FIT) {

			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect) {
				return srcWidth / dstWidth;
			}
			else {
				return srcHeight / dstHeight;
			}

		}
		else {

			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect) {
				return srcHeight / dstHeight;
			}
			else {
				return srcWidth / dstWidth;
			}
		}
	}

	/**
	 * For CROP, takes the largest centered region of the source that has the target's aspect
	 * ratio. Example: 400x300 into 100x100 has aspect 1.33, above 1, so the width becomes 300 and
	 * left = 50, giving Rect(50,0,350,300). A relatively taller source is trimmed at top and
	 * bottom instead. FIT uses the whole source.
	 */
	public static Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {

		if (scalingLogic == ScalingLogic.CROP) {

			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect) {
				final int srcRectWidth = (int) (srcHeight * dstAspect);
				final int srcRectTop = 0;
				final int srcRectLeft = (srcWidth - srcRectWidth) / 2;

				return new Rect(srcRectLeft, srcRectTop, srcRectLeft + srcRectWidth, srcRectTop + srcHeight);
			}
			else {
				final int srcRectHeight = (int) (srcWidth / dstAspect);
				final int scrRectLeft = 0;
				final int srcRectTop = (srcHeight - srcRectHeight) / 2;

				return new Rect(scrRectLeft, srcRectTop, scrRectLeft + srcWidth, srcRectTop + srcRectHeight);
			}
		}
		else {

			return new Rect(0, 0, srcWidth, srcHeight);
		}
	}

	/**
	 * FIT keeps the source aspect ratio: it pins the target width when the source is relatively
	 * wider, and the target height otherwise. Example: 400x300 into 200x200 gives
	 * Rect(0,0,200,150). The rectangle always starts at the origin, and its size becomes the
	 * output bitmap's size in createScaledBitmap.
	 */
	public static Rect calculateDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {

		if (scalingLogic == ScalingLogic.FIT) {

			final float srcAspect = (float) srcWidth / (float) srcHeight;
			final float dstAspect = (float) dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect) {
				return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
			}
			else {
				return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
			}

		}
		else {

			return new Rect(0, 0, dstWidth, dstHeight);
		}

	}
	
	/**
	 * Maps the EXIF Orientation tag to degrees: 3 to 180, 6 to 90, 8 to 270. Mirrored values, a
	 * missing tag (default 1), an unreadable file and any exception all give 0.
	 */
	@SuppressLint("NewApi")
	public static int getExifRotation(String path)
	{
		try
		{
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt("Orientation", 1);
			if (orientation == 3)
			{
				return 180;
			}
			if (orientation == 6)
			{
				return 90;
			}
			if (orientation == 8)
			{
				return 270;
			}
		}
		catch (Exception e)
		{
		}
		return 0;
	}
	
	/**
	 * Returns the MediaStore ORIENTATION value only when exactly one row matches the URI. Zero or
	 * several rows give -1. The cursor is closed on both return paths.
	 */
	public static int getImageOrientation(Context context, Uri uri) {
        String[] cols = { MediaStore.Images.Media.ORIENTATION };
        Cursor cursor = context.getContentResolver().query(uri, cols, null, null, null);
        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }

    /**
     * Chooses the scan used by processFileAndScan: RECEIVER sends the broadcast and MEDIA uses
     * MediaScannerConnection.
     */
    public enum ScannerType {
        RECEIVER, MEDIA
    }

    /**
     * Downloads with a callback that never asks to stop and returns Downloader.download's result.
     * A null URL returns false without downloading or scanning. The scan in the finally block runs
     * whether the download succeeded or threw, and a null scannerType skips it.
     */
    public static boolean processFileAndScan(Context c, String fileUrl, ScannerType scannerType) {

		boolean result = false;
		if(fileUrl != null){
			File file = Downloader.getDownloadFile(c);

			try {
				result = Downloader.download(fileUrl, file.getPath(), new Downloader.Callback() {
					
					@Override
					public boolean shouldContinue() {
						return true;
					}
				});
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				if (scannerType == ScannerType.RECEIVER) {
					scanByBroadcast(c, file.getAbsolutePath());
				}
				else if (scannerType == ScannerType.MEDIA) {
					scanByMediaScanner(c, file.getAbsolutePath());
				}
			}
		}
		
		return result;
	}

}
