package weighing;

/**
 * A weighing view added to an activity's window: set up when built, torn down when released.
 */
public interface WeighingView {

    void initView();

    void unInitView();

    /**
     * Called by the host activity before it removes the view.
     */
    default void release() {
        unInitView();
    }
}
