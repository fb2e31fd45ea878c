/*
 * Rebuilds the card's weekly trend on the main thread from the chart list that loadChartData
 * cached.
 */
package app.logic.weighttrend;

public class ReloadRunnable implements Runnable {
    private final VelroNoItem target;
    public ReloadRunnable(VelroNoItem itemData) {
        this.target = itemData;
    }

    @Override
    public void run() {
        this.target.buildTrendData(this.target.weightChartList);
    }
}
