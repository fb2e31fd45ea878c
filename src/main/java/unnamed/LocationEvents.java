package unnamed;

import com.amap.api.location.AMapLocation;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;

/**
 * EventBus events of the old rank pages. Plain holders.
 */
public class LocationEvents {

    /** A location fix. */
    public static class LocationEvent {
        private final AMapLocation location;

        public LocationEvent(AMapLocation location) {
            this.location = location;
        }

        public AMapLocation getLocation() {
            return location;
        }
    }

    /** A province was picked in the dialog. */
    public static class ProvinceSelectedEvent {
        private final ProvinceBean province;

        public ProvinceSelectedEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }

    /** The province the rank lists show changed (null: none). */
    public static class ProvinceUpdatedEvent {
        private final ProvinceBean province;

        public ProvinceUpdatedEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }

    /** The rank lists' date type and page type (0 country, 1 province). */
    public static class RankFilterEvent {
        private final int dateType;
        private final int pageType;

        public RankFilterEvent(int dateType, int pageType) {
            this.dateType = dateType;
            this.pageType = pageType;
        }

        public int getDateType() {
            return dateType;
        }

        public int getPageType() {
            return pageType;
        }
    }
}
