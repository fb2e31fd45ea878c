/*
 * A TextView that drops line spacing while its text fits on one line and applies the spacing from
 * its attributes once the text wraps. The two attribute constructors read that spacing once. Each
 * setText call reapplies the right spacing for the current line count, and when no layout exists
 * yet it defers to a one-shot global layout listener.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 处理多行TextView的行间距问题：单行时不加行间距，多行时与布局文件的设置保持一致
 */
public class MultiLineTextView extends AppCompatTextView
{
    /**
     * 倍数
     */
    private float lineSpacingMultiplier = 1.0f;
    
    /**
     * 正值行距
     */
    private float lineSpacingExtra = 0.0f;
    
    /**
     * This constructor skips initLineSpacing, so multi-line spacing stays at 1.0 and 0.
     */
    public MultiLineTextView(Context context)
    {
        super(context);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
    
    @Override
    public void setText(CharSequence text, TextView.BufferType type)
    {
        super.setText(text, type);
        // getLineCount() is 0 while no layout exists, so a one-shot layout listener then sets the
        // spacing after the next layout.
        int currentLineCount = getLineCount();
        if (currentLineCount == 1)
        {
            // No extra space and a multiplier of 1 give plain single-line spacing.
            setLineSpacing(0.0f, 1.0f);
        }
        else if (currentLineCount > 1)
        {
            setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        else
        {
            applyLineSpacingAfterLayout();
        }
    }
    
    /**
     * The listener removes itself on its first call, so it acts on exactly one layout pass; if
     * that pass still reports 0 lines, the spacing is left unchanged.
     */
    private void applyLineSpacingAfterLayout()
    {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int currentLineCount = getLineCount();
                if (currentLineCount == 1)
                {
                    setLineSpacing(0.0f, 1.0f);
                }
                else if (currentLineCount > 1)
                {
                    setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
                }
            }
        });
    }
    
    public MultiLineTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initLineSpacing(attrs);
    }
    
    public MultiLineTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLineSpacing(attrs);
    }
    
    private void initLineSpacing(AttributeSet attrs)
    {
        // 版本4.1及以上，获取属性中的行间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // Below API 16 these getters are not called, so multi-line text keeps a multiplier of
            // 1.0 and an extra of 0, which means no extra spacing.
            lineSpacingMultiplier = getLineSpacingMultiplier();
            lineSpacingExtra = getLineSpacingExtra();
        }
        
        // 首次布局完成后按行数重新设置一次行间距
        applyLineSpacingAfterLayout();
    }
}
