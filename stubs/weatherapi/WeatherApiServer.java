// Stand-in for the weather API server (JDK HttpServer on loopback, data in data.json).
package weatherapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the weather API server: a JDK HttpServer on 127.0.0.1 answering the app's calls
 * (geoposition search: nearest city; city search by name; current conditions and 10-day forecast,
 * as many days as the city has, by location key, 404 for an unknown key) from the cities in
 * stubs/weatherapi/data.json.
 */
public class WeatherApiServer implements HttpHandler {

    private static HttpServer server;
    private static String baseUrl;

    private final JsonArray cities;

    private WeatherApiServer(JsonArray cities) {
        this.cities = cities;
    }

    /** Starts the server on a free port, unless it runs already, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Reader reader = new InputStreamReader(new FileInputStream("stubs/weatherapi/data.json"), "UTF-8");
            JsonArray cities = JsonParser.parseReader(reader).getAsJsonArray();
            reader.close();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new WeatherApiServer(cities));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the q parameter is read, so an apikey or language parameter is ignored here, unlike
        // the real service, which refuses requests without a valid key.
        String query = param(exchange.getRequestURI().getRawQuery(), "q");
        String key = path.substring(path.lastIndexOf('/') + 1);
        JsonElement body = null;
        if (path.equals("/locations/v1/cities/geoposition/search")) {
            body = nearest(query);
        } else if (path.equals("/locations/v1/cities/search")) {
            body = byName(query);
        } else if (path.startsWith("/currentconditions/v1/") && find(key) != null) {
            JsonArray array = new JsonArray();
            array.add(currentConditions(find(key)));
            body = array;
        } else if (path.startsWith("/forecasts/v1/daily/10day/") && find(key) != null) {
            body = forecast(find(key));
        }
        int code = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "{\"Code\":\"ResourceNotFound\",\"Message\":\"" + path + "\"}"
                : body.toString()).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonArray nearest(String latLon) {
        String[] parts = latLon.split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lon = Double.parseDouble(parts[1].trim());
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : cities) {
            JsonObject geo = element.getAsJsonObject().getAsJsonObject("GeoPosition");
            double dLat = geo.get("Latitude").getAsDouble() - lat;
            double dLon = geo.get("Longitude").getAsDouble() - lon;
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = element.getAsJsonObject();
            }
        }
        JsonArray result = new JsonArray();
        result.add(location(best));
        return result;
    }

    private JsonArray byName(String name) {
        JsonArray result = new JsonArray();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("EnglishName").getAsString().toLowerCase(Locale.US).contains(name.toLowerCase(Locale.US))
                    || city.get("LocalizedName").getAsString().contains(name)) {
                result.add(location(city));
            }
        }
        return result;
    }

    private JsonObject find(String key) {
        for (JsonElement element : cities) {
            if (element.getAsJsonObject().get("Key").getAsString().equals(key)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject location(JsonObject city) {
        JsonObject location = new JsonObject();
        location.add("Key", city.get("Key"));
        location.add("LocalizedName", city.get("LocalizedName"));
        location.add("EnglishName", city.get("EnglishName"));
        location.add("GeoPosition", city.get("GeoPosition"));
        return location;
    }

    private static JsonObject currentConditions(JsonObject city) {
        JsonObject current = city.getAsJsonObject("Current");
        JsonObject result = new JsonObject();
        result.addProperty("EpochTime", System.currentTimeMillis() / 1000);
        result.add("WeatherText", current.get("WeatherText"));
        result.add("WeatherIcon", current.get("WeatherIcon"));
        result.add("IsDayTime", current.get("IsDayTime"));
        result.add("Temperature", metric(current.get("Temperature"), "C"));
        result.add("RelativeHumidity", current.get("RelativeHumidity"));
        JsonObject wind = new JsonObject();
        JsonObject direction = new JsonObject();
        direction.add("English", current.get("WindDirection"));
        wind.add("Direction", direction);
        wind.add("Speed", metric(current.get("WindSpeed"), "km/h"));
        result.add("Wind", wind);
        result.addProperty("MobileLink", baseUrl + "/en/" + city.get("Key").getAsString() + "/current-weather");
        return result;
    }

    /** The city's days, dated from today on. */
    private static JsonObject forecast(JsonObject city) {
        JsonArray days = new JsonArray();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The number of days returned follows the city's Days array in data.json, unlike the real
        // 10-day endpoint, which always gives ten days.
        for (JsonElement element : city.getAsJsonArray("Days")) {
            JsonArray values = element.getAsJsonArray();
            JsonObject day = new JsonObject();
            day.addProperty("EpochDate", calendar.getTimeInMillis() / 1000);
            JsonObject temperature = new JsonObject();
            temperature.add("Minimum", value(values.get(2), "C"));
            temperature.add("Maximum", value(values.get(3), "C"));
            day.add("Temperature", temperature);
            JsonObject dayTime = new JsonObject();
            dayTime.add("Icon", values.get(0));
            dayTime.add("IconPhrase", values.get(1));
            day.add("Day", dayTime);
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject result = new JsonObject();
        result.add("DailyForecasts", days);
        return result;
    }

    private static JsonObject metric(JsonElement value, String unit) {
        JsonObject result = new JsonObject();
        result.add("Metric", value(value, unit));
        return result;
    }

    private static JsonObject value(JsonElement value, String unit) {
        JsonObject result = new JsonObject();
        result.add("Value", value);
        result.addProperty("Unit", unit);
        return result;
    }

    private static String param(String rawQuery, String name) throws IOException {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return "";
    }
}
