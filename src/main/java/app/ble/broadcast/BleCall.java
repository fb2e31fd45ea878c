package app.ble.broadcast;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Call 接口，表示一个可以执行或取消的请求。
 */
public interface BleCall extends Cloneable {

    /**
     * 取消这个 Call。
     */
    void cancel();

    /**
     * 克隆这个 Call，创建一个新的 Call 实例。
     *
     * @return 新的 Call 实例（克隆）
     */
    @NonNull
    BleCall clone();

    /**
     * Attach 这个 Call 到上下文中。
     *
     * @param context 附加到的上下文
     */
    void attach(@NonNull Context context);

    /**
     * Call Factory，用于创建 Call。
     */
    interface Factory {
        /**
         * 创建一个 Call，用于执行给定的请求。
         *
         * @param request 要执行的请求
         * @return 新的 Call 实例
         */
        @NonNull
        BleCall create(@NonNull ScaleRequest request);
    }
}
