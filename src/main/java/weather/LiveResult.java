/*
 * Pairs a weather query with the LocalWeatherLive returned for it, keeping the request's city and
 * type next to the result. newInstance only calls the constructor.
 */
package weather;

import com.amap.api.services.weather.LocalWeatherLive;

public class LiveResult {
    public WeatherSearchQuery query;
    public LocalWeatherLive live;

    public static LiveResult newInstance(WeatherSearchQuery query, LocalWeatherLive forecast) {
        return new LiveResult(query, forecast);
    }

    public LiveResult(WeatherSearchQuery query, LocalWeatherLive liveResult) {
        this.query = query;
        this.live = liveResult;
    }

    public LocalWeatherLive getLive() {
        return this.live;
    }

    public WeatherSearchQuery getQuery() {
        return this.query;
    }
}
