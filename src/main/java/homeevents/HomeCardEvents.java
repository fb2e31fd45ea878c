package homeevents;

/**
 * Events for the home screen's card list (MainListPresenter): a card's height changed, or the
 * user saved a new card order.
 */
public class HomeCardEvents {

    /** The tips card changed its height; the list refreshes that card. */
    public static class SetTipsItemHeightEvent {
    }

    /** The gym card changed its height; the list refreshes that card. */
    public static class SetGoodLightGymItemHeightEvent {
    }

    /** The card order was saved; the list is rebuilt in the new order. */
    public static class SaveModuleRankEvent {
    }
}
