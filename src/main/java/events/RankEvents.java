package events;

import com.amap.api.location.AMapLocation;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

/** EventBus events between the ranking screens. */
public class RankEvents {

    /** The user chose (or located) a province in the province dialog; null for none. */
    public static class ProvinceChangeEvent {
        private final ProvinceBean province;

        public ProvinceChangeEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }

    /** The province the area lists show; null when there is none. */
    public static class ProvinceSelectEvent {
        private final ProvinceBean province;

        public ProvinceSelectEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }

    /** A new position of the phone. */
    public static class LocationEvent {
        private final AMapLocation location;

        public LocationEvent(AMapLocation location) {
            this.location = location;
        }

        public AMapLocation getLocation() {
            return location;
        }
    }

    /** The date range (type) chosen on one kind of ranking page (pageType). */
    public static class RankFilterEvent {
        private final int type;
        private final int pageType;

        public RankFilterEvent(int type, int pageType) {
            this.type = type;
            this.pageType = pageType;
        }

        public int getType() {
            return type;
        }

        public int getPageType() {
            return pageType;
        }
    }
}
