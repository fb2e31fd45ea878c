/*
 * Pairs a weather query with the LocalWeatherForecast returned for it, keeping the request's city
 * and type next to the forecast. newInstance only calls the constructor.
 */
package weather;

import com.amap.api.services.weather.LocalWeatherForecast;

public class ForecastResult {
    public WeatherSearchQuery query;
    public LocalWeatherForecast forecast;

    public static ForecastResult newInstance(WeatherSearchQuery query, LocalWeatherForecast forecast) {
        return new ForecastResult(query, forecast);
    }

    public ForecastResult(WeatherSearchQuery query, LocalWeatherForecast liveResult) {
        this.query = query;
        this.forecast = liveResult;
    }

    public LocalWeatherForecast getForecast() {
        return this.forecast;
    }

    public WeatherSearchQuery getQuery() {
        return this.query;
    }
}
