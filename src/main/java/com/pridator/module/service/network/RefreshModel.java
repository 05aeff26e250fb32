/*
 * Sends the online-car query. It merges the global request parameters with a "data" field that
 * holds a JSON RefreshBody, posts them through the Retrofit service, and reports the outcome to a
 * RefreshCallback. The request runs on the io scheduler and the callbacks run on the Android main
 * thread. A success calls onSuccess, and both error paths call onFail, each after the
 * SubscribeImpl handling.
 */
package com.pridator.module.service.network;

import android.content.Context;

import com.pridator.cloud.passport.MoGoAiCloudClientConfig;
import com.pridator.commons.network.ParamsProvider;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.network.MoGoRetrofitFactory;
import com.pridator.eagle.core.network.RequestOptions;
import com.pridator.eagle.core.network.SubscribeImpl;
import com.pridator.eagle.core.network.utils.GsonUtil;
import com.pridator.module.common.entity.MarkerResponse;
import com.pridator.module.service.ServiceConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RefreshModel {

    private static final String TAG = "RefreshModel";
    private final Context mContext;
    private final RefreshApiService mRefreshApiService;

    /**
     * Builds the service once, here, so every query shares the same Retrofit instance.
     */
    public RefreshModel(Context context) {
        this.mContext = context;
        mRefreshApiService = MoGoRetrofitFactory
                .getInstance("http://api.example")
                .create(RefreshApiService.class);
    }

    /**
     * Parameter order is radius then limit. The callback may be null, in which case the request is
     * still sent but nobody hears the result. The location must be non-null, because its lat and
     * lon are read directly.
     */
    public void queryOnLineCarWithRoute(MogoLatLng location, boolean isFocus, boolean isFriend,
                                               int radius,int limit,boolean isOnlyRealUser ,RefreshCallback refreshCallback) {

        if (mRefreshApiService != null) {
            //全局参数
            Map<String, Object> paramsGlobal = new ParamsProvider.Builder(mContext).build();
            //业务参数
            RefreshBody body = new RefreshBody();
            body.sn = MoGoAiCloudClientConfig.getInstance().getSn();
            // A limit of zero or below leaves the RefreshBody default in place, and the request
            // still goes out.
            if (limit > 0) {
                body.limit = limit;
            }
            body.radius = radius;
            body.location = new RefreshBody.LatLon(location.lat, location.lon);
            body.onlyFocus = isFocus;
            body.onlySameCity = isFriend;
            body.onlyRealUser = isOnlyRealUser;
            // The query always asks for the online car data type, the same owner value
            // MapMarkerManager uses to find and remove car markers.
            body.dataType.add(ServiceConst.CARD_TYPE_USER_DATA);
            // The body goes as one JSON string under "data" next to the global fields, matching
            // the form-encoded FieldMap the service declares.
            paramsGlobal.put("data", GsonUtil.jsonFromObject(body));

            mRefreshApiService.queryOnLineCarWithRoute(paramsGlobal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscribeImpl<MarkerResponse>(
                            RequestOptions.create(mContext)) {

                        @Override
                        public void onSuccess(MarkerResponse message) {
                            super.onSuccess(message);
                            if (refreshCallback != null) {
                                refreshCallback.onSuccess(message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (refreshCallback != null) {
                                refreshCallback.onFail();
                            }
                        }

                        // Handles the second error path, which carries a message and a code. Like
                        // the Throwable path, it reduces the failure to onFail with no details.
                        @Override
                        public void onError(String message, int code) {
                            super.onError(message, code);
                            if (refreshCallback != null) {
                                refreshCallback.onFail();
                            }
                        }
                    });
        }
    }
}
