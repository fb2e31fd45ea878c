package sortevents;

/**
 * Events of the home card sort screen.
 */
public final class SortEvents {

    private SortEvents() {
    }

    /**
     * Posted by ItemSortListAdapter after two rows swapped places; MainItemSortActivity then saves
     * the new order when it is left.
     */
    public static final class SortChangedEvent {
    }
}
