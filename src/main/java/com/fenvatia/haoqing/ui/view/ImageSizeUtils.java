/*
 * Picks a display box for an image from its orientation, using the image's pixel size read from
 * the file name in its URL when it is there. parseSizeFromUrl takes the last two dash-separated
 * numbers of the file name. calculateSizeForUrl passes them to calculateSize, or zeros when they
 * are missing, and calculateSize returns one of three fixed dp boxes converted to pixels.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.net.Uri;

import app.date.DensityUtils;
import app.date.StringUtil;

public class ImageSizeUtils {

    /**
     * 根据图片 大小计算显示大小
     */
    public static int[] calculateSize(Context context, int width, int height) {
        int displayWidth;
        int displayHeight;

        // Only which side is longer matters. For example, 1278x1532 is taller than wide and gives
        // 171x228 dp, while equal sides give 228x228 dp, and that includes the 0x0 used when no
        // size is found.
        if (width > height) {
            // 宽
            displayWidth = DensityUtils.dpToPx(context, 228.0F);
            displayHeight = DensityUtils.dpToPx(context, 171.0F);
        } else if (width < height){
            // 高
            displayWidth = DensityUtils.dpToPx(context, 171.0F);
            displayHeight = DensityUtils.dpToPx(context, 228.0F);
        } else {
            // 正方形
            displayWidth = DensityUtils.dpToPx(context, 228.0F);
            displayHeight = DensityUtils.dpToPx(context, 228.0F);
        }
        return new int[] {displayWidth, displayHeight};
    }

    public static int[] calculateSizeForUrl(Context context, String imageUrl){
        int[] imageSize = parseSizeFromUrl(imageUrl);
        int width = 0;
        int height = 0;
        if (imageSize != null && imageSize.length == 2) {
            width = imageSize[0];
            height = imageSize[1];
        }
        return calculateSize(context, width, height);
    }


    /**
     * 从图片链接中解析到图片宽高
     * url=welcomeimg-1278-1532.png
     * 但是不一定都有宽高，没有的情况下要特殊处理，按确定好的默认图片大小
     * @param url 图片链接
     * @return 返回长度为2的数组，第一个为宽，第二个为高
     */
    public static int[] parseSizeFromUrl(String url) {
        // Strings that are not http(s), such as local paths, give null. A null url is not caught
        // here and throws.
        if (!(url.contains("https://") || url.contains("http://"))) {
            return null;
        }

        try {
            Uri uri = Uri.parse(url);
            String fileName = uri.getLastPathSegment();
            if (StringUtil.isNullOrEmpty(fileName)) {
                return null;
            }

            int lastDotIndex = fileName.lastIndexOf(".");
            if (lastDotIndex < 0) {
                return null;
            }

            String justFileName = fileName.substring(0, lastDotIndex);
            if (StringUtil.isNullOrEmpty(justFileName)) {
                return null;
            }

            // For welcomeimg-1278-1532 the last part is the height (1532) and the part before it
            // is the width (1278). Parts that are not numbers throw, the exception is swallowed
            // and null is returned, and the same happens for zero or negative sizes.
            String[] split = justFileName.split("-");
            if (split != null && split.length >= 2) {
                int height = Integer.valueOf(split[split.length - 1]);
                int width = Integer.valueOf(split[split.length - 2]);
                if (height > 0 && width > 0) {
                    return new int[]{width, height};
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

}
