package com.fenvatia.haoqing.ui.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class SuffixTextWatcher implements TextWatcher {
    /**
     * 后缀字符串
     */
    public String suffix;
    public EditText editText;

    public SuffixTextWatcher(String suffix, EditText editText, SuffixChangeListener callback) {
        this.suffix = suffix;
        this.editText = editText;
        this.callback = callback;
    }

    public SuffixChangeListener callback;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEndsWith = s.toString().endsWith(suffix);
        // Text longer than the suffix that does not end with it is cleared, unless only the last
        // suffix character was removed, in which case the suffix is restored. This setText runs with
        // the watcher still attached, so the watcher re-enters with the new text, which the checks
        // below skip when empty and handle when it ends with the suffix.
        if (s.toString().length() > suffix.length() && !isEndsWith) {
            String kept = suffix.substring(0, suffix.length() - 1);
            if (!s.toString().contains(suffix) && s.toString().endsWith(kept)) {
                //删除了后缀的最后一个字符时，恢复后缀
                editText.setText(s.toString().substring(0, s.length() - kept.length()) + suffix);
                return;
            }
            //当文本比后缀长却不以后缀结尾时，强制清空
            editText.setText("");
            return;
        }

        if (!"".equals(s.toString())) {
            //当文本框不为空时，自动替换原后缀保证后缀只有一个
            editText.removeTextChangedListener(this);

            if (s.toString().equals(suffix)) {
                //当文本框内只有后缀时，文本框重置显示空字符串
                editText.setText("");
            } else {
                //文本框显示文本中自动替换原后缀保证后缀只有一个
                String text = s.toString().trim();
                if ((text.length() - suffix.length()) <= 0 || !text.startsWith(suffix, text.length() - suffix.length())) {
                    //当后缀不在文本末尾时，自动替换，这一步会重置光标位置，所以最后一句需要手动把光标重新移动到正常位置（文本尾部减少后缀长度）
                    text = text.replace(suffix, "");
                    text += suffix;
                    editText.setText(text);
                }
                if (callback != null) {
                    // The callback receives the text including the suffix, and the cursor is
                    // placed just before the suffix. Typing 5 with suffix kg gives 5kg and a
                    // cursor at 1.
                    callback.onChanged(text);
                }
                int selection = text.length() - suffix.length();

                // 光标位置不能为负
                if (selection < 0) {
                    selection = 0;
                }
                Selection.setSelection(editText.getText(), selection);
            }

            editText.addTextChangedListener(this);
        }
    }

    public interface SuffixChangeListener {
        void onChanged(String text);
    }
}
