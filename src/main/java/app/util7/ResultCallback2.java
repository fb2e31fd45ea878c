package app.util7;

/**
 * 结果回调。
 *
 * @param <T> 结果类型
 */
public interface ResultCallback2<T> {

    /**
     * @param data 结果
     */
    void onResult(T data);
}
