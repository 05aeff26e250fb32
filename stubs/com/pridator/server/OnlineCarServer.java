// Stand-in for the online-car server: on 127.0.0.1 it answers queryOnLineCarWithRoute with the
// cars it holds (online_cars.json) within the radius, nearest first, at most limit.
package com.pridator.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridator.cloud.commons.utils.CoordinateUtils;
import com.pridator.module.common.entity.MarkerCardResult;
import com.pridator.module.common.entity.MarkerOnlineCar;
import com.pridator.module.common.entity.MarkerResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class OnlineCarServer {

    public static final String PATH = "/yycp-launcherSnapshot/user/queryOnLineCarWithRoute";
    private final Gson mGson = new Gson();
    private final List<MarkerOnlineCar> mCars;
    private final HttpServer mServer;
    private final AtomicInteger mRequestCount = new AtomicInteger();
    private volatile String mLastData;

    private OnlineCarServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(OnlineCarServer.class.getResourceAsStream(
                "/com/pridator/server/online_cars.json"), StandardCharsets.UTF_8)) {
            mCars = Arrays.asList(mGson.fromJson(in, MarkerOnlineCar[].class));
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(PATH, this::handle);
    }

    public static OnlineCarServer start(int port) throws IOException {
        OnlineCarServer server = new OnlineCarServer(port);
        server.mServer.start();
        return server;
    }

    public static OnlineCarServer start() throws IOException {
        return start(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String data = null;
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("data=")) {
                data = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
        }
        mRequestCount.incrementAndGet();
        mLastData = data;
        if (data == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        JsonObject query = JsonParser.parseString(data).getAsJsonObject();
        JsonObject loc = query.getAsJsonObject("location");
        double lat = loc.get("lat").getAsDouble(), lon = loc.get("lon").getAsDouble();
        int radius = query.get("radius").getAsInt();
        List<MarkerOnlineCar> found = mCars.stream()
                .filter(c -> distance(c, lat, lon) <= radius)
                .sorted(Comparator.comparingDouble(c -> distance(c, lat, lon)))
                .limit(Math.max(0, query.get("limit").getAsInt()))
                .collect(Collectors.toList());
        MarkerCardResult result = new MarkerCardResult();
        result.setOnlineCar(found);
        MarkerResponse response = new MarkerResponse();
        response.setResult(result);
        byte[] out = mGson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static double distance(MarkerOnlineCar car, double lat, double lon) {
        return CoordinateUtils.calculateLineDistance(lon, lat, car.getLon(), car.getLat());
    }

    public void stop() {
        mServer.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public String getLastData() {
        return mLastData;
    }

    public int getRequestCount() {
        return mRequestCount.get();
    }

    public static void main(String[] args) throws IOException {
        OnlineCarServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Online-car server on " + server.getUrl()
                + "\nRun the module with -Dmogo.api.url=" + server.getUrl());
    }
}
