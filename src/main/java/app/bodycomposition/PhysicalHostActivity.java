package app.bodycomposition;

/**
 * An activity that hosts a PhysicalFragment. Its activity type picks the fragment's subclass
 * (PhysicalFragment.newInstance): 100 visitor weighing, 101 family member, 102 history,
 * 103 physical data.
 */
public interface PhysicalHostActivity {

    int getActivityType();
}
