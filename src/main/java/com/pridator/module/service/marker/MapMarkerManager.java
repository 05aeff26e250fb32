/*
 * Keeps one shared manager that draws map markers, tracks which marker is shown as selected, and
 * polls for online cars near the current location. Markers are drawn through MarkerDrawer with
 * this object as the click listener, so a click runs switchMarkerOpenStatus. That call closes the
 * previous selection and opens the clicked marker, either by rebuilding its icon or, in VR mode,
 * by refreshing its info window. init must run first: it sets the context and the RefreshModel and
 * starts the poll, which asks RefreshModel for cars and reposts itself 15000 ms after each
 * successful response that carries a result.
 */
package com.pridator.module.service.marker;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.commons.debug.DebugConfig;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.eagle.core.utilcode.mogo.toast.ResourcesHelper;
import com.pridator.eagle.core.utilcode.util.ThreadPoolService;
import com.pridator.eagle.core.utilcode.util.UiThreadHandler;
import com.pridator.eagle.core.utilcode.util.ViewUtils;
import com.pridator.map.MogoMapUIController;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.module.common.drawer.MarkerDrawer;
import com.pridator.module.common.drawer.marker.IMarkerView;
import com.pridator.module.common.drawer.marker.MapMarkerAdapter;
import com.pridator.module.common.drawer.marker.OnlineCarMarkerView;
import com.pridator.module.common.entity.MarkerCardResult;
import com.pridator.module.common.entity.MarkerOnlineCar;
import com.pridator.module.common.entity.MarkerResponse;
import com.pridator.module.common.entity.MarkerShowEntity;
import com.pridator.module.common.utils.CloudPoiManager;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.R;
import com.pridator.module.service.ServiceConst;
import com.pridator.module.service.network.RefreshCallback;
import com.pridator.module.service.network.RefreshModel;

import java.util.List;

/**
 * 类说明  地图点位
 *
 */
public class MapMarkerManager implements IMogoMarkerClickListener {

    private static final String TAG = "MapMarkerManager";

    private static final int SMOOTH_DURATION = 15;
    private Context mContext;

    /**
     * The marker now drawn as selected; openMarker sets it and nothing here clears it, so once set
     * there is always a previous marker to close.
     */
    private IMogoMarker mLastCheckMarker;
    private Rect mMarkerDisplayBounds;

    private RefreshModel mRefreshModel;

    private MapMarkerManager() {
    }

    private static MapMarkerManager mMarkerManager;

    /**
     * Creates the single instance lazily under the class lock; every caller shares its selection
     * and polling state.
     */
    public static synchronized MapMarkerManager getInstance() {
        synchronized (MapMarkerManager.class) {
            if (mMarkerManager == null) {
                mMarkerManager = new MapMarkerManager();
            }
        }

        return mMarkerManager;
    }

    /**
     * Only the first call has any effect, because mContext is non-null afterward. The application
     * context is stored so the long-lived singleton holds no short-lived context. The first poll
     * starts 15000 ms later: the thread pool runs a task that posts runnable to the UI thread
     * handler.
     */
    public void init(Context context) {
        if (mContext != null) {
            return;
        }
        this.mContext = context.getApplicationContext();
        mRefreshModel = new RefreshModel(mContext);
        CloudPoiManager.getInstance().updateFromConfig(context);
        // 开始轮询在线车辆
        runOnTargetThread(()->UiThreadHandler.postDelayed(runnable, 15000L));
    }


    /**
     * Returns false and changes nothing when the clicked marker equals the current selection, so a
     * second click leaves it open. Otherwise the old selection is closed before the new one is
     * opened, which keeps at most one marker in the checked state.
     */
    private boolean switchMarkerOpenStatus(IMogoMarker marker) {
        if (mLastCheckMarker != null) {
            if (marker.equals(mLastCheckMarker)) {
                return false;
            } else {
                closeMarker(mLastCheckMarker);
            }
        }

        openMarker(marker);

        return true;
    }

    /**
     * Records the marker as the selection before any other step, so online car markers count too.
     * Only non-online-car markers whose object is a MarkerShowEntity are marked checked, rebuilt
     * through MapMarkerAdapter and raised to the top. Outside VR mode the map recenters on every
     * opened marker.
     */
    private void openMarker(IMogoMarker mogoMarker) {
        if (mogoMarker == null) {
            return;
        }
        mLastCheckMarker = mogoMarker;
        //在线车辆点位 不处理
        if (!TextUtils.equals(mogoMarker.getOwner(), ServiceConst.CARD_TYPE_USER_DATA)) {
            Object object = mogoMarker.getObject();
            if (object instanceof MarkerShowEntity) {
                MarkerShowEntity entity = (MarkerShowEntity) object;
                entity.setChecked(true);
                IMarkerView iMarkerView = MapMarkerAdapter.getMarkerView(mContext, entity, mogoMarker.getMogoMarkerOptions());
                iMarkerView.setMarker(mogoMarker);
                // Online car views pick their bitmap by the bound car's vehicle type. A missing
                // bind object or car info, or a bind object of another type, throws, and the catch
                // falls back to type 0.
                if (iMarkerView instanceof OnlineCarMarkerView) {
                    try {
                        MarkerOnlineCar data = (MarkerOnlineCar) entity.getBindObj();
                        mogoMarker.setIcon(iMarkerView.getBitmap(data.getCarInfo().getVehicleType()));
                    } catch (Exception e) {
                        mogoMarker.setIcon(iMarkerView.getBitmap(0));
                    }
                } else {
                    // In VR mode the icon stays as it is and the info window is hidden and shown
                    // again so it redraws from the now-checked entity. Otherwise the view is
                    // rendered to a bitmap and set as the icon.
                    if (MarkerServiceHandler.getApis().getStatusManagerApi().isVrMode()) {
                        mogoMarker.hideInfoWindow();
                        mogoMarker.showInfoWindow();
                    } else {
                        mogoMarker.setIcon(ViewUtils.fromView(iMarkerView.getView()));
                    }
                }
                mogoMarker.setToTop();
            }
        }
        if (!MarkerServiceHandler.getApis().getStatusManagerApi().isVrMode()) {
            MogoMapUIController.getInstance().moveToCenter(mogoMarker.getPosition(), true);
        }
    }

    /**
     * Reverses openMarker without recentering or clearing mLastCheckMarker. Online car markers get
     * the OnlineCarMarkerView bitmap for their vehicle type. Any other marker with a non-null
     * object has that object cast to MarkerShowEntity, so an object of another type throws
     * ClassCastException to the caller. The entity is then unchecked and rebuilt as in openMarker.
     */
    private void closeMarker(IMogoMarker mogoMarker) {
        if (mogoMarker == null) {
            return;
        }

        if (TextUtils.equals(mogoMarker.getOwner(), ServiceConst.CARD_TYPE_USER_DATA)) {
            mogoMarker.setIcon(OnlineCarMarkerView.getInstance().getBitmap(getCarVehicleType(mogoMarker)));
        } else {
            Object object = mogoMarker.getObject();
            //城市点位 普通点位
            if (object != null) {
                MarkerShowEntity entity = (MarkerShowEntity) object;
                entity.setChecked(false);
                IMarkerView iMarkerView = MapMarkerAdapter.getMarkerView(mContext, entity, mogoMarker.getMogoMarkerOptions());
                iMarkerView.setMarker(mogoMarker);
                if (iMarkerView instanceof OnlineCarMarkerView) {
                    try {
                        MarkerOnlineCar data = (MarkerOnlineCar) entity.getBindObj();
                        mogoMarker.setIcon(iMarkerView.getBitmap(data.getCarInfo().getVehicleType()));
                    } catch (Exception e) {
                        mogoMarker.setIcon(iMarkerView.getBitmap(0));
                    }
                } else {
                    if (MarkerServiceHandler.getApis().getStatusManagerApi().isVrMode()) {
                        mogoMarker.hideInfoWindow();
                        mogoMarker.showInfoWindow();
                    } else {
                        mogoMarker.setIcon(ViewUtils.fromView(iMarkerView.getView()));
                    }
                }
            }
        }
    }

    /**
     * 获取车moe车型
     */
    private int getCarVehicleType(IMogoMarker marker) {
        // Returns 0 for a null object or any failure along object, entity, bind object and car
        // info, including a wrong type.
        try {
            Object object = marker.getObject();
            //感兴趣点、在线车辆点位
            if (object != null) {
                MarkerShowEntity entity = (MarkerShowEntity) object;
                MarkerOnlineCar data = (MarkerOnlineCar) entity.getBindObj();
                return data.getCarInfo().getVehicleType();
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Synchronized, so concurrent draws run one at a time. This manager is passed in as the click
     * listener, so every drawn marker takes part in selection. Any exception yields null, and
     * callers must handle a null marker.
     */
    public synchronized IMogoMarker drawMapMarker(MarkerShowEntity markerShowEntity, int zOrder) {
        try {
            return MarkerDrawer.getInstance().drawMapMarkerImpl(markerShowEntity, zOrder, this);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public boolean onMarkerClicked(IMogoMarker marker) {
        // Returns false in every path: selection changed, selection unchanged, or an exception,
        // which is only printed.
        try {
            boolean result = switchMarkerOpenStatus(marker);
            if (result) {
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * One poll step, run on the UI thread. With a known location it requests online cars using the
     * configured limit and radius, without the focus-only or same-city-only filters. When there is
     * no location, no request is sent and this step schedules no next poll.
     */
    private final Runnable runnable = () -> {
        MogoLocation location = CallerMapLocationListenerManager.INSTANCE.getCurrentLocation();
        if (location != null) {
            MogoLatLng ll84 = new MogoLatLng(location.getLatitude(), location.getLongitude());
            getOnlineCarDataImpl(ll84,false,false,ServiceConst.ONLINE_SEARCH_LIMIT,ServiceConst.ONLINE_SEARCH_RADIUS);
        }
    };

    /**
     * Takes limit before radius, while RefreshModel takes radius before limit, so the call below
     * passes them in swapped order to match. Nothing is sent in a debug build with online car
     * requests turned off, or when the location is null.
     */
    private void getOnlineCarDataImpl(MogoLatLng location, boolean isFocus, boolean isFriend,
                                      int limit, int radius) {
        if (DebugConfig.isDebug() && !DebugConfig.isRequestOnlineCarData()) {
            return;
        }
        if (location == null) {
            return;
        }
        // When drawing is suppressed or VR mode is on, existing online car markers are removed and
        // no request is sent or next poll scheduled.
        if (ignoreOnlineCarRequest()) {
            removeCarMarkers();
            return;
        }
        mRefreshModel.queryOnLineCarWithRoute(location, isFocus, isFriend, radius, limit,false, new RefreshCallback() {
            @Override
            public void onSuccess(Object data) {
                // Runs on the main thread because RefreshModel observes there. The next poll is
                // scheduled only at the end of this path when the result is non-null; failures
                // reach the default onFail, which does nothing.
                MarkerResponse response = (MarkerResponse) data;
                MarkerCardResult result = response.getResult();
                if (result == null) {
                    return;
                }
                List<MarkerOnlineCar> onlineCar = result.getOnlineCar();
                int total = onlineCar == null ? 0 : onlineCar.size();
                if(mMarkerDisplayBounds == null){
                    mMarkerDisplayBounds = new Rect(ResourcesHelper.getDimensionPixelSize(AbsMogoApplication.getApp(), R.dimen.module_service_marker_bounds_leftMargin),
                            ResourcesHelper.getDimensionPixelSize(AbsMogoApplication.getApp(), R.dimen.module_service_marker_bounds_topMargin),
                            ResourcesHelper.getDimensionPixelSize(AbsMogoApplication.getApp(), R.dimen.module_service_marker_bounds_rightMargin),
                            ResourcesHelper.getDimensionPixelSize(AbsMogoApplication.getApp(), R.dimen.module_service_marker_bounds_bottomMargin));
                }
                runOnTargetThread(()->UiThreadHandler.postDelayed(runnable, 15000L));
            }
        });
    }


    private boolean ignoreOnlineCarRequest() {
        return ignoreDrawRequest() || MarkerServiceHandler.getMogoStatusManager().isVrMode();
    }

    private void removeCarMarkers() {
        MogoMarkerManager.getInstance(mContext).removeMarkers(ServiceConst.CARD_TYPE_USER_DATA);
    }

    /**
     * True when any one holds: V2X display shown, main page not launched, main page not resumed,
     * or the map's visual angle is long sight.
     */
    private boolean ignoreDrawRequest() {
        return MarkerServiceHandler.getMogoStatusManager().isV2XShow()
                || !MarkerServiceHandler.getMogoStatusManager().isMainPageLaunched()
                || !MarkerServiceHandler.getMogoStatusManager().isMainPageOnResume()
                || MogoMapUIController.getInstance().getCurrentMapVisualAngle().isLongSight()
                ;
    }

    /**
     * A null task is ignored. Tasks run on ThreadPoolService, so runnable reaches the UI thread
     * only through the postDelayed call inside them.
     */
    private void runOnTargetThread(Runnable task) {
        if (task == null) return;
        ThreadPoolService.execute(task);
    }
}
