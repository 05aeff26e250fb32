/*
 * Holds the online-vehicle query parameters sent as JSON. Each public field becomes one JSON key,
 * as the poll test's expected body shows.
 */
package com.pridator.module.service.network;

import com.pridator.module.service.ServiceConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线车辆查询的业务参数，以 JSON 放在 "data" 字段中发送
 */
public class RefreshBody {
    public String sn;
    /**
     * Starts at the shared search limit; the poll test expects 20 in the sent body.
     */
    public int limit = ServiceConst.ONLINE_SEARCH_LIMIT;
    public int radius;
    public LatLon location;
    public boolean onlyFocus;
    public boolean onlySameCity;
    public boolean onlyRealUser;
    /**
     * Starts empty, not null; the poll sends CARD_TYPE_USER_DATA here.
     */
    public List<String> dataType = new ArrayList<>();

    public static class LatLon {
        public double lat;
        public double lon;

        public LatLon(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
