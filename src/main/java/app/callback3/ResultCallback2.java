package app.callback3;

import androidx.annotation.Nullable;

/**
 * 回调
 *
 */
public interface ResultCallback2 {
    /**
     * 回调
     *
     * @param code 错误码
     * @param msg 返回结果
     * @param page  加载的页码
     */
    void onResult(int code,@Nullable String msg,int page);
}
