/*
 * A movable photo tag that pairs a text bubble with a pointer label on one side and a delete
 * button on the other. Callers first set up the view with init, then give it a name with
 * showTagName and place it with drawInParent. init looks up the inflated text views and adds the
 * label and delete views around them. After that, the view can be dragged within the parent,
 * flipped between pointer-left and pointer-right by a short tap, renamed while it is custom, and
 * removed. image_direction, isshowEt, mIsDeletable and isEdit are shared by the touch, flip and
 * delete paths. getTags exports the name, type, id, side and the position as a fraction of the
 * parent's size. disableLayout is the shared removal path: it hides the view, hides the keyboard,
 * stops the label animations and asks photoview to drop this tag.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.scale.R;
import logging.AppLogger;
import display.DensityUtil;
import app.date.StringUtil;
import device.AndroidUtils;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.common.CustomSignPhotoView;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

/**
 * 编辑标签layout
 */
public class CustomTagLayout extends LinearLayout {
	private static final String TAG = "CustomTagLayout";
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here for every constructor.
     */
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); /** 加载器 **/
    private CustomSignPhotoView photoview; /** 当前的添加view **/
    
    /** 左边的布局 **/
    private CustomTagLabelLayout hotgroup_edit_tag_label_layout;
    /** 右边的布局 **/
    private CustomTagLabelLayout hotgroup_edit_tag_label_right_layout;
    
    /** 显示文字的布局 **/
    private LinearLayout hotgroup_edit_tag_text_layout;
    
    /** 左边的删除布局 **/
    private LinearLayout hotgroup_edit_tag_del_layout;
    /** 右边的删除布局 **/
    private LinearLayout right_hotgroup_edit_tag_del_layout;
    
    /** 标签显示的框图的方向（默认在左边,1,左边 2,右边） **/
    private int image_direction = 1;
    
    /**
     * While this is true, taps do not flip the tag's side (see handViewChangeClick); showTagName
     * and checkTagnameAndSave switch it.
     */
    private boolean isshowEt = false; /** 是否输入模式 **/
    /** 标签文字输入框 **/
    private EditText tag_name_et = null;
    /** 标签文字文本显示 **/
    private TextView tag_name_tv = null;
    
    /** 标签在父view中的坐标位置 **/
    private float layoutX = 0;
    /**
     * Both coordinates are refreshed from getLeft/getTop in each onLayout pass and divided by the
     * parent size in getXpercent/getYpercent.
     */
    private float layoutY = 0;
    
    /**
     * parentwidth and parentheight come from init and are the bounds setPosition clamps against
     * and the divisors for the percent getters.
     */
    int parentwidth = 0; /** 父view的宽 **/
    int parentheight = 0; /** 父view的高 **/
    
    /**
     * tagType, id and iscustom are stored by showTagName and copied into the exported Tags.
     */
    private int tagType;
    private int id;
    private boolean iscustom;
    /** 是否处于编辑状态 **/
    private boolean isEdit = true;
    
    /** 标签的名称 **/
    private String tagname;
    private int width, height;
    
    /**
     * Set to true once disableLayout runs and reported through isdel().
     */
    private boolean isdel;
    
    /**
     * Set by showDelLayout and cleared by dismissDelLayout; when false, a side flip leaves both
     * delete buttons hidden.
     */
    private boolean mIsDeletable = true;
    
    /**
     * setPosition keeps the tag's bottom edge at least marginbottom above the parent's bottom, and
     * keeps its top no higher than margintop.
     */
    private int marginbottom; /** 底部margin预留(普通标签直接设置drawmargin) **/
    private int margintop; /** 自定义标签预留的drawmargin高度 **/
    
    /**
     * The constructors only delegate to the superclass; init must run before any other method that
     * touches the child views.
     */
    public CustomTagLayout(Context context) {
        super(context);
    }

    public CustomTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Only warns with toasts about length and emoji; it reverts text only for emoji.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // Holds the last accepted text, so an edit that brings in emoji can be rolled back to it.
        private String lastText = "";
        @Override
        public void onTextChanged(CharSequence s, int start, int before,int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            // This reads the text before the pending edit, so the warning shows only when the
            // field already holds more than 10 characters.
            if(tag_name_et != null && tag_name_et.getText().length() > 10) {
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), getResources()
                                .getString(R.string.hotgroup_card_item_tag_name_passtext),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && StringUtil.containsEmoji(s.toString())) {
                // setText calls this watcher again with the restored text, which sets lastText and
                // the cursor before this outer call goes on.
                tag_name_et.setText(lastText);
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        Toast.makeText(
                                getContext(),
                                getResources().getString(
                                        R.string.hotgroup_card_item_tag_name_noemoji), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
            // A second length check runs after the edit, so it also fires when the text reaches
            // exactly 10 characters.
            if (tag_name_et != null && tag_name_et.getText().length() >= 10) {
                ActivityStack.getInstance().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(
                                getContext(),
                                getResources().getString(
                                        R.string.hotgroup_card_item_tag_name_passtext), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
            // The text is re-read from the field rather than taken from s, so the value recorded
            // is the one left after any emoji rollback.
            lastText = tag_name_et.getText().toString();
            // Keeps the cursor at the end, including after setText, which would otherwise move it.
            tag_name_et.setSelection(lastText.length());
            AppLogger.i(TAG, "textwater afterTextChanged change!" + s.toString());
        }
    };
    
    /**
     * Enter is always consumed, so it never inserts a line break. For custom tags it also closes
     * the keyboard and commits the name.
     */
    private OnKeyListener onKeyListener = new OnKeyListener() {
        
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (iscustom) {
                    /* 处理Enter键，不让换行，收起键盘并保存 */
                    InputMethodManager inputManager = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                                0);
                    }
                    checkTagnameAndSave();
                }
                return true;
            }
            return false;
        }
    };
    
    @SuppressLint("NewApi")
    public void init(CustomSignPhotoView photoview, int image_direction,int parentwidth,int parentheight) {
         this.parentwidth = parentwidth;
         this.parentheight = parentheight;
        this.image_direction = image_direction;
        this.photoview = photoview;
        
        tag_name_et = (EditText) this.findViewById(R.id.hotgroup_edit_tag_name_et);
        tag_name_tv = (TextView) this.findViewById(R.id.hotgroup_edit_tag_name_tv);
        hotgroup_edit_tag_text_layout = (LinearLayout) this.findViewById(R.id.hotgroup_eidt_tag_text_layout);
        
        /** 最多输入10个 **/
        tag_name_et.addTextChangedListener(textWatcher);
        
        // Each label is inflated inside a throwaway container and then removed from it, because a
        // view can only be added here once it has no parent.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.hotgroup_edit_tag_label_layout, null);
        hotgroup_edit_tag_label_layout = (CustomTagLabelLayout) layout
                .findViewById(R.id.hotgroup_edit_tag_label_layout);
        LinearLayout.LayoutParams delLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 重叠小尾巴
        delLayoutParams.rightMargin = DensityUtil.dip2px(getContext(), -3.5f);
        
        hotgroup_edit_tag_label_layout.setLayoutParams(delLayoutParams);
        layout.removeView(hotgroup_edit_tag_label_layout);
        // Index 0 puts the left label before the existing text children; the right label is
        // appended after them.
        addView(hotgroup_edit_tag_label_layout, 0);
       
        
        
        LinearLayout rightlayout = (LinearLayout) inflater.inflate(R.layout.hotgroup_edit_tag_label_layout,
                null);
        hotgroup_edit_tag_label_right_layout = (CustomTagLabelLayout) rightlayout
                .findViewById(R.id.hotgroup_edit_tag_label_layout);
        LinearLayout.LayoutParams delRightLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 重叠小尾巴
        delRightLayoutParams.leftMargin = DensityUtil.dip2px(getContext(), -3.5f);
        hotgroup_edit_tag_label_right_layout.setLayoutParams(delRightLayoutParams);
        rightlayout.removeView(hotgroup_edit_tag_label_right_layout);
        addView(hotgroup_edit_tag_label_right_layout);
        
        
        // Side 1 shows the left label and left-pointing background; any other value is treated as
        // side 2.
        if (image_direction == 1) {
            hotgroup_edit_tag_label_layout.setVisibility(View.VISIBLE);
            hotgroup_edit_tag_label_right_layout.setVisibility(View.GONE);
            hotgroup_edit_tag_label_layout.startAnimations();
            
           // setBackground exists only from API 16, so older devices use the deprecated
           // setBackgroundDrawable.
           if (AndroidUtils.getSdkVersion() >= 16) {
               hotgroup_edit_tag_text_layout.setBackground(getResources().getDrawable(
                                   R.drawable.hotgroup_edit_tag_lefttext_bg_normal));
           } else {
               hotgroup_edit_tag_text_layout.setBackgroundDrawable(getResources().getDrawable(
                               R.drawable.hotgroup_edit_tag_lefttext_bg_normal));  
           }   
                
        } else {
            hotgroup_edit_tag_label_layout.setVisibility(View.GONE);
            hotgroup_edit_tag_label_right_layout.setVisibility(View.VISIBLE);
            hotgroup_edit_tag_label_right_layout.startAnimations();
            
            if (AndroidUtils.getSdkVersion() >= 16) {
                hotgroup_edit_tag_text_layout.setBackground(getResources().getDrawable(
                        R.drawable.hotgroup_edit_tag_righttext_bg_normal));            
            } else {
                hotgroup_edit_tag_text_layout.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.hotgroup_edit_tag_righttext_bg_normal));
            }
        }
        
        initDelLayout(image_direction);
    }
    
    /** 初始化删除布局 **/
    private void initDelLayout(int image_direction) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.hotgroup_edit_tag_del_layout, null);
        hotgroup_edit_tag_del_layout = (LinearLayout) layout.findViewById(R.id.hotgroup_edit_tag_del_label_layout);
        // The final child order is left delete, left label, the text children, right label, right
        // delete.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 23),DensityUtil.dip2px(getContext(), 23));
        // 左边的删除按钮是放在右边的重叠一半即可 尾巴会重叠
        params.rightMargin = DensityUtil.dip2px(getContext(), -2.5f);
        hotgroup_edit_tag_del_layout.setLayoutParams(params);
        layout.removeView(hotgroup_edit_tag_del_layout);
        addView(hotgroup_edit_tag_del_layout,0);
        
        LinearLayout rightlayout = (LinearLayout) inflater.inflate(R.layout.hotgroup_edit_tag_del_layout, null);
        right_hotgroup_edit_tag_del_layout = (LinearLayout) rightlayout
                .findViewById(R.id.hotgroup_edit_tag_del_label_layout);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(),
                23), DensityUtil.dip2px(getContext(), 23));
        params1.leftMargin = DensityUtil.dip2px(getContext(), -2.5f);
        right_hotgroup_edit_tag_del_layout.setLayoutParams(params1);
        rightlayout.removeView(right_hotgroup_edit_tag_del_layout);
        addView(right_hotgroup_edit_tag_del_layout);
        if(image_direction == 1) {//左边1显示
            hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
            right_hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
        } else {
            right_hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
            hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
        }
        // Both buttons remove the tag at once, with no confirmation, unlike the long-press path.
        hotgroup_edit_tag_del_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disableLayout();
            }
        });
        
        right_hotgroup_edit_tag_del_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disableLayout();
            }
        });
    }
    
    /** 显示标签文字 **/
    public void showTagName(String name,int id,int type,boolean iscustom) {
        tagname = name;
        tagType = type;
        this.id = id;
        this.iscustom = iscustom;
        tag_name_tv.setText(name);
        if (iscustom) {
            // The name is set as a hint, not as text, so the field starts empty and the hint is
            // cleared on focus.
            tag_name_et.setHint(tagname);
            tag_name_et.setVisibility(View.VISIBLE);
           
            tag_name_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tag_name_et.setHint("");
                        // The keyboard is forced open 300 ms after focus, posted on the main
                        // handler; imm is null-checked before use.
                        ActivityStack.getInstance().getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(tag_name_et, InputMethodManager.SHOW_FORCED);
                                }
                            }
                        }, 300);
                    }
                }
            });
            isshowEt = true;
            tag_name_tv.setVisibility(View.GONE);
            // The focus change listener is registered before focus is requested, so this call
            // already triggers the hint clearing and the keyboard.
            tag_name_et.requestFocus();
            tag_name_et.setFocusableInTouchMode(true);
            
            tag_name_et.setOnKeyListener(onKeyListener);
        } else {
            tag_name_et.setVisibility(View.GONE);
            tag_name_tv.setVisibility(View.VISIBLE);
            isshowEt = false;
        }
    }
    
    /** 处理输入文字模式的下保存文本操作 **/
    public void checkTagnameAndSave() {
        tag_name_et.setVisibility(View.GONE);
        tag_name_tv.setVisibility(View.VISIBLE);
        
        isshowEt = false;
        
        // The display text is left unchanged when the tag is removed, so getTags on a removed tag
        // still returns the earlier name.
        String et_tagname = tag_name_et.getText().toString().trim();
        if (StringUtil.isEmpty(et_tagname)) {
            disableLayout();
        } else if(et_tagname.equals(getResources().getString(R.string.hotgroup_card_item_tag_title))){
            disableLayout();
        } else {
            tag_name_tv.setText(et_tagname);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        
        // The string round trip only turns the int position into a float, for example 250 to
        // 250.0f.
        layoutX = Float.parseFloat(""+getLeft());
        layoutY = Float.parseFloat(""+getTop());
        
    }
    
    @SuppressLint("NewApi")
    private void handViewChangeClick(int id) {
        if (!isshowEt) {/** 非编辑模式下切换 **/
            if (image_direction == 2) {/** 当前是模式2 换为模式1 **/
                hotgroup_edit_tag_label_right_layout.setVisibility(View.GONE);
                hotgroup_edit_tag_label_layout.setVisibility(View.VISIBLE);
                // Delete visibility is swapped only while deletion is enabled, so a prior
                // dismissDelLayout keeps both buttons hidden across flips.
                if (mIsDeletable) {
                    right_hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
                    hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
                }
                
                hotgroup_edit_tag_label_right_layout.cancelAnimations();
                hotgroup_edit_tag_label_layout.startAnimations();
                if (AndroidUtils.getSdkVersion() >= 16) {
                    hotgroup_edit_tag_text_layout.setBackground(getResources().getDrawable(
                            R.drawable.hotgroup_edit_tag_lefttext_bg_normal));            
                } else {
                    hotgroup_edit_tag_text_layout.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.hotgroup_edit_tag_lefttext_bg_normal));
                }   
                
                image_direction = 1;
            } else if (image_direction == 1) {/** 当前是模式1 换为模式2 **/
                hotgroup_edit_tag_label_right_layout.setVisibility(View.VISIBLE);
                hotgroup_edit_tag_label_right_layout.startAnimations();
                hotgroup_edit_tag_label_layout.setVisibility(View.GONE);
                if (mIsDeletable) {
                    right_hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
                    hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
                }
                
                hotgroup_edit_tag_label_layout.cancelAnimations();
                
                if (AndroidUtils.getSdkVersion() >= 16) {
                    hotgroup_edit_tag_text_layout.setBackground(getResources().getDrawable(
                            R.drawable.hotgroup_edit_tag_righttext_bg_normal));            
                } else {
                    hotgroup_edit_tag_text_layout.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.hotgroup_edit_tag_righttext_bg_normal));
                }    
                
                image_direction = 2;
            }
            
        }
    }
    
    /** 显示长按处理 **/
    public void showLongClickView() {
        ActivityStack.getInstance().getMainHandler().removeCallbacks(longclickRunnable);
        ActivityStack.getInstance().getMainHandler().postDelayed(longclickRunnable, 1000);
    }
    
    /** 移除长按处理事件 **/
    public void removeLongClickView() {
        ActivityStack.getInstance().getMainHandler().removeCallbacks(longclickRunnable);
    }
    
    private Runnable longclickRunnable = new Runnable() {

        @Override
        public void run() {
            // The dialog is built only if the current activity is not finishing; confirming
            // removes the tag through disableLayout, and cancelling only closes the dialog.
            if (!ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                String message = getResources().getString(R.string.hotgroup_edit_tag_del_text);
                String btnyes = getResources().getString(R.string.btnYes);
                String btncancel = getResources().getString(R.string.btnCancel);
                ConfirmDialog showDialog = new ConfirmDialog(getContext(), "", message);
                showDialog.setPositiveButton(btnyes, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        disableLayout();
                    }
                }).setNegativeButton(btncancel, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                showDialog.show();
            }
        }
    };
    
    /* (non-Javadoc)
     * @see android.widget.LinearLayout#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /** 设置在ParentView中的初始位置 **/
    public void drawInParent(boolean isEdit,int x,int y) {
         this.isEdit = isEdit;
        if (isEdit) {
            hotgroup_edit_tag_text_layout.setOnTouchListener(new OnTouchListener() {
                private int downX = 0, downY = 0; // 上一次触摸的坐标
                private int startX = 0, startY = 0; // 刚按下时的坐标
                private long downTime = 0;
                private boolean isMoveClickMode = false;
                
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A press shorter than 500 ms, with no recorded movement, counts as a tap.
                    final long CLICKTOUCHTIME = 500;
                    
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            
                            AppLogger.i(TAG, "down getx:" + downX + " gety:" + downY);
                            
                            startX = downX;
                            startY = downY;
                            
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            
                            // Deltas are taken from the previous event's raw screen coordinates,
                            // which do not change when the view itself moves. For example, a move
                            // from raw x 300 to 312 shifts the tag 12px right.
                            int dx = x - downX;
                            int dy = y - downY;
                            
                            AppLogger.i(TAG, "down and move x:" + dx + " y:" + dy);
                            setPosition(CustomTagLayout.this, dx, dy);
                            
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            
                            AppLogger.i(TAG, "down and move startx:" + downX + " starty:" + downY);
                            
                            // The drag flag is set only when both raw x and raw y differ from the
                            // press point, so a purely horizontal or vertical move does not set
                            // it.
                            if (startX != x && startY != y) {
                                isMoveClickMode = true;
                            }
                            
                            return true;
                        case MotionEvent.ACTION_UP:
                            long clicktime = System.currentTimeMillis() - downTime;
                            
                            // A tap calls handleClick, which flips the side in edit mode; the flag
                            // is reset on every up so the next gesture starts clean.
                            if (clicktime < CLICKTOUCHTIME) {
                                if (!isMoveClickMode) {
                                    handleClick(v.getId());
                                }
                            }
                            isMoveClickMode = false;
                            AppLogger.i(TAG, "down and up startx:" + clicktime);
                            // Returning false on up leaves the event to the view's own handling;
                            // the trailing return true is reached only after ACTION_DOWN breaks
                            // out of the switch.
                            return false;
                        default:
                            return true;
                    }
                    return true;
                }
            });
        }
        setPosition(this,x,y);
    }
    
    /**
     * Called before positioning so that setPosition clamps with the right reserved space.
     */
    public void  setDrawMargin(int marginbottom,int margintop) {
        this.marginbottom = marginbottom;
        this.margintop = margintop;
    }
    
    /**  按偏移量移动标签并限制在父view内; margintop 在添加或移动时自定义标签显示在键盘上 底部 (marginbottom普通标签有留了，可设置为0) **/
    public void setPosition(View v,int dx,int dy) {
        
        int left = v.getLeft() + dx;
        int top = v.getTop() + dy;
        
        // Horizontal example: parentwidth 1000, width 200, left 50 plus dx 900 gives 950; 950 +
        // 200 >= 1000, so left becomes 800.
        if(left < 0){
            left = 0;
        } else if((left + v.getWidth()) >= parentwidth) {
            left = parentwidth - v.getWidth();
        }

        // The checks apply in order, so a negative top goes to 0 and is not raised to margintop.
        // Example: parentheight 1500, height 80, marginbottom 100. A top of 1400 gives 1400 + 80 +
        // 100 >= 1500, so top becomes 1320. With margintop 300, a top of 200 becomes 300.
        if(top < 0) {
        	top = 0;
        } else if ((top + v.getHeight() + marginbottom) >= parentheight) {
        	top = parentheight - v.getHeight() - marginbottom;
        } else if (top <= margintop) {
        	top = margintop;
        }
        
        v.layout(left, top,left + v.getWidth(),
               top  + v.getHeight());
        RelativeLayout.LayoutParams mRLparams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        mRLparams.leftMargin = left;
        mRLparams.topMargin = top;
        v.setLayoutParams(mRLparams);
        
    }
    
    /**
     * Handles every removal, whether from a delete button, a confirmed long press, or an empty or
     * default name on save. After this call the view stays in the hierarchy until photoview
     * removes it, and isdel() reports true.
     */
    private void disableLayout() {
        setVisibility(GONE);
        isdel = true;
        InputMethodManager inputManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(getApplicationWindowToken(),
                    0);
        }
        // 解除标签引用
        if (hotgroup_edit_tag_label_layout != null) {
            hotgroup_edit_tag_label_layout.cancelAnimations();
            hotgroup_edit_tag_label_layout.clearViews();
        }
        if (hotgroup_edit_tag_label_right_layout != null) {
            hotgroup_edit_tag_label_right_layout.cancelAnimations();
            hotgroup_edit_tag_label_right_layout.clearViews();
        }
        if (photoview != null) {
            photoview.removeTagLayout(CustomTagLayout.this);
        }
    }
    
    /**
     * Taps change the side only when the tag was placed with isEdit true in drawInParent.
     */
    public void handleClick(int id) {
        if (isEdit) {
            AppLogger.i(TAG, "handleClickhandleClick viewid:" + id);
            handViewChangeClick(id);
        } 
    }
    
    /**
     * Returns the last laid-out left edge as a fraction of parent width: left 250 in a 1000px
     * parent gives 0.25. With parentwidth 0, float division gives Infinity or NaN instead of
     * throwing.
     */
    public float getXpercent() {
        float x = 0;
        x = layoutX / Float.parseFloat("" + parentwidth);
        return x;
    }
    
    /**
     * The same rule as getXpercent, using the top edge and parentheight.
     */
    public float getYpercent() {
        float y = 0;
        y = layoutY / Float.parseFloat("" + parentheight);
        return y;
    }
    
    /**
     * Builds a new Tags snapshot on each call. The name is taken from the display text, not the
     * input field, so it reflects only what checkTagnameAndSave committed.
     */
    public Tags getTags() {
        Tags tags = new Tags();
        String name = "";
        if (tag_name_tv != null) {
            name = tag_name_tv.getText().toString();
        }
        tags.setName(name);
        tags.setType(tagType);
        tags.setId(id);
        tags.setX(this.getXpercent());
        tags.setY(this.getYpercent());
        tags.setSide(this.getImage_direction());
        return tags;
    }
    
    public int getImage_direction() {
        return image_direction;
    }
    
    /**
     * True only when the display text is non-empty; a custom tag that was never saved still has
     * the text set by showTagName.
     */
    public boolean hasTagName() {
        boolean has = false;
        String name;
        if (tag_name_tv != null) {
            name = tag_name_tv.getText().toString();
            if(name != null && name.length() > 0){
                has = true;
            }
        }
        return has;
    }

    public boolean isCustom() {
        return iscustom;
    }

    /**
     * 显示删除按钮
     */
    public CustomTagLayout showDelLayout() {
        mIsDeletable = true;
        if (image_direction == 2) {
                hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
        } else if(image_direction == 1) {
                right_hotgroup_edit_tag_del_layout.setVisibility(View.VISIBLE);
        }
        AppLogger.d("gg", "image_direction - " + image_direction);
        return this;
    }
        
    /**
     * Turns deletion off and hides both buttons. The null checks let it run before init; later
     * flips keep the buttons hidden until showDelLayout.
     */
    public CustomTagLayout dismissDelLayout() {
        mIsDeletable = false;
        if (this.right_hotgroup_edit_tag_del_layout != null) {
            this.right_hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
        }
        
        if (this.hotgroup_edit_tag_del_layout != null) {
            this.hotgroup_edit_tag_del_layout.setVisibility(View.GONE);
        }
        
        return this;
    }
    
    public boolean isdel() {
        
        return isdel;
    }

    public boolean isEdit() {
        return isEdit;
    }
    
}
