package weight.history.adapter;

/** The row shown when the weight history holds no record. */
public class DashboardEmptyItem implements DashboardViewItem {
}
