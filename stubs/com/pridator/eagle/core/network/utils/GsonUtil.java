// Stand-in for the launcher's Gson helper.
package com.pridator.eagle.core.network.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String jsonFromObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T objectFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
