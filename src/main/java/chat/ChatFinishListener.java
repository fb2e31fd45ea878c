package chat;

/** Hears that the finish row of the service message at a position was tapped. */
public interface ChatFinishListener {
    void onFinish(int position);
}
