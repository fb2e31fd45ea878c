package app.util7;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import toast.AppToast;
import app.date.StringUtil;

/**
 * 描述：输入框最大可输入的长度
 */
public class MaxLengthTextWatcher implements TextWatcher {

    /**
     * Empty unless the four-argument constructor is used. The emoji toast shows this text.
     */
    public String           unsupportedMessage       = "";
    public final EditText   editText;
    public int              maxLength;
    public InputLimitListener callback;
    public String           formattedText;
    public boolean          filterEnabled;
    /**
     * filterEnabled defaults to false, and maxLength 0 disables the length callbacks.
     */
    public MaxLengthTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MaxLengthTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public MaxLengthTextWatcher(EditText editText, int maxLength, InputLimitListener callback) {
        this.editText = editText;
        this.maxLength = maxLength;
        setCallback(callback);
    }

    public MaxLengthTextWatcher( EditText   editText,
                                 boolean    filterEnabled,
                                 int        maxLength,
                                 InputLimitListener callback) {
        this.filterEnabled  = filterEnabled;
        this.editText = editText;
        this.unsupportedMessage = "\u5c0f\u9ea6\u6682\u65f6\u4e0d\u652f\u6301\u8868\u60c5\u54e6";
        this.maxLength = maxLength;
        setCallback(callback);
    }

    public void setCallback(InputLimitListener callback) {
        this.callback = callback;
    }

    /**
     * This method is called to notify you that, within s,
     * the count characters beginning at start are about to be replaced by new text with length
     * after.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * This method is called to notify you that, within s,
     * the count characters beginning at start have just replaced old text that had length before.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only focused edits are filtered, so setText on an unfocused field passes through.
        if (editText.isFocused() && filterEnabled) {
            if (StringUtil.containsEmoji(s.toString())) {
                ActivityStack.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppToast.INSTANCE.makeShortToast(unsupportedMessage);
                    }
                });
                formattedText = StringUtil.removeEmoji(s.toString());
                // setText re-enters this watcher. The second pass finds no emoji and stops. The
                // cursor is then moved to the end.
                editText.setText(formattedText);
                editText.invalidate();
                editText.setSelection(editText.length());
            }
        }
    }


    /**
     * This method is called to notify you that, somewhere within s,
     * the text has been changed. It is legitimate to make further changes to s from this callback,
     * but be careful not to get yourself into an infinite loop, because any changes you make will
     * cause this method to be called again recursively.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editText.isFocused()) {
            if (maxLength > 0) {
                // Counts UTF-16 chars. The logged display width is not used for the limit.
                int length = editText.getText().toString().length();
                FileLogger.error("MyTextWatcher", length + " " + StringUtil.getDisplayWidth(s.toString()));
                // Clamped so over-length input reports 0, not a negative number.
                int remaining = maxLength - length > 0 ? maxLength - length : 0;
                if (callback != null) {
                    callback.onRemainingCountChanged(remaining);
                    // Called on every focused change, whatever remaining is. Listeners must check
                    // remaining themselves.
                    callback.onLimitReached();
                }
            }
        }
    }

    /**
     * 到达限制通知
     */
    public interface InputLimitListener {
        /**
         * 剩余可输入数量改变回调
         */
        void onRemainingCountChanged(int remaining);

        /**
         * 最大输入长度到达
         */
        void onLimitReached();
    }


}
