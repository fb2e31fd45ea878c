/*
 * Provides the text box used by CustomTopicsEditView. It stores a TopicsSplitBean holding its view
 * index, text, length and caret position, then asks the parent to clear every other box's record.
 * This happens after each text change, 400 ms after a press, 800 ms after a release, and when the
 * parent inserts it. Losing focus drops the record. bind must run before any of these, because the
 * handlers call the parent directly.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import logging.Logger;
import com.fenvatia.haoqing.ui.ActivityStack;

public class TopicsEditText extends EditText {

    private static final String TAG = "TopicsEditText";

    private boolean keepContent;

    /**
     * The caret record that findSplitBean reads; null after clearSelection or focus loss.
     */
    private TopicsSplitBean bean;

    private CustomTopicsEditView parentView;


    public TopicsEditText(Context context) {
        this(context, null);
    }

    public TopicsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TopicsEditText(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupListeners();

    }

    private void setupListeners() {

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-records the caret, so the box being typed in stays the active one.
                TopicsSplitBean bean = createBean(true);

                parentView.clearOtherSelections(TopicsEditText.this);

            }
        });

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Posted with a delay so the record is taken after the touch has been handled
                    // and the caret placed.
                    ActivityStack.getInstance().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            TopicsSplitBean bean = createBean(true);


                            parentView.clearOtherSelections(TopicsEditText.this);
                        }
                    }, 400);

                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    ActivityStack.getInstance().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            TopicsSplitBean bean = createBean(true);

                            parentView.clearOtherSelections(TopicsEditText.this);
                        }
                    }, 800);

                }


                return false;
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == TopicsEditText.this) {


                    // Losing focus drops the record, so findSplitBean skips this box.
                    if (!hasFocus) {
                        bean = null;
                        Logger.debug(TAG, "hellowelskadfjlkajsdlkfjlaksjdkf");
                    }
                }
            }
        });


    }

    /**
     * Records the caret without requesting focus, so inserting boxes does not move focus.
     */
    public void getFirstCollectInfo() {
        TopicsSplitBean bean = createBean(false);
        parentView.clearOtherSelections(TopicsEditText.this);
    }

    public TopicsSplitBean getBean() {
        return bean;
    }

    public int getTextLength() {
        return this.length();
    }

    /**
     * Restores focusability, which clearSelection turns off, optionally takes focus, then replaces
     * the stored bean with one holding the view index, whether this is the last child, the text,
     * its length and the selection start. The index is -1 if the box is not a child of the parent;
     * without a parent, index and last flag are left unset.
     */
    public TopicsSplitBean createBean(boolean isRequestFocusEnable) {
        TopicsSplitBean bean2 = null;
        setFocusableInTouchMode(true);
        setFocusable(true);

        if (isRequestFocusEnable) {
            requestFocus();
        }


        bean2 = new TopicsSplitBean();
        bean = bean2;

        if (parentView != null) {
            int viewIndex = parentView.indexOfChild(TopicsEditText.this);

            bean2.setViewIndex(viewIndex);


            boolean isLast = parentView.getChildCount() - 1 == viewIndex ? true : false;
            bean2.setLast(isLast);
        }

        String temp = getText().toString();

        bean2.setText(temp);
        bean2.setTextLength(length());
        bean2.setStartIndex(getSelectionStart());

        if (bean2 != null) {

            String splitstr = bean2.getSplitStrings() != null ? bean2.getSplitStrings()[0] : "null";

            Logger.debug(TAG, "setOnTouchListener runable myText:" + bean2.getText() + " start:" + bean2.getStartIndex() + " length:" + bean2.getTextLength() + " viewIndex:" + bean2.getViewIndex() + " splitStr:" + splitstr + "");
        }

        return bean2;

    }


    /**
     * Must precede any text change or touch; with keepContent false the inflated text and hint are
     * cleared.
     */
    public void bind(CustomTopicsEditView parentView, boolean keepContent) {
        this.parentView = parentView;
        this.keepContent = keepContent;
        if (!keepContent) {
            setText("");
            setHint("");
        }
    }

    /**
     * Drops the record and makes the box unfocusable until createBean or the parent's delete
     * handling turns focus back on.
     */
    public void clearSelection() {
        bean = null;
        //停用
        setFocusableInTouchMode(false);
        setFocusable(false);


        Logger.debug(TAG, "setOnTouchListener clearAllSelection clearAllSelection " + TopicsEditText.this);
    }

}
