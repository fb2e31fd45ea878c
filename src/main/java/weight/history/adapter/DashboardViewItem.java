package weight.history.adapter;

/**
 * A row of the weight history list: a date header, a day's weight record, a body record or an empty row.
 * The adapter picks the view type from the item's class.
 */
public interface DashboardViewItem {
}
