/*
 * Groups immutable value holders passed between components: a location update, two province events
 * that each carry a ProvinceBean, and a pair of ints. Each holder sets its public final fields
 * once in its constructor, and its getters return those same fields.
 */
package app.location.event;

import com.amap.api.location.AMapLocation;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

public class LocationEvents {
    public static class LocationUpdateEvent {
        public final AMapLocation location;

        public LocationUpdateEvent(AMapLocation location) {
            this.location = location;
        }

        public AMapLocation getLocation() {
            return location;
        }
    }

    public static class ProvinceSelectedEvent {
        public final ProvinceBean province;
        public ProvinceSelectedEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }

    /**
     * Holds two ints under the generic names first and second; nothing here fixes what each one
     * measures.
     */
    public static class SizePair {
        public final int first;
        public final int second;

        public SizePair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getSecond() {
            return second;
        }

        public int getFirst() {
            return first;
        }
    }

    public static class ProvinceChangedEvent {
        public final ProvinceBean province;
        public ProvinceChangedEvent(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getProvince() {
            return province;
        }
    }
}
