package stepcounter;

/**
 * Told by the phone's step counter the day's total: once when today's stored total is loaded, then
 * on every change.
 */
public interface StepChangeListener {
    void onStepInit(int step);

    void onStepChange(int step);
}
