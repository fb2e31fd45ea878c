package app.bodycomposition;

/**
 * A screen that names its kind by a number. For an activity that hosts a PhysicalFragment the type
 * picks the fragment's subclass (PhysicalFragment.newInstance): 100 visitor weighing, 101 family
 * member, 102 history, 103 physical data.
 */
public interface ActivityInfo2 {

    int getActivityType();
}
