package com.pridator.module.service.network;

import com.pridator.module.common.entity.MarkerResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface. Each map entry is sent as one form-encoded field in the POST.
 */
public interface RefreshApiService {

    /**
     * @param queryParams global request parameters plus a "data" field holding the JSON request body
     */
    @FormUrlEncoded
    @POST("/yycp-launcherSnapshot/user/queryOnLineCarWithRoute")
    Observable<MarkerResponse> queryOnLineCarWithRoute(@FieldMap Map<String, Object> queryParams);


}
