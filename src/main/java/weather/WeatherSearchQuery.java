/*
 * Holds a weather request's city and whether it asks for forecast data (TYPE_FORECAST, 1) or live
 * data (TYPE_LIVE, 2). The no-argument constructor picks forecast and leaves city null.
 */
package weather;

import com.amap.api.col._3sl.d4_2;

public class WeatherSearchQuery implements Cloneable {
    public String city;
    public int type;
    public static final int TYPE_FORECAST = 1;
    public static final int TYPE_LIVE = 2;


    public WeatherSearchQuery() {
        type = TYPE_FORECAST;
    }

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    @Override
    public WeatherSearchQuery clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException e) {
            d4_2.i(e, "WeatherSearchQuery", "clone");
        }
        // The copy is always built from city and type, whatever super.clone() did.
        return new WeatherSearchQuery(this.city, this.type);
    }

    public String getCity() {
        return city;
    }

    public int getType() {
        return type;
    }

}
