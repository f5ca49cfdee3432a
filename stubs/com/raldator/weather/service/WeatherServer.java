/*
 * Stand-in for the weather service the weather views fetch from: an HTTP server on 127.0.0.1
 * answering GET /weather?city=NAME with the city's current weather and 24 hourly forecasts, from
 * the hour before now, computed from the city and the hour. Other paths answer 404.
 */
package com.raldator.weather.service;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
    static final String[] TEXTS = {"晴", "多云", "阴", "小雨", "雷阵雨"};
    static String baseUrl;

    /** Starts the server once; returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String query = exchange.getRequestURI().getRawQuery();
                byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
                int code = 404;
                if ("/weather".equals(exchange.getRequestURI().getPath()) && query != null && query.startsWith("city=")) {
                    body = weather(URLDecoder.decode(query.substring(5), "UTF-8")).getBytes(StandardCharsets.UTF_8);
                    code = 200;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(code, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String weather(String city) {
        int seed = Math.abs(city.hashCode() % 1000);
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        List<Map<String, Object>> hourly = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourly.add(hour(seed, (now + 23 + i) % 24));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("city", city);
        json.put("now", hour(seed, now));
        json.put("hourly", hourly);
        return new Gson().toJson(json);
    }

    /** Warmest at 15:00, coldest at 3:00, around a level of 5..24 ℃ that depends on the city. */
    static Map<String, Object> hour(int seed, int hour) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("hour", hour);
        item.put("temp", seed % 20 + 5 + (int) Math.round(6 * Math.sin((hour - 9) * Math.PI / 12)));
        item.put("text", TEXTS[(seed + hour / 6) % TEXTS.length]);
        return item;
    }
}
