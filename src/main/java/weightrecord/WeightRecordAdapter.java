/*
 * Declares an empty type that implements DashboardViewItem and adds no fields or methods.
 */
package weightrecord;

import weight.history.adapter.DashboardViewItem;

public class WeightRecordAdapter implements DashboardViewItem {}
