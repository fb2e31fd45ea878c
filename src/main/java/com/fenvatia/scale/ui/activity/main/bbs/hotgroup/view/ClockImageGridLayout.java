/*
 * Lays out card images as child image views in square cells. Bind, insert and append calls update
 * the stored card list and run refreshViews; removeCard runs it only in some cases. refreshViews
 * caps the count under a row limit, computes rows, grows or trims the children to match, and gives
 * each child a click handler and a one-shot pre-draw image load. onMeasure derives the small and
 * large cell sizes from the width, and onLayout places the children. Full mode uses three equal
 * columns, while compact mode puts two large squares on the first row and three small columns
 * below. Clicks reach the registered listener and, when reporting is on, a click report.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;

import com.fenvatia.scale.common.AppLog;
import display.DensityUtil;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.datareport.DataReportManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.CardListSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 打卡图片列表
 */
@SuppressWarnings("ALL")
public class ClockImageGridLayout extends RelativeLayout {

    /**
     * Compact shows two large images on the first row and three small ones per row after it; full
     * shows three equal images per row.
     */
    public static final int DISPLAY_TYPE_COMPACT = 0;
    public static final int DISPLAY_TYPE_FULL = 1;

    @IntDef({DISPLAY_TYPE_COMPACT, DISPLAY_TYPE_FULL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayType {

    }

    /**
     * 6dp Gap to children
     */
    private int gap = DensityUtil.dip2px(getContext(), 12.f / 2);
    /**
     * 数据源
     */
    private ArrayList<Card> imageList;
    /**
     * 每个ITEM的宽度
     */
    private int imageWidth;
    /**
     * Side in pixels of the two first-row squares in compact mode, half the width minus one gap.
     */
    private int largeImageSize;

    /**
     * Set by computeGridSize and read by onMeasure for the height.
     */
    private int rowCount;
    private int columnCount;
    /**
     * Row caps that computeGridSize applies only when limitMaxRow is set.
     */
    private final int compactMaxRows = 4;
    private final int fullMaxRows = 2;
    private final int compactColumns = 2;
    private final int fullColumns = 3;

    /**
     * Offset added to each card's 1-based position, so a grid that continues a longer list numbers
     * its cards from startIndex + 1.
     */
    private int startIndex;

    private int displayType = DISPLAY_TYPE_FULL;

    // 标记是否最多显示X行
    private boolean limitMaxRow = false;

    /**
     * Number of cards actually shown: the list size, capped by refreshViews under a row limit.
     */
    private int imageCount = 0;

    /**
     * Passed to the click report along with the card's position and id.
     */
    private int sourceType = 0;
    private boolean reportEnabled = true;

    public ClockImageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<Card> getImageSource() {
        return imageList;
    }

    /**
     * Positions come from getGridPosition and sizes from the last onMeasure; children are placed
     * at offsets from this view's own top-left corner.
     */
    @Override
    protected void onLayout(boolean isChanged, int i, int i1, int i2, int i3) {

        ViewGroup grid = this;
        int childCount = grid.getChildCount();

        for (int j = 0; j < childCount; j++) {

            View childView = grid.getChildAt(j);
            // index[0] is the 1-based row and index[1] the 1-based column.
            int[] index = getGridPosition(j);

            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;

            if (displayType != DISPLAY_TYPE_FULL) {
                // 第一行
                if (index[0] == 1) {
                    left = (index[1] - 1) * (largeImageSize + gap);
                    top = 0;

                    right = left + largeImageSize;
                    bottom = largeImageSize;
                } else {
                    left = (index[1] - 1) * imageWidth + (index[1] - 1) * gap;
                    // Rows from 2 onward sit below the large first row: row 2 starts at
                    // largeImageSize + gap, and each later row is one imageWidth + gap further
                    // down.
                    top = (index[0] - 2) * imageWidth + (index[0] - 1) * gap + largeImageSize;

                    right = left + imageWidth;
                    bottom = top + imageWidth;
                }

            } else {
                // Example with imageWidth 348 and gap 18: row 2, column 3 gives left 696 + 36 =
                // 732 and top 348 + 18 = 366.
                left = (index[1] - 1) * imageWidth + (index[1] - 1) * gap;
                top = (index[0] - 1) * imageWidth + (index[0] - 1) * gap;

                right = left + imageWidth;
                bottom = top + imageWidth;
            }

            childView.layout(left, top, right, bottom);


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // Three small cells plus two gaps, or two large cells plus one gap, fill the width. With
        // width 1080 and gap 18, imageWidth is 348 and largeImageSize is 531 (integer division).
        imageWidth = (width - gap * 2) / 3;
        largeImageSize = (width - gap) / 2;

        // The height reflects rowCount and imageCount from the last refreshViews.
        int height = 0;

        if (displayType == DISPLAY_TYPE_FULL) {
            height = imageWidth * rowCount + (rowCount - 1) * gap;

        } else {
            // With more than two images, compact adds the small rows under the large row. For
            // example, five images give rowCount 2 and a height of 531 + 348 + 18 = 897.
            if (imageCount > 2) {
                height = largeImageSize + (rowCount - 1) * imageWidth + (rowCount - 1) * gap;

            } else {
                height = largeImageSize;
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Only stored; refreshViews and layout read it later, so the display type and row limit must
     * be set before binding data.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Takes pixels and replaces the 6dp default; it takes effect at the next measure.
     */
    public void setGAP(int gap) {
        this.gap = gap;
    }

    /**
     * Takes the source's list and start index, keeping the previous sourceType, report flag and
     * page tag.
     */
    public void setImageSource(CardListSource source) {
        this.imageList = (ArrayList<Card>) source.getCardList();
        this.startIndex = source.getStartIndex();

        // 设置图片源并且刷新
        refreshViews();
    }

    public void setImageWidthWatermark(boolean watermark) {
        this.imageWidthWatermark = watermark;
    }

    public void setLimitMaxRow(boolean limitMaxRow) {
        this.limitMaxRow = limitMaxRow;
    }

    /**
     * Compact: more than two cards give count / 3 + 1 rows (five cards give 2), and two or fewer
     * give one row. Full: count / 3 rounded up (seven cards give 3). A row limit then caps the
     * result at 4 or 2.
     */
    private void computeGridSize(int count) {

        if (displayType == DISPLAY_TYPE_COMPACT) {
            if (count > compactColumns) {
                this.rowCount = count / 3 + 1;
                this.columnCount = 3;
            } else {
                this.rowCount = 1;
                this.columnCount = compactColumns;
            }

            if (limitMaxRow && this.rowCount > compactMaxRows) {
                this.rowCount = compactMaxRows;
            }
        } else {
            if (count <= fullColumns) {
                this.rowCount = 1;
                this.columnCount = fullColumns;

            } else {
                this.rowCount = count / fullColumns;
                if (count % fullColumns != 0) {
                    this.rowCount++;
                }
                this.columnCount = fullColumns;
            }

            if (limitMaxRow && this.rowCount > fullMaxRows) {
                this.rowCount = fullMaxRows;
            }
        }
    }

    /**
     * Maps a child index to a 1-based {row, column}. In full mode, index 3 maps to {2, 1} and
     * index 5 to {2, 3}. In compact mode, indices 0 and 1 fill row 1, then index 2 maps to {2, 1},
     * index 4 to {2, 3} and index 5 to {3, 1}.
     */
    private int[] getGridPosition(int index) {
        int position[] = new int[2];

        if (displayType == DISPLAY_TYPE_FULL) {

            if (index > 2) {
                // 当前数对应的列数
                position[1] = (index + 1) % 3 == 0 ? 3 : (index + 1) % 3;
                position[0] = (index + 1 - position[1]) / 3 + 1;

            } else {
                position[0] = 1;
                position[1] = index + + 1;
            }
        } else {
            if (index > 1) {
                position[0] = (index + 1) / 3 + 1;
                position[1] = (index + 1) % 3 + 1 == 0 ? 3 : (index + 1) % 3 + 1;
            } else {
                position[0] = 1;
                position[1] = index + + 1;
            }
        }

        return position;
    }

    /**
     * New children start with no bitmap and crop to fill their square cell.
     */
    private CustomClockImageView createImageView() {
        CustomClockImageView imageView = new CustomClockImageView(getContext());
        imageView.setImageBitmap(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * When true, image loads go through the watermark postprocessor; when false, they load
     * plainly.
     */
    private boolean imageWidthWatermark = true;
    /**
     * Source tag handed to each image load; only bindImageDataWithTag sets it.
     */
    private String pageTag = "";

    public boolean isImageWidthWatermark() {
        return imageWidthWatermark;
    }

    public boolean isLimitMaxRow() {
        return limitMaxRow;
    }

    /**
     * Edits the stored list in place and rebuilds the children, so a list must already be bound;
     * every later card shifts one position.
     */
    public void insertCardFirst(Card card) {
        imageList.add(0, card);
        refreshViews();

    }

    /**
     * A null or empty list returns at once and leaves the existing children as they were.
     */
    private void refreshViews() {
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        ViewGroup grid = this;
        int currentViewCount = grid.getChildCount();
        this.imageCount = imageList.size();

        // Under a row limit, compact shows at most two cards and full at most three, whatever the
        // list size.
        if (limitMaxRow) {
            if (displayType == DISPLAY_TYPE_COMPACT) {
                if (imageCount > 2) {
                    imageCount = 2;
                }
            } else {
                if (imageCount > 3) {
                    imageCount = 3;
                }
            }
        }

        // 计算view的行列数，根据imageCount
        computeGridSize(imageCount);

        // Children are added or removed only at the end, so existing views are reused and rebound
        // rather than recreated.
        if (imageCount > currentViewCount) {
            // count add view
            for (int j = 0; j < imageCount - currentViewCount; j++) {
                CustomClockImageView imageView = createImageView();
                grid.addView(imageView, generateDefaultLayoutParams());
            }
        } else if (imageCount < currentViewCount) {
            // remove view
            int removeNum = currentViewCount - imageCount;
            grid.removeViews(currentViewCount - removeNum, removeNum);
        }

        // set data
        int childCount = grid.getChildCount();
        for (int i = 0; i < childCount; i++) {

            CustomClockImageView childView = (CustomClockImageView) grid.getChildAt(i);

            // Child i always shows list item i; a null card stops binding there, leaving later
            // children with their previous listeners.
            final Card card = imageList.get(i);

            if (card == null) {
                return;
            }

            // Positions are 1-based and offset by startIndex, so startIndex 10 gives the first
            // child position 11; the click report reads this value.
            card.setPosition(startIndex + i + 1);

            // Replaces any earlier listener on this child. The report is sent only when a listener
            // is set and reporting is enabled.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(v, card);

                        if (reportEnabled) {
                            sendActionData(card);
                        }

                    }
                }
            });

            final int position = i;

            // The load waits for the child's first pre-draw, which comes after measure, so
            // imageWidth and largeImageSize are known by then.
            childView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // Removing the listener first makes the load run once per refresh instead of
                    // on every frame.
                    childView.getViewTreeObserver().removeOnPreDrawListener(this);

                    if (displayType == DISPLAY_TYPE_COMPACT) {
                        // The first two compact children load at the large size; all other
                        // children load at the small size.
                        if (position <= 1) {
                            childView.loadImageWithCard(card.getCardImgUrl(),
                                    imageWidthWatermark, card.getCardDays(), false, 0.f, largeImageSize, card, pageTag);
                        } else {
                            childView.loadImageWithCard(card.getCardImgUrl(),
                                    imageWidthWatermark, card.getCardDays(), false, 0.f, imageWidth, card, pageTag);
                        }

                    } else {
                        childView.loadImageWithCard(card.getCardImgUrl(),
                                imageWidthWatermark, card.getCardDays(), false, 0.f, imageWidth, card, pageTag);
                    }

                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

        }
    }

    /**
     * Like setImageSource, but also sets sourceType for click reports; reportEnabled and pageTag
     * keep their earlier values.
     */
    public void bindImageSource(CardListSource source, int sourceType) {
        this.imageList = (ArrayList<Card>) source.getCardList();
        this.sourceType = sourceType;
        this.startIndex = source.getStartIndex();

        AppLog.AppLogger.log("jdoe", "startindex:" + startIndex);
        // 设置图片源并且刷新
        refreshViews();
    }

    /**
     * Stores the given list object itself, so later insert, append and remove calls change the
     * caller's list too.
     */
    public void bindImageDataWithTag(int startIndex, int sourceType, ArrayList<Card> images, boolean reportEnabled, String tag) {
        this.imageList = images;
        this.sourceType = sourceType;
        this.startIndex = startIndex;
        this.reportEnabled = reportEnabled;
        this.pageTag = tag;
        // 设置图片源并且刷新
        refreshViews();
    }

    /**
     * Same as bindImageDataWithTag, but leaves pageTag unchanged.
     */
    public void bindImageData(int startIndex, int sourceType, ArrayList<Card> images, boolean reportEnabled) {
        this.imageList = images;
        this.sourceType = sourceType;
        this.startIndex = startIndex;
        this.reportEnabled = reportEnabled;
        // 设置图片源并且刷新
        refreshViews();
    }

    /**
     * Adds to the end of the stored list. Under a row limit, once the cap is reached the visible
     * children keep showing the same cards.
     */
    public void appendCards(ArrayList<Card> imageList2) {
        imageList.addAll(imageList2);
        refreshViews();
    }

    /**
     * Only the first card with a matching id is removed, and an unknown id changes nothing.
     * Without a row limit children are always rebuilt. With one, they are rebuilt only when the
     * removed index was at most 2 (compact) or 3 (full).
     */
    public void removeCard(Card card) {
        // first find the index from the imagesource
        int index = -1;

        for (Card image : imageList) {
            if (card.getCardId() == image.getCardId()) {
                index = imageList.indexOf(image);
                break;
            }
        }

        if (index == -1) {
            return;
        }

        // Removal happens before the refresh, so later cards shift one index left and receive new
        // positions.
        imageList.remove(index);

        if (displayType == DISPLAY_TYPE_COMPACT) {
            if (!limitMaxRow || index <= 2) {
                refreshViews();
            }
        } else {
            if (!limitMaxRow || index <= 3) {
                refreshViews();
            }
        }
    }

    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(View v, Card image);
    }

    /**
     * Reports the card's 1-based position as set during refreshViews.
     */
    private void sendActionData(Card image) {
        DataReportManager.reportCardClick(sourceType, image.getPosition(), image.getCardId());
    }
}
