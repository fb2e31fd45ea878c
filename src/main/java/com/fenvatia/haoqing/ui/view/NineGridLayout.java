/*
 * Shows a list of remote images as square cells in a row-major grid, loaded through the Fresco
 * pipeline, and reports taps to a listener or a runnable. setUrlList copies the addresses, and
 * layoutChildren rebuilds the whole grid. computeGridLayout picks the rows, columns and cell size
 * from totalWidth, children are placed by direct layout() calls, and the container height is set
 * through its LayoutParams. The cell size needs the real width, so the first build waits for the
 * first onLayout. A lone image gets its own aspect-fitted size instead of a cell.
 */
package com.fenvatia.haoqing.ui.view;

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
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 描述：九宫格
 */
public class NineGridLayout extends ViewGroup {

    public static final String TAG = " NineGridLayout ";

    /**
     * In raw pixels; the XML constructor reads its own default in the same unit.
     */
    public static final float DEFAULT_SPACING = 3f;

    /**
     * Without isShowAll, at most this many cells are built, and the last one gets a "+N" overlay
     * when more addresses exist.
     */
    public static final int MAX_SHOW_COUNT = 9;
    public Context context;
    public float spacing = DEFAULT_SPACING; // 图片之间间距
    public float cornerRadius = 0f;
    public int columnCount; // 每行列数 动态计算
    public int rowCount; // 行数 动态计算
    public int totalWidth; // 宫格总宽度
    public int imageSize; // 内部图片的尺寸
    public boolean isShowAll = false; // 是否显示全部图片
    public boolean firstLayout = true; // 是否为第一次layout
    public int defaultPicRes;

    public List<String> urlList = new ArrayList<>(); // 实际的图片地址
    public boolean isFullScreen = false; // 九佛格显示模式 true：全屏显示 false: 正常显示
    public boolean isTaskRefresh = false; // 如果为true 对子View的布局就是通过post任务去执行
    // 单张图片处理模式 true：默认标准显示,自适应 false：按固定大小显示（其余显示按照standard模式）

    public boolean singleImageAdaptive = true;

    /** 图片点击监听 */
    public OnImageClickListener clickListener;

    // 为1时点击执行clickRunnable，否则回调图片点击监听
    public int clickMode;

    public Runnable clickRunnable; // clickMode为1时生效

    /**
     * Raised by every layoutChildren call. A single-image fetch that finishes after a rebuild sees
     * a different value and drops its result.
     */
    private int imagesGeneration = 0;

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Every attribute read here is set before init, so an XML instance has its spacing and
        // flags before its first layout.
        spacing = attributes.getDimension(R.styleable.NineGridLayout_sapcing, 3f);
        cornerRadius = attributes.getDimension(R.styleable.NineGridLayout_cardCornerRadius, 0f);
        defaultPicRes = attributes.getResourceId(R.styleable.NineGridLayout_defaulepic, 0);
        isFullScreen =  attributes.getBoolean(R.styleable.NineGridLayout_isFullScreen, false);
        isTaskRefresh =  attributes.getBoolean(R.styleable.NineGridLayout_isTaskRefresh, false);
        attributes.recycle();
        init(context);
    }
    public float getmSpacing() {
        return spacing;
    }
    public final void init(Context context) {
        this.context = context;
        // urlList is still empty while a constructor runs, so the view starts hidden until
        // setUrlList brings addresses.
        if(listSize(urlList)==0){
            setVisibility(GONE);
        }
    }

    /**
     * Records the width that computeGridLayout divides into cells. Only the first pass triggers a
     * build; after that, setUrlList rebuilds directly. Children are not repositioned here: their
     * bounds come from the layout() calls made when they were added.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        totalWidth = r-l;
        Log.e(TAG, "onLayout mTotalWidth = " + totalWidth);
        if(firstLayout)
        {
            scheduleLayout();
            firstLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 生成ImageView容器 */
    public final ImageDraweeView createImageView(final int pos, final String url) {
        // pos and url are captured by the click listener, so each cell reports its own index.
        Log.d(TAG, "createImageView");
        ImageDraweeView iv;

        iv = new ImageDraweeView(context);

        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Only rounded cells start a load here; every cell also gets a controller later from
        // displayImage or loadOneImage.
        if (cornerRadius > 0) {
            iv.loadImageResized(url, imageSize);
            // 设置圆角半径
            iv.setCornerRadius(cornerRadius);
        }
        iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        if(defaultPicRes != 0)
        {
            iv.setPlaceholderRes(defaultPicRes);
            iv.setFailureImageRes(defaultPicRes);
        }
        iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Mode 1 replaces the image callback entirely; any other value calls
                            // the listener with the index and the layout's list.
                            if (clickMode == 1) {
                                if (clickRunnable != null) {
                                    clickRunnable.run();
                                }
                            } else {
                                notifyImageClick(pos, url, urlList);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
        });

        return iv;
    }

    /**
     * 显示图片
     * @param iv
     * @param url
     */
    public final void displayImage(ImageDraweeView iv, String url) {
        Log.d(TAG, "displayImage");
        // The request asks for a copy sized to the current cell width. The old controller is
        // passed on so Fresco can reuse it for the same view.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(ImageDraweeView.appendResizeParams(url, imageSize, false))).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(iv.getController())
                .setImageRequest(request)
                .setAutoPlayAnimations(false)
                .build();
        iv.setController(controller);
    }

    /**
     * Fetches the decoded bitmap only to learn its shape, then points the view at the same request
     * and resizes both the view and this layout. It returns false, so layoutChildren adds the view
     * itself.
     */
    public final boolean loadOneImage(final ImageDraweeView  view, String  url , int maxWidth){

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(
                        ImageDraweeView.appendResizeParams(url, maxWidth, false)))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, getContext());
        // Snapshot for the staleness check in the callback below.
        final int generation = imagesGeneration;

        // Results are delivered on the UI thread, so the view and layout params can be changed
        // directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (view == null || bitmap == null || generation != imagesGeneration) {
                    return;
                }
                int finalHeight = 0;
                int finalWidth = 0;
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                if(NineGridLayout.this.isFullScreen)
                {
                    // Divides before multiplying. With a measured width of 1080, landscape gives
                    // 1080/4*3 = 810, portrait gives 1080/3*4 = 1440, and a square stays 1080.
                    if(width > height )
                     {
                        finalWidth = getMeasuredWidth();
                        finalHeight =   finalWidth/4 *3;
                    }
                    else if(width < height)
                    {
                        finalWidth = getMeasuredWidth();
                        finalHeight =   finalWidth/3 *4;
                    }
                    else {
                        finalHeight = finalWidth = getMeasuredWidth();
                    }
                } else {
                    // Outside full-screen mode, the size comes from ImageSizeUtils using the
                    // bitmap's pixel dimensions.
                    int [] size = ImageSizeUtils.calculateSize(NineGridLayout.this.getContext(),
                                width,height);
                    finalWidth = size[0];
                    finalHeight = size[1];
                }
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setOldController(view.getController())
                        .setImageRequest(request)
                        .setAutoPlayAnimations(false)
                        .build();
                view.setController(controller);
                applyBitmapSize(view, finalWidth, finalHeight);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {

            }

        }, UiThreadImmediateExecutorService.getInstance());

        Log.d(TAG, "displayOneImage");
        return false;
    }

    /**
     * 单张图片时适配大小
     * @param iv
     * @param imgWidth
     * @param imgHeight
     */
    public final void applyBitmapSize(final ImageDraweeView iv, int imgWidth, int imgHeight) {
        // Sizes and places the child at the origin, then makes this layout exactly as tall as the
        // image.
        iv.setLayoutParams(new LayoutParams(imgWidth, imgHeight));
        iv.layout(0, 0, imgWidth, imgHeight);
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = imgHeight;
        setLayoutParams(lp);
    }



    /** 根据View的位置获取该View的位置  该View如果是单图就在布局的第0 顺序上*/
    public final int[] getGridPosition(int index) {
        // Row-major lookup. With 3 columns, index 5 gives row 1, column 2. An index outside
        // rowCount*columnCount falls back to row 0, column 0.
        int row = 0, column = 0;
        for (int m = 0; m < rowCount; m++) {
            for (int n = 0; n < columnCount; n++) {
                if ((m * columnCount + n) == index) {
                    row = m;
                    column = n;
                    break;
                }
            }
        }
        return new int[] {
                row, column
        };
    }
    /** 计算尺寸 */
    public final void computeGridLayout(int count) {
        // 计算行列数
        if (count <= 3) {
            // One to three images fill a single row. Four make a 2x2 block, five or six use 2 rows
            // of 3, and more use 3 columns with ceil(count/3) rows when showing all, or 3 rows
            // otherwise.
            rowCount = 1;
            columnCount = count;
        } else if (count <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (count == 4) {
                columnCount = 2;
            }
        } else {
            columnCount = 3;
            if (isShowAll) {
                rowCount = count / 3;
                if (count % 3 > 0)
                    rowCount++;
            } else {
                rowCount = 3;
            }
        }
        // The cell size is always a third of the width minus two gaps, except for two or four
        // images in full-screen mode. For example, width 1000 and spacing 3 give (1000-6)/3 = 331,
        // or 500-3 = 497 in that case.
        if(isFullScreen && (count == 2 || count == 4)) {
            imageSize = (int) ((totalWidth / 2) - (spacing * 1));
        }else {
            imageSize = (int) ((totalWidth - (spacing * 2)) / 3);
        }


    }
    /**
     * 基于文本内容的高度
     * @param fontSize 测量字体的大小
     * @return int
     */
    public final int measureTextHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }


    public final int listSize(List<String> pathList){
        // Treats null and empty alike and returns 0.
        if(pathList!=null && pathList.size()!=0)
            return pathList.size();
        else {
            return 0;
        }
    }
    /** 将图片放到九宫格中对应的位置 */
    public final void addImageToGrid(ImageDraweeView iv, final int pos, final String str, boolean isShowNumTextView) {
        // The cell offset is column or row times (cell + gap). With cell 331 and gap 3, column 2
        // starts at x = 668.
        int width = imageSize;
        int height = imageSize;

        int[] position = getGridPosition(pos);
        int left = (int)((imageSize + spacing) * position[1]);
        int top = (int)((imageSize + spacing) * position[0]);
        int right = left + width;
        int bottom = top + height;
        iv.layout(left, top, right, bottom);
        addView(iv);

        if(isShowNumTextView) {
            int countNum =  listSize(urlList);
            // 超过9张图展示点什么标识
            if(countNum - 9 > 0) {
                TextView numText = new TextView(context);
                numText.setText("+"+String.valueOf(countNum - 9));
                numText.setTextColor(Color.WHITE);
                numText.setPadding(0, imageSize/2 - measureTextHeight(30), 0, 0);
                numText.setTextSize(30);
                numText.setGravity(Gravity.CENTER);
                numText.setBackgroundColor(Color.BLACK);
                numText.getBackground().setAlpha(120);
                numText.layout(left, top, right, bottom);
                addView(numText);
            }
        }
        // Loading starts only after the view is placed and attached.
        displayImage(iv, str);
    }

    /** 更改layout的高度 */
    public final void updateLayoutHeight() {
        int height = imageSize;
        // 根据行数确定容器高度
        ViewGroup.LayoutParams params = getLayoutParams();
        // Rows of cells plus the gaps between them. Three rows of 331 with gap 3 give 999.
        params.height = (int) ((height*rowCount) + (spacing*(rowCount-1)));
        setLayoutParams(params);
    }

    /**
     * 应该在UI 线程同步 添加子View到父布局
     */
    public final void layoutChildren() {
        // Old children are dropped first, and the generation is bumped so late single-image
        // results are ignored.
        removeAllViews();
        imagesGeneration++;
       int count = listSize(urlList);

        if(count > 0)
            setVisibility(VISIBLE);
        else {
            setVisibility(GONE);
        }
        computeGridLayout(count);

        // A single image with adaptive mode on skips the grid. The height is first estimated from
        // the address, then corrected by loadOneImage once the bitmap arrives.
        if(count == 1 && singleImageAdaptive) {

            String sizeImg = urlList.get(0);
            ImageDraweeView iv;

            iv = createImageView(0, sizeImg);
            int[] imgWH  =   ImageSizeUtils.calculateSizeForUrl(getContext(),sizeImg);
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = imgWH[1];
            setLayoutParams(lp);
            iv.layout(0, 0, imgWH[0],imgWH[1]);
            if(loadOneImage(iv,sizeImg, totalWidth)) {
                addImageToGrid(iv, 0, sizeImg, false);
            }else {
                addView(iv);
            }
            return;
        }
        updateLayoutHeight();

        for (int i = 0; i < count; i++) {
            String sizeImg = urlList.get(i);

            ImageDraweeView iv = null;
            if (!isShowAll) // 只显示9张图
            {
                // Indices 0 to 7 always get plain cells. The ninth is decided below.
                if (i < MAX_SHOW_COUNT - 1) {
                    iv = createImageView(i , sizeImg);
                    addImageToGrid(iv, i ,sizeImg, false);
                } else {
                    // More than nine addresses: the ninth cell carries the "+N" overlay and the
                    // loop stops, so the rest are never built.
                    if (count > MAX_SHOW_COUNT) {
                        iv = createImageView(i, sizeImg);
                        addImageToGrid(iv, i , sizeImg, true);
                        break;
                    } else {  // 显示9张以内的图
                        iv = createImageView(i, sizeImg);
                        addImageToGrid(iv, i , sizeImg, false);
                    }
                }
            } else { // 显示全部
                iv = createImageView(i, sizeImg);
                addImageToGrid(iv, i , sizeImg, false);
            }
        }
    }

    public void scheduleLayout() {
        if(isTaskRefresh) {
            // Posting defers the rebuild to a later pass of the main thread's message queue; the
            // TimerTask serves only as a Runnable here.
            this.post(new TimerTask() {
                @Override
                public void run() {
                    layoutChildren();
                }
            });
        }else {
            layoutChildren();
        }
    }

    public final void notifyImageClick(int position, String url, List<String> urlList) {
        if (clickListener != null)
            clickListener.onImageClick(position, urlList);
    }

    public void setImageClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }
    public void setOneOther(boolean isOneOther) {
        this.singleImageAdaptive = isOneOther;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }


    public void setTotalWidth(int width) {
        this.totalWidth = width;
    }

    public void setUrlList(List<String> urlList) {

        // An empty or null list only hides the view and returns; urlList keeps its previous
        // entries.
        Log.e(TAG, "setUrlList"+ listSize(urlList));
        if(listSize(urlList) ==0)
        {
            setVisibility(GONE);
            return;
        }else
        {
            setVisibility(VISIBLE);
        }

        // The caller's list is copied, so later changes to it do not reach the grid.
        this.urlList.clear();
        this.urlList.addAll(urlList);
        // Before the first layout the width is unknown, so the build is left to onLayout.
        if(!firstLayout) {
            scheduleLayout();
        }
    }

    public interface OnImageClickListener {
        /**
         *
         * @param position 序号
         * @param urlList 地址
         */
        void onImageClick(int position, List<String> urlList);
    }
    /**
     * Type 1 sends every tap to the runnable; any other value restores the image click listener.
     */
    public void setClickAction(int type, Runnable runnable) {
        clickMode = type;
        clickRunnable = runnable;
    }
}
