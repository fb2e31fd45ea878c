/*
 * Shows up to nine image URLs as a grid of square cells, or a single image sized to its bitmap,
 * loaded through Fresco. setUrlList copies the URLs, and refresh or the first onLayout run
 * addImages. addImages rebuilds every child, picks rows, columns and the cell side in
 * calculateLayout, then places each cell by hand in layoutChild. The cell side depends on
 * totalWidth, which only onLayout sets, so nothing is built before the first layout. Clicks go
 * either to a Runnable or to the ImageClickListener, depending on setClickAction.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class NineGridLayout extends ViewGroup {
    /**
     * Unless isShowAll is set, the grid stops at nine cells, and the ninth gets a "+N" overlay
     * when there are more URLs.
     */
    private static final int MAX_DISPLAY_COUNT = 9;
    private static final float DEFAULT_SPACING = 3f;

    private static final String TAG = " NineGridLayout ";

    protected Context context;

    /**
     * Gap in pixels between cells, both across and down, read as an XML dimension.
     */
    private float spacing = DEFAULT_SPACING;
    private float cornerRadius = 0;//设置xml默认的圆角大小

    private int columns;
    private int rows;

    private boolean isShowAll = false;
    /**
     * Stays true until the first onLayout, which builds the grid. Until then setUrlList only
     * stores the URLs.
     */
    private boolean needLayout = true;

    /**
     * The view's own width, set in onLayout and used to work out mGridWidth.
     */
    private int totalWidth;
    /**
     * Side of one square cell in pixels, set by calculateLayout.
     */
    private int mGridWidth;
    /**
     * The view's own copy; setUrlList replaces its contents, not the reference.
     */
    private List<String> urlList = new ArrayList<>();
    private boolean isFullScreen = false;

    private int defaultPicRes = 0;//默认图片

    /**
     * When true, refresh posts addImages to the view's message queue instead of running it at
     * once.
     */
    private boolean isTaskRefresh = false; // 是否用timertask 刷新

    private ImageClickListener clickListener;

    //　点击动作的处理方式，0 - 浏览图片，　1 - 自定义处理。
    private int clickMode;
    /**
     * Run on click only when clickMode is 1.
     */
    private Runnable clickRunnable;

    private boolean isOneOther = true; //只有一张图进行的其他处理吧，比如不用网格，自适应图片大小。

    /**
     * Bumped on each rebuild, so a bitmap callback started for an earlier URL list can see that it
     * is stale.
     */
    private int imagesGeneration = 0;

    public interface ImageClickListener {
        void onImageClick(int position, List<String> urlList);
    }

    public NineGridLayout(Context context) {
        super(context);

        init(context);
    }

    public float getmSpacing() {
        return spacing;
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.NineGridLayout);

        // Attribute names are used exactly as the styleable declares them. Spacing falls back to 3
        // and the placeholder to 0, which means none.
        spacing  = array.getDimension(R.styleable.NineGridLayout_sapcing, DEFAULT_SPACING);
        cornerRadius  = array.getDimension(R.styleable.NineGridLayout_cardCornerRadius, 0);
        defaultPicRes = array.getResourceId(R.styleable.NineGridLayout_defaulepic, 0);
        isFullScreen = array.getBoolean(R.styleable.NineGridLayout_isFullScreen, false);
        isTaskRefresh = array.getBoolean(R.styleable.NineGridLayout_isTaskRefresh, false);
        array.recycle();

        init(context);
    }

    private ImageDraweeView createImageView(final int position, final String url) {
        Log.d(TAG, "createImageView");
        ImageDraweeView draweImg = new ImageDraweeView(this.context);
        draweImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The resized URL and the corner radius are only applied when a radius above 0 is set. The
        // other paths load their image through displayImage or displayOneImage.
        if (cornerRadius > 0) {
            draweImg.setImageUrlResized(url, mGridWidth);
            draweImg.setCornerRadius(cornerRadius);
        }
        draweImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        if (defaultPicRes != 0) {
            draweImg.setPlaceholderImageRes(defaultPicRes);
            draweImg.setFailureImageRes(defaultPicRes);
        }

        draweImg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Mode 1 runs clickRunnable and skips the listener. Any other mode passes the
                // cell's position and the whole URL list to the listener.
                if (clickMode == 1) {
                    if (clickRunnable != null) {
                        clickRunnable.run();
                    }
                } else {
                    dispatchImageClick(position, url, urlList);
                }


                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return draweImg;
    }

    private void displayImage(ImageDraweeView imgView, String url) {
        Log.d(TAG, "displayImage");
        // Requests the URL built for the current cell width, so mGridWidth must be set by
        // calculateLayout first. Passing the old controller lets the view reuse it.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageDraweeView.buildResizeUrl(url, mGridWidth, false)))
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(imgView.getController())
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(false)
                .build();
        imgView.setController(controller);

    }

    private boolean displayOneImage(final ImageDraweeView imgView, final String url, int parentWidth) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageDraweeView.buildResizeUrl(url, parentWidth, false)))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, getContext());
        // The generation is captured now and compared in the callback, which runs on the UI
        // thread. If addImages ran again in between, the result is dropped instead of resizing a
        // view that is no longer shown.
        final int generation = imagesGeneration;

        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // You can use the bitmap in only limited ways
                // No need to do any cleanup.
                if (imgView == null || bitmap == null || generation != imagesGeneration) {
                    return;
                }

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int newWidth;
                int newHeight;

                // In full screen the width is the view's measured width. A landscape bitmap gets
                // 4:3, portrait 3:4, and square 1:1. For example, 1080 wide gives 1080/4*3 = 810
                // high for landscape and 1080/3*4 = 1440 for portrait.
                if(isFullScreen) {
                    if (width > height) {
                        newWidth = getMeasuredWidth();
                        newHeight = newWidth / 4 * 3;
                    } else if (width < height) {
                        newWidth = getMeasuredWidth();
                        newHeight = newWidth / 3 * 4;
                    } else {
                        newWidth = getMeasuredWidth();
                        newHeight = newWidth;
                    }
                }
                else {
                    // Otherwise the width and height come from ImageSizeUtil.getScaledSize, as
                    // elements 0 and 1.
                    int[] sizeVal = ImageSizeUtil.getScaledSize(getContext(), width, height);
                    newWidth = sizeVal[0];
                    newHeight = sizeVal[1];
                }

                // A new controller is built for the same request, so the view shows the image that
                // was just decoded.
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(imgView.getController())
                        .setImageRequest(imageRequest)
                        .setAutoPlayAnimations(false)
                        .build();
                imgView.setController(controller);


                //设置图片大小
                setSingleImageSize(imgView, newWidth, newHeight);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
        Log.d(TAG, "displayOneImage");
        // Returns false, so addImages takes its addView path for the single image.
        return false;
    }


    /**
     * @param position
     * @return int[]{行，列}
     */
    private int[] getPosition(int position) {
        // Scans the grid for the cell whose row*columns+col equals the position. With 3 columns,
        // position 4 gives row 1, column 1. A position outside rows*columns leaves {0, 0}.
        int[] rowCol = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (i * columns + j == position) {
                    rowCol[0] = i;//行
                    rowCol[1] = j;//列
                    break;
                }
            }
        }
        return rowCol;
    }


    //减去全部的分割线的宽度，再除以3作为每个图片的宽度；全屏且为2或4张时，用总宽度的一半减去分隔宽度作为宽度
    private void calculateLayout(int mChildCount) {
        // Up to 3 images use one row. 4 images use 2x2 and 5 or 6 use 2x3. Seven or more use 3
        // columns, with 3 rows, or with every row when isShowAll is set; 11 images then give 11/3
        // = 3 rows plus 1 = 4.
        if (mChildCount <= 3) {
            rows = 1;
            columns = mChildCount;
        } else if (mChildCount <= 6) {
            rows = 2;
            columns = 3;
            if (mChildCount == 4) {
                columns = 2;
            }
        } else {
            columns = 3;
            if (isShowAll) {
                rows = mChildCount / 3;
                int more = mChildCount % 3;
                if (more > 0) {
                    rows++;
                }
            } else {
                rows = 3;
            }
        }

        // With totalWidth 900 and spacing 3, a full-screen 2 or 4 gives 900/2 - 3 = 447. Otherwise
        // each cell is (900 - 6)/3 = 298, with two gaps across three columns.
        if(isFullScreen && (mChildCount == 2 || mChildCount == 4)) {
            mGridWidth =  (int)(totalWidth / 2 - spacing * 1);
        }
        else{
            mGridWidth = (int) ((totalWidth - spacing * 2) / 3);
        }
    }

    private int getTextHeight(float textSize) {

        Paint p=new Paint();

        p.setTextSize(textSize);

        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Line height is descent minus ascent, rounded up.
        return   (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    private int getListSize(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private void init(Context context) {
        // urlList is still empty here, so a new view always starts GONE.
        this.context = context;
        int size = getListSize(urlList);
        if (size == 0) {
            setVisibility(View.GONE);
        }
    }

    private void layoutChild(ImageDraweeView item, int position, final String url, boolean addTextView) {
        int mRowCloumn[] = getPosition(position);
        // Each step is one cell plus one gap. With mGridWidth 298 and spacing 3, cell (1, 1) spans
        // 301 to 599 on both axes.
        int left = (int) ((mGridWidth + spacing) * mRowCloumn[1]);
        int top = (int) ((mGridWidth + spacing) * mRowCloumn[0]);
        int right = left + mGridWidth;
        int bottom = top + mGridWidth;
        item.layout(left, top, right, bottom);
        addView(item);
        if (addTextView) {
            int size = getListSize(urlList);
            if (size > MAX_DISPLAY_COUNT) {
                size = size - MAX_DISPLAY_COUNT;
                TextView textView = new TextView(context);
                textView.setText("+" + String.valueOf(size));
                textView.setTextColor(Color.WHITE);

                // The top padding pushes the "+N" text toward the middle of the cell. It uses the
                // height of a 30-unit font measured by getTextHeight.
                textView.setPadding(0, mGridWidth / 2 - getTextHeight(30f), 0, 0);
                textView.setTextSize(30f);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(Color.BLACK);
                textView.getBackground().setAlpha(120);
                textView.layout(left, top, right, bottom);
                addView(textView);
            }
        }

        displayImage(item, url);
    }

    // 根据行数重新计算高度
    private void updateHeight() {
        // Rows times the cell side, plus one gap between each pair of rows. For example, 3 rows
        // give 298*3 + 3*2 = 900.
        int height = mGridWidth;
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = (int) (height * rows + spacing * (rows - 1));
        this.setLayoutParams(params);
    }

    private void dispatchImageClick(int pos, String url ,List<String> urls) {
        if (clickListener != null) {
            clickListener.onImageClick(pos, urls);
        }
    }

    private void addImages() {
        // Every child is removed and rebuilt on each call, and the generation bump drops pending
        // single-image callbacks.
        removeAllViews();
        imagesGeneration++;

        int size = getListSize(urlList);
        if (size > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        calculateLayout(size);

        // One URL with isOneOther set skips the grid. ImageSizeUtil.getSizeFromUrl gives a first
        // size for the view and its parent until displayOneImage resizes both from the real
        // bitmap.
        if (size == 1 && isOneOther) {
            String url = urlList.get(0);

            ImageDraweeView draweImg = createImageView(0, url);
            int[] urlSize = ImageSizeUtil.getSizeFromUrl(getContext(), url);
            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.height = urlSize[1];
            this.setLayoutParams(params);
            draweImg.layout(0, 0, urlSize[0], urlSize[1]);
            if (displayOneImage(draweImg, url, totalWidth)) {
                layoutChild(draweImg, 0, url, false);
            } else {
                addView(draweImg);
            }
        } else {
            updateHeight();
            for (int i = 0; i < size; i++) {
                final String url = urlList.get(i);
                if (isShowAll) {
                    layoutChild(createImageView(i, url), i, url, false);

                    continue;
                } else {
                    // Without isShowAll, indexes 0 to 7 are laid out plainly. At index 8, more
                    // than nine URLs put the "+N" overlay on that cell and stop the loop. For
                    // example, 12 URLs show eight cells plus one cell marked "+3". With exactly
                    // nine, the ninth cell is plain.
                    if (i < 8) {
                        layoutChild(createImageView(i, url), i, url, false);
                        continue;
                    } else if (size > 9) {
                        layoutChild(createImageView(i, url), i, url, true);

                        break;
                    } else {
                        layoutChild(createImageView(i, url), i, url, false);
                        continue;
                    }
                }
            }
        }
    }

    private void setSingleImageSize(ImageDraweeView imgView, int newWidth, int newHeight) {

        // Sizes the image view and also sets the parent's height to the image height, so the
        // layout fits the single picture.
        imgView.setLayoutParams(new ViewGroup.LayoutParams(newWidth, newHeight));
        imgView.layout(0, 0, newWidth, newHeight);

        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = newHeight;
        this.setLayoutParams(params);

        return;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed by layoutChild at build time, so this only records the width and
        // starts the first build.
        totalWidth = r - l;
        Log.e(TAG, "onLayout mTotalWidth = " + totalWidth);
        if (needLayout) {
            refresh();
            needLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void refresh() {
        if (isTaskRefresh) {
            // TimerTask is a Runnable, so post only queues run() on this view's thread; no Timer
            // is involved.
            this.post(new TimerTask() {
                @Override
                public void run() {
                    addImages();
                }
            });
        } else {
            addImages();
        }
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.clickListener = listener;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setOneOther(boolean isOneOther) {
        this.isOneOther = isOneOther;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setUrlList(List<String> urlList) {
        Log.e(TAG, "setUrlList" + getListSize(urlList));
        // An empty or null list only hides the view; the previous URLs and children stay.
        if (getListSize(urlList) == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            this.urlList.clear();
            this.urlList.addAll(urlList);

            // Before the first layout, the stored list is picked up by onLayout instead.
            if (!needLayout) {
                refresh();
            }
        }
    }

    /**
     * A mode of 1 makes every cell run the Runnable on click, and any other mode uses the
     * listener.
     */
    public void setClickAction(int mode, Runnable runnable) {
        this.clickMode = mode;
        this.clickRunnable = runnable;
    }
}
