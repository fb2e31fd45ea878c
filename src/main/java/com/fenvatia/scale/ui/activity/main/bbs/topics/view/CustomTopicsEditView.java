/*
 * Builds a post editor as a vertical stack of text boxes (TopicsEditText) and image views
 * (TopicsImageView) inside one LinearLayout. Each text box records its caret in a TopicsSplitBean.
 * When an image is picked, imageListener asks findSplitBean for the active record and inserts the
 * image after that box, plus a box for the remaining text; with no record it appends the image and
 * a trailing empty box. The delete key removes empty boxes or the image before a box.
 * startCollecting walks the children in order to build plain text or a ';'-separated draft string,
 * using ImageCollector to wait for unfinished uploads, and setDraftContent rebuilds the stack from
 * such a draft string.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import display.DensityUtil;
import logging.Logger;
import com.fenvatia.scale.lib.util.DisplayUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.appImage.ImageSelectListener;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.topics.EnumTextSelectionType;
import com.fenvatia.scale.ui.view.ImageDraweeView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTopicsEditView extends LinearLayout {

    private static final String TAG = "CustomTopicsEditView";

    /**
     * Number of images in the last collectContent pass that had no content yet, either still
     * uploading or failed and restarted; while above zero no callback fires and startCollecting
     * leaves the collector armed.
     */
    private int pendingImageCount = 0;

    // 图片收集器
    private ImageCollector collector = new ImageCollector();
    /**
     * Receiver of collected content; collectContent calls it directly, so startCollecting must set
     * it before any pass runs.
     */
    private ContentCallback callback;

    // 文本框可用高度
    private int availableHeight = 0;

    /**
     * Used as a flag inside collectContent: 0 until the first image child is met, then 1, so only
     * that first image's net path tag is stored.
     */
    private int firstImageCount = 0;

    /**
     * Net path tag of the first image in the last pass. It is null for images created without a
     * net path, and it is null when no image is present.
     */
    private String firstImageUrl;

    public CustomTopicsEditView(Context context) {
        this(context, null);
    }

    public CustomTopicsEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomTopicsEditView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // The measurement runs 700 ms later through ActivityStack, after layout, so
        // getLocationOnScreen returns a real position. The first box then spans from the view's
        // top to 100 dp above the screen bottom. Example: screen 1920 px, view top 400 px, and 100
        // dp converting to 300 px gives 1920 - 400 - 300 = 1220 px.
        availableHeight = 0;
        ActivityStack.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                int[] location = new int[2];
                CustomTopicsEditView.this.getLocationOnScreen(location);
                int y = location[1];

                int windowHeight = DisplayUtils.getScreenHeight(context);
                availableHeight = windowHeight - y - DensityUtil.dpToPx(getContext(), 100);

                ensureEditText();
            }
        }, 700);
    }


    /**
     * Adds the first fixed-height box only if nothing was added during the delay, so a draft
     * restored earlier keeps its own boxes; xml=true makes bind keep the inflated text and hint.
     */
    private void ensureEditText() {
        if (this.getChildCount() == 0) {
            this.addFixedHeightEditText(availableHeight, true, null);
        }
    }


    /**
     * Called by a box right after it records its caret; every other box loses its record and its
     * focusability, so findSplitBean, which takes the first box with a record, finds the box used
     * last.
     */
    public void clearOtherSelections(TopicsEditText origin) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = this.getChildAt(i);
            if (v instanceof TopicsEditText) {

                TopicsEditText editText = (TopicsEditText) v;
                if (origin != editText) {

                    editText.clearSelection();

                }

            }
        }
    }

    /**
     * 添加EditText
     *
     * @param content
     * @return
     */
    public EditText addEditText(float specHeight, boolean xml, String content) {

        EditText editText = null;

        // Height wraps the text; specHeight is passed on but ignored because specHeightAvailable
        // is false.
        editText = insertEditText(specHeight, xml, content, -1, false);

        return editText;
    }

    /**
     * Appends a box exactly specHeight pixels tall; ensureEditText uses this for the initial box
     * sized by availableHeight.
     */
    public EditText addFixedHeightEditText(float specHeight, boolean xml, String content) {

        EditText editText = null;
        editText = insertEditText(specHeight, xml, content, -1, true);

        return editText;
    }


    /**
     * Inflates a box, binds it to this view, wires delete handling and inserts it at index, or at
     * the end when index is -1. With xml=false, bind clears the inflated text and hint before
     * content is set. After insertion getFirstCollectInfo records the caret without requesting
     * focus, which makes the new box the one findSplitBean will pick.
     */
    public EditText insertEditText(float specHeight, boolean xml, String content, int index, boolean specHeightAvailable) {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final TopicsEditText editText = (TopicsEditText)
                inflater.inflate(R.layout.view_topics_edittextlayout, null, false);

        editText.bind(this, xml);

        editText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down of delete is handled, and the method returns false so the box
                // still deletes a character itself.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int index = indexOfChild(v);
                    // In the first box an empty delete only resets the hint: the prompt comes back
                    // when the box is the sole child and stays blank when other children follow
                    // it.
                    if (index == 0) {

                        EditText et = (EditText) v;
                        if (et.getText().length() == 0) {
                            if (index + 1 != getChildCount()) {
                                et.setText("");
                                et.setHint("");
                            } else {
                                et.setText("");
                                et.setHint(getContext().getString(
                                        R.string.please_input_content));
                            }
                        }
                    } else if (index > 0) {
                        // In a later box that is empty, focus moves to the end of the text box
                        // before it and this box is removed; if an image precedes it, that image
                        // is released and removed instead and this box stays.
                        TopicsEditText et = (TopicsEditText) v;

                        if (et.getText().length() == 0) {

                            // 删除多余的EditText
                            int previousIndex = index - 1;
                            if (previousIndex < 0) {
                                previousIndex = 0;
                            }
                            View preView = getChildAt(previousIndex);
                            if (preView instanceof EditText) {
                                EditText previousEditText = (EditText) preView;

                                previousEditText.setFocusable(true);
                                previousEditText.setFocusableInTouchMode(true);
                                previousEditText.requestFocus();
                                previousEditText.requestFocusFromTouch();
                                previousEditText.setSelection(previousEditText.getText().length());

                                et.setVisibility(GONE);
                                removeView(et);

                            } else if (preView instanceof TopicsImageView) {

                                TopicsImageView imageView = (TopicsImageView) preView;
                                imageView.release();

                                removeView(preView);

                                requestLayout();
                            }

                        } else {

                            // A non-empty box whose recorded caret is at 0 pulls back: a preceding
                            // text box takes focus with the caret at its end, or a preceding image
                            // is released and removed.
                            if (editText.getBean() != null) {
                                if (editText.getBean().getStartIndex() == 0) {
                                    // 删除多余的EditText
                                    int previousIndex = index - 1;
                                    if (previousIndex < 0) {
                                        previousIndex = 0;
                                    }
                                    View preView = getChildAt(previousIndex);
                                    if (preView instanceof EditText) {
                                        EditText previousEditText = (EditText) preView;

                                        previousEditText.setFocusable(true);
                                        previousEditText.setFocusableInTouchMode(true);
                                        previousEditText.requestFocus();
                                        previousEditText.requestFocusFromTouch();
                                        previousEditText.setSelection(previousEditText.getText().length());

                                        if (et.getText().length() == 0) {
                                            et.setVisibility(GONE);
                                            removeView(et);
                                        }

                                    } else if (preView instanceof TopicsImageView) {

                                        TopicsImageView imageView = (TopicsImageView) preView;
                                        imageView.release();

                                        removeView(preView);
                                        requestLayout();
                                    }

                                    Logger.debug(TAG, "setOnKeyListener editText.length>0  text.getBean().getStartIndex() ==0");
                                }
                            }

                            Logger.debug(TAG, "setOnKeyListener editText.length>0" + et.getText().length());

                        }
                    }
                }
                return false;
            }
        });

        LinearLayout.LayoutParams lp = null;
        // Height wraps the text unless a fixed height is requested; the 5 dp top margin spaces
        // stacked boxes.
        if (!specHeightAvailable) {
            lp = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            lp = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    (int) specHeight);
        }
        lp.setMargins(0, DensityUtil.dpToPx(getContext(), 5), 0, 0);


        // The caret goes to the end of restored text, so getFirstCollectInfo below records a split
        // point after all of it.
        if (content != null) {
            editText.setText(content);
            editText.setSelection(content.length());
        }

        // Only insertImageView passes an explicit index, placing the tail box right after the new
        // image.
        if (index == -1) {
            addView(editText, lp);
        } else {
            addView(editText, index, lp);
        }

        editText.setClickable(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.getFirstCollectInfo();

        requestLayout();
        return editText;
    }


    /**
     * Hands imageListener to AppImageManager; picked images reach this view only after this call.
     */
    public void registerImageListener() {

        AppImageManager.getInstance().setImageSelectListener(imageListener);
    }

    /**
     * Inserts at the active box's caret when a record exists, otherwise appends at the end, then
     * loads the local file for display and starts the upload with the collector passed to it.
     */
    public ImageSelectListener imageListener = new ImageSelectListener() {

        @Override
        public void onImageSelected(String imgPath) {

            // findSplitBean also replaces the active box's text with its first split piece, so it
            // must run before insertImageView adds the second piece in a new box.
            TopicsSplitBean bean = findSplitBean();

            TopicsImageView imageView = null;

            if (bean != null && bean.getSplitStrings() != null) {

                imageView = insertImageView(bean.getViewIndex(), bean.getSplitStrings(), imgPath);

            } else {
                imageView = appendImageView(imgPath);
            }

            requestLayout();


            final TopicsImageView view1 = imageView;

            if (imageView != null) {
                // 异步加载图片
                view1.setImageLoadListener(new ImageDraweeView.ImageLoadListener() {

                    @Override
                    public void onLoadFailed(String url, Throwable e) {
                    }

                    @Override
                    public void onLoadComplete(String url, int width, int height) {


                        if (view1 != null && view1.getLayoutParams() != null) {
                            // 更改为原始比例
                            int imageWidth = width;
                            int imageHeight = height;
                            view1.getLayoutParams().width = getWidth();
                            // Height follows the container width at the bitmap's ratio: an 800 by
                            // 600 image in a 1080 px container gets 1080 / 800 * 600 = 810 px.
                            // Making the width a Float keeps the division from truncating.
                            view1.getLayoutParams().height = (int) (getWidth() / Float.valueOf("" + imageWidth) * imageHeight);


                            view1.invalidate();
                            view1.requestLayout();

                        }
                    }
                }).loadImage("file://" + imgPath, getWidth());
            }
            // The collector keeps every inserted image, so a collection run can wait for its
            // upload.
            collector.addImageView(imageView);
            imageView.startUpload(collector);

        }
    };

    /**
     * 在相应位置插入图片
     *
     * @param index
     * @param content
     * @param imgPath
     * @return
     */
    public TopicsImageView insertImageView(int index, String[] content, String imgPath) {


        TopicsImageView image = new TopicsImageView(getContext());

        try {

            image.setAdjustViewBounds(true);
            image.setMaxWidth(getWidth());
            image.setMaxHeight(getWidth() * 5);

            image.setTag(R.id.tag_localpath, imgPath);


            int left = 0, top = DensityUtil.dpToPx(MainApplication.mContext, 11), right = 0, bottom = DensityUtil.dpToPx(MainApplication.mContext, 11);
            LinearLayout.LayoutParams lp = null;
            lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, top, right, bottom);


            // index is the view index of the split box, so the image lands right after it and the
            // tail box at index + 2 right after the image; these images get 11 dp above and below,
            // while appended ones get 8 dp on top only.
            addView(image, index + 1, lp);

            // 在插入图片后添加一个文本输入框
            if (content.length > 1) {
                String afterStr = content.length > 1 ? content[1] : "";

                // 将后半部分的文本放置在新生成的EditText中
                EditText afterText = insertEditText(15, false, afterStr, index + 2, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * 添加一张图片到末尾
     *
     * @param imgPath
     * @return
     */
    public TopicsImageView appendImageView(String imgPath) {

        // A lone empty first box loses its hint. If the last child is not a text box, an empty one
        // is added first, so the image never follows another image directly; with no children at
        // all the image becomes the first child.
        if (getChildCount() > 0) {
            int size = getChildCount();
            if (size == 1) {
                View v = getChildAt(0);
                if (v instanceof EditText) {
                    EditText et = (EditText) v;
                    if (et.getText().length() == 0) {
                        et.setText("");
                        et.setHint("");
                    }
                }
            }

            // 如果最后的view不是输入框就插入一个输入框
            int lastIndex = size > 0 ? size - 1 : 0;
            final View preView = getChildAt(lastIndex);
            if (!(preView instanceof EditText)) {
                addEditText(40, false, null);
            }
        }

        TopicsImageView view = createImageView(imgPath, null);

        // An empty box after the image gives the user a place to keep typing; the 40 is unused
        // because the height wraps.
        addEditText(40, false, null);

        return view;
    }

    /**
     * Appends an image view tagged with its local file path and its net path, which is null for
     * newly picked files; height is capped at five times the container width.
     */
    private TopicsImageView createImageView(String filePath, String netPath) {
        TopicsImageView image = new TopicsImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setMaxWidth(getWidth());
        image.setMaxHeight(getWidth() * 5);

        image.setTag(R.id.tag_localpath, filePath);
        image.setTag(R.id.tag_netpath, netPath);


        int left = 0, top = DensityUtil.dpToPx(MainApplication.mContext, 8), right = 0, bottom = 0;
        LinearLayout.LayoutParams lp = null;
        lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        addView(image, lp);
        return image;
    }


    /**
     * Holds the image views whose uploads were started and acts as their removal listener. When
     * the list empties while a run is armed, it repeats collectContent with the saved output mode
     * and disarms itself.
     */
    class ImageCollector implements ImageRemovalListener {

        private boolean collecting;
        private boolean collectWhenEmpty;

        private ArrayList<TopicsImageView> imageViews = null;

        ImageCollector() {
            imageViews = new ArrayList<TopicsImageView>();
        }

        public void setCollectWhenEmpty(boolean collectWhenEmpty) {
            this.collectWhenEmpty = collectWhenEmpty;
        }

        public boolean isCollecting() {
            return collecting;
        }

        public void setCollecting(boolean collecting) {
            this.collecting = collecting;
        }

        public void addImageView(TopicsImageView iv) {

            if (!imageViews.contains(iv)) {
                imageViews.add(iv);
            }
        }

        @Override
        public synchronized void removeImageView(TopicsImageView imageView) {
            if (containsImageView(imageView)) {
                imageViews.remove(imageView);
            }

            if (imageViews.size() == 0 && isCollecting()) {
                collectContent(collectWhenEmpty);
                setCollecting(false);
            }
        }

        private boolean containsImageView(TopicsImageView iv) {
            return imageViews.contains(iv);
        }
    }

    /**
     * 开始收集信息
     */
    public void startCollecting(
            ContentCallback callback,
            boolean collectWhenEmpty) {
        // Arms the collector and runs one pass immediately. If nothing is pending, the callback
        // has already fired and the collector is disarmed; otherwise the collector's empty list
        // triggers the final pass. The collectWhenEmpty flag is passed on as isJsonOutput.
        firstImageCount = 0;
        this.callback = callback;
        collector.setCollecting(true);
        collector.setCollectWhenEmpty(collectWhenEmpty);
        collectContent(collectWhenEmpty);
        if (pendingImageCount == 0) {
            collector.setCollecting(false);
        }
    }


    /**
     * Walks the children in order. Non-blank text is filtered by StringUtil and appended; an image
     * with content adds its JSON in draft mode or its content path in plain mode. Example: text
     * "hi", an uploaded image, text "bye" gives "hi;{json};bye;" in draft mode and "hi<path>bye"
     * in plain mode, with no separators. The callback is called only when no image is pending.
     */
    private String collectContent(boolean isJsonOutput) {

        // State is reset on every pass because the collector repeats this method after uploads
        // finish.
        pendingImageCount = 0;
        firstImageCount = 0;
        firstImageUrl = null;

        final int count = getChildCount();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view instanceof EditText) {

                EditText et = (EditText) view;
                String content = et.getText().toString();
                // Blank or whitespace-only boxes contribute nothing, not even a separator.
                if (content != null && content.trim().length() > 0) {
                    content = StringUtil.filterContent(content);
                    buffer.append(content);
                    if (isJsonOutput) {
                        buffer.append(";");
                    }

                }
            } else if (view instanceof TopicsImageView) {
                TopicsImageView imageView = (TopicsImageView) view;

                if (firstImageCount == 0) {
                    firstImageUrl = (String) imageView.getTag(R.id.tag_netpath);
                    firstImageCount++;
                }
                String path = imageView.getContent();
                String jsonStr = imageView.getJsonContent();
                if (path != null && path.length() > 0) {

                    if (isJsonOutput) {
                        buffer.append(jsonStr);
                        buffer.append(";");
                    } else {
                        buffer.append(path);
                    }

                } else {
                    // An image without content counts as pending if it is uploading or failed; a
                    // failed one is restarted with the collector as its listener. An image that is
                    // neither adds nothing and is not counted.
                    if (imageView.isUploading()) {
                        pendingImageCount++;
                    } else if (imageView.isFailed()) {

                        pendingImageCount++;

                        imageView.startUpload(collector);


                    }
                    Logger.debug(TAG, "collectContent found fail.....");

                }

            }
        }

        if (pendingImageCount == 0) {

            if (isJsonOutput) {
                callback.onJsonContent(buffer.toString());
            } else {
                String content = buffer.toString();

                callback.onContent(content, firstImageUrl);
            }

            Logger.debug(TAG, "collectContent response  content.....");
        }


        Logger.debug(TAG, "collectContent....." + buffer.toString() + "firstImage:" + firstImageUrl);

        return buffer.toString();

    }

    /**
     * 判断输入框中是否有非空文本
     */
    public boolean hasText() {
        // Returns at the first box with non-whitespace text; images are ignored.
        boolean hasText = false;

        final int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                String content = et.getText().toString();
                if (content.trim().length() > 0) {
                    hasText = true;
                    return hasText;
                }
            }
        }

        return hasText;
    }

    /**
     * 获取文本内容长度
     *
     * @return 文本总长度
     */
    public int getTextSize() {
        // Sums raw character counts, whitespace included, over all text boxes; images add nothing.
        int size = 0;

        final int count = this.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                String content = et.getText().toString();
                if (content.length() > 0) {
                    size += content.length();
                }
            }
        }

        return size;
    }

    /**
     * 判断是否有图片
     *
     * @return
     */
    public boolean hasNoImage() {
        // Scans every child and returns false once any image exists; the opposite of hasImage.
        int count = this.getChildCount();
        boolean flag = true;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (!(view instanceof TopicsImageView)) {
                // 没有图片
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 查找第一个记录了选区信息的输入框，并按选区类型截取其文本
     *
     * @return
     */
    public TopicsSplitBean findSplitBean() {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (!(view instanceof TopicsEditText)) {
                continue;
            }

            TopicsEditText et = (TopicsEditText) view;

            TopicsSplitBean bean = et.getBean();

            if (bean != null) {
                if (bean.getSelectionType() == EnumTextSelectionType.SELECTION_CENTER) {
                    // Each of the three selection types reduces the box to the bean's first split
                    // string, and SELECTION_FIRST also blanks the hint; other types leave the text
                    // as is. The returned bean's view index tells insertImageView where to place
                    // the image.
                    et.setText(bean.getSplitStrings()[0]);
                } else if (bean.getSelectionType() == EnumTextSelectionType.SELECTION_FIRST) {
                    et.setText(bean.getSplitStrings()[0]);
                    et.setHint("");
                } else if (bean.getSelectionType() == EnumTextSelectionType.SELECTION_END) {
                    et.setText(bean.getSplitStrings()[0]);
                }

                String splitstr = bean.getSplitStrings() != null ? bean.getSplitStrings()[0] : "null";

                Logger.debug(TAG, "splitstr:" + splitstr + " viewIndex:" + bean.getViewIndex() + " startindex:" + bean.getStartIndex() + " editText.getTextLength():" + bean.getTextLength() + "");

                return bean;

            }

        }
        return null;
    }

    /**
     * 判断是否有图片
     *
     * @return
     */
    public boolean hasImage() {
        int count = this.getChildCount();
        boolean hasImage = false;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof TopicsImageView) {
                hasImage = true;
            }
        }
        return hasImage;
    }

    /**
     * Rebuilds the editor from the ';'-separated format that collectContent writes in draft mode.
     * A piece that starts with '{' and holds "netpath" becomes an appended image loaded from that
     * net path and marked uploaded. Other pieces become text: the first fills child 0 and later
     * ones are appended. A trailing image gets an empty box after it.
     */
    public void setDraftContent(String content) {


        if (content != null && content.length() > 0) {

            String[] contentArray = content.split(";");

            if (contentArray != null) {
                for (int i = 0; i < contentArray.length; i++) {
                    String str = contentArray[i];


                    // A piece starting with '{' that fails to parse, or that has no "netpath",
                    // adds nothing.
                    if (str != null && str.startsWith("{")) {
                        try {
                            JSONObject json = new JSONObject(str);
                            if (json.has("netpath")) {

                                String netPath = json.optString("netpath");
                                String localPath = json.optString("localpath");

                                TopicsImageView imageView = null;

                                imageView = createImageView(localPath, netPath);
                                requestLayout();

                                final TopicsImageView view1 = imageView;
                                // 异步加载图片
                                if (imageView != null) {
                                    view1.setPlaceholder(0).setImageLoadListener(new ImageDraweeView.ImageLoadListener() {

                                        @Override
                                        public void onLoadFailed(String url, Throwable e) {
                                        }

                                        @Override
                                        public void onLoadComplete(String url, int width, int height) {

                                            if (view1 != null && view1.getLayoutParams() != null) {
                                                // 更改为原始比例
                                                int imageWidth = width;
                                                int imageHeight = height;
                                                view1.getLayoutParams().width = getWidth();
                                                // Same width-based scaling as for picked images,
                                                // keeping the bitmap's ratio.
                                                view1.getLayoutParams().height = (int) (getWidth() / Float.valueOf("" + imageWidth) * imageHeight);


                                                view1.invalidate();
                                                view1.requestLayout();

                                            }
                                        }
                                    }).loadImage(netPath, getWidth());
                                }
                                imageView.markUploaded();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // 填充内容
                        if (i == 0) {
                            // Fills the box from ensureEditText if it already exists; otherwise
                            // setFirstViewContent appends a new one.
                            setFirstViewContent(str);
                            requestLayout();
                        } else {
                            EditText editText = null;

                            // Later text pieces wrap their height; the 0 is unused.
                            editText = addEditText(0, false, str);
                        }
                    }
                }

                int lastIndex = getChildCount() > 0 ? getChildCount() - 1 : 0;

                if (getChildAt(lastIndex) instanceof TopicsImageView) {
                    addEditText(40, false, null);

                }

            }
        }

    }

    /**
     * Expects child 0 to be a TopicsEditText, which ensureEditText adds after its 700 ms delay;
     * before that, a new box holding the content is added.
     */
    private void setFirstViewContent(String content) {
        TopicsEditText view = (TopicsEditText) getChildAt(0);
        if (view == null) {
            addEditText(0, false, content);
            return;
        }
        view.setText(content != null ? content : "");
        view.setSelection(content.length());

        int w_c = LinearLayout.LayoutParams.FILL_PARENT;
        int h_c = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Switching to a wrapping height lets restored text grow past the availableHeight that the
        // initial box was given.
        LayoutParams lp = new LayoutParams(w_c, h_c);
        lp.setMargins(0, DensityUtil.dpToPx(getContext(), 5), 0, 0);

        view.setLayoutParams(lp);

        Logger.debug(TAG, "setFirstViewContent.......");
        view.invalidate();
        view.requestLayout();

        view.setClickable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // Records the caret, now at the end of the restored text, and clears the other boxes'
        // records.
        view.getFirstCollectInfo();
    }

    /**
     * 只有一个文本编辑框时的布局方式
     *
     * @param content
     * @param wrapContentParent
     */
    public void setFirstViewLayout(String content, boolean wrapContentParent) {

        // Applies only when a single text box is present: wrapContentParent gives a wrapping
        // height, otherwise availableHeight, which is 0 until the 700 ms measurement has run.
        // Empty content leaves the current text in place.
        if (getChildCount() == 1) {
            View v = getChildAt(0);
            if (v instanceof TopicsEditText) {

                LayoutParams lp = null;
                if (wrapContentParent) {

                    lp = new LayoutParams(LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT);

                } else {
                    lp = new LayoutParams(LayoutParams.FILL_PARENT, availableHeight);

                }

                if (StringUtil.isNotEmpty(content)) {
                    ((TopicsEditText) v).setText(content);
                }

                v.setLayoutParams(lp);
                v.invalidate();
                v.requestLayout();
                Logger.debug(TAG, "setFirstViewLayout setFirstViewLayout");
            }
        }
    }

    public void clearViews() {
        this.removeAllViews();
    }

}
