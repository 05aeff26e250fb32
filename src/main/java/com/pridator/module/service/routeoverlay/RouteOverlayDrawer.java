/*
 * Draws a trajectory as a gradient polyline through the map overlay manager, doing the work on a
 * dedicated render thread. drawTrajectoryList stores points and bearing in one reused RenderTask
 * and reposts it, so queued renders collapse to the newest data; clearMogoRouteOverlay cancels a
 * pending render and removes the polyline on that same thread. Each render turns points into
 * pooled MogoLatLng objects, drops leading points behind the car, prepends the car position, then
 * takes colours and a light effect from RouteStrategy before creating or updating the single
 * polyline.
 */
package com.pridator.module.service.routeoverlay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.util.Pools;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.function.call.autopilot.CallerAutoPilotStatusListenerManager;
import com.pridator.map.MogoOverlayManager;
import com.pridator.map.overlay.IMogoOverlayManager;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.module.common.utils.DrivingDirectionUtils;

import java.util.LinkedList;
import java.util.List;

import mogo.telematics.pad.MessagePad.TrajectoryPoint;

/**
 * 渲染器
 */
public class RouteOverlayDrawer {
    private static final String TAG = "MogoRouteOverlayManager";

    private static volatile RouteOverlayDrawer sInstance = null;

    IMogoOverlayManager mogoOverlayManager;
    /**
     * One options object is configured here and mutated by every render, so each update carries
     * the width, gradient and zIndex set in the constructor.
     */
    private final MogoPolylineOptions mPolylineOptions = new MogoPolylineOptions();
    /**
     * Written and cleared on the render thread once its handler is ready.
     */
    private volatile IMogoPolyline mMoGoPolyline;
    /**
     * Created lazily on the first draw and reused, so removeCallbacks can cancel a pending render
     * by identity.
     */
    private volatile RenderTask mRenderTask;
    /**
     * Null until the render thread's looper is prepared; until then draws are stored but not
     * posted, and clears remove the polyline on the calling thread.
     */
    private Handler mRenderHandler;
    private static final int COLOR_LIGHT = Color.parseColor("#BAEBF5");

    private RouteOverlayDrawer() {
        mPolylineOptions.zIndex(75000.0f);
        mPolylineOptions.setGps(true);
        //初始化线宽
        mPolylineOptions.width(20f).useGradient(true);
        mogoOverlayManager = MogoOverlayManager.getInstance();
        // The handler is created inside onLooperPrepared, so it becomes available some time after
        // start returns.
        HandlerThread renderThread = new HandlerThread("routing_render") {
            @Override
            protected void onLooperPrepared() {
                super.onLooperPrepared();
                mRenderHandler = new Handler(getLooper());
            }
        };
        renderThread.start();
    }

    public static RouteOverlayDrawer getInstance() {
        if (sInstance == null) {
            synchronized (RouteOverlayDrawer.class) {
                if (sInstance == null) {
                    sInstance = new RouteOverlayDrawer();
                }
            }
        }
        return sInstance;
    }

    public void clearMogoRouteOverlay() {
        // Cancels a render still queued; a render already running finishes before the removal
        // posted next.
        if (mRenderTask != null && mRenderHandler != null) {
            mRenderHandler.removeCallbacks(mRenderTask);
        }
        // The polyline is removed on the render thread, after a render already running there.
        Runnable remove = () -> {
            if (mMoGoPolyline != null) {
                mMoGoPolyline.remove();
                mMoGoPolyline = null;
            }
        };
        if (mRenderHandler != null) {
            mRenderHandler.post(remove);
        } else {
            remove.run();
        }
    }

    private class RenderTask implements Runnable {
        private volatile List<TrajectoryPoint> routeList;
        /**
         * Recycles up to 500 MogoLatLng objects between renders; acquire returns null when the
         * pool is empty, and a new object is allocated then.
         */
        private final Pools.Pool<MogoLatLng> pools = new Pools.SimplePool<>(500);
        private final LinkedList<MogoLatLng> points = new LinkedList<>();
        private double bearing;

        public void setData(List<TrajectoryPoint> datas, double bearing) {
            routeList = datas;
            this.bearing = bearing;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void run() {
            boolean isExcept = false;
            try {
                points.clear();
                final List<TrajectoryPoint> routes = routeList;
                final int size;
                // init data
                if (routes == null || (size = routes.size()) < 2) {
                    isExcept = true;
                    return;
                }
                // The strategy is started here, fed per point through check, and ended only once
                // the point list is complete.
                RouteStrategy.INSTANCE.start();
                for (int i = 0; i < size; i++) {
                    TrajectoryPoint pos = null;
                    try {
                        pos = routes.get(i);
                        if (pos == null) {
                            continue;
                        }
                    } catch (Throwable e) {
                        Log.d("Route", "render-error:" + e.getMessage());
                    }
                    // A failed get leaves pos null and stops the loop, keeping the points gathered
                    // so far, whereas a null element is just skipped.
                    if (pos == null) {
                        break;
                    }

                    MogoLatLng point = pools.acquire();
                    double lat = pos.getLatitude();
                    double lon = pos.getLongitude();
                    if (point == null) {
                        point = new MogoLatLng(lat, lon);
                    } else {
                        point.lon = lon;
                        point.lat = lat;
                    }
                    point.acc = pos.getAcceleration();
                    point.speed = pos.getVelocity();
                    points.add(point);
                    RouteStrategy.INSTANCE.check(pos.getVelocity(), pos.getAcceleration(), routeList.size());
                }

                double car_lon = CallerAutoPilotStatusListenerManager.INSTANCE.getCurWgs84Lon();
                double car_lat = CallerAutoPilotStatusListenerManager.INSTANCE.getCurWgs84Lat();

                if (points.size() > 0) {
                    // 去掉车头后方的轨迹点，直到队首点位于车前方
                    MogoLatLng tmp = null;
                    while (true) {
                        if (points.size() == 0) {
                            break;
                        }
                        MogoLatLng point = points.peek();
                        if (point == null) {
                            continue;
                        }
                        // Meeting the same head twice means the previous pass kept it, which ends
                        // the loop; with A behind and B ahead, A is removed, B is checked and
                        // kept, and the next pass breaks on B.
                        if (point == tmp) {
                            break;
                        }
                        car_lon = CallerAutoPilotStatusListenerManager.INSTANCE.getCurWgs84Lon();
                        car_lat = CallerAutoPilotStatusListenerManager.INSTANCE.getCurWgs84Lat();
                        final long angle = getDegreeOfPointToCarFront(car_lon, car_lat, bearing, point.lon, point.lat);
                        // A point at 90 degrees or more from the heading counts as behind the car:
                        // the strategy is told through remove with its acceleration, and the
                        // object returns to the pool.
                        if (angle >= 90) {
                            RouteStrategy.INSTANCE.remove(point.acc);
                            pools.release(point);
                            points.poll();
                        }
                        tmp = point;
                    }
                    // If every point lay behind the car, nothing is drawn and the polyline is
                    // hidden.
                    if (points.size() == 0) {
                        isExcept = true;
                        return;
                    }

                    MogoLatLng start = pools.acquire();
                    if (start == null) {
                        start = new MogoLatLng(car_lat, car_lon);
                    } else {
                        start.lat = car_lat;
                        start.lon = car_lon;
                    }

                    // The car's current WGS84 position becomes the first vertex, so the line
                    // starts at the vehicle.
                    points.addFirst(start);
                } else {
                    isExcept = true;
                    return;
                }

                RouteStrategy.INSTANCE.end();

                Strategy strategy = RouteStrategy.INSTANCE.getStrategy();

                final List<Integer> colors = strategy.getColors();
                // The light effect applies only to a ColorfulStrategy that reports it on; the
                // fixed light colour and speed 0.5 are set then, otherwise brightness is switched
                // off.
                final boolean isLightOn = strategy instanceof ColorfulStrategy && ((ColorfulStrategy) strategy).isLightOn();
                // A live polyline is updated in place; otherwise a new one is added and kept for
                // later renders.
                if (mMoGoPolyline != null && !mMoGoPolyline.isDestroyed()) {
                    //替换
                    mPolylineOptions.points(points);
                    mPolylineOptions.colorValues(colors);
                    if (isLightOn) {
                        mPolylineOptions.openBright(true);
                        mPolylineOptions.brightColor(COLOR_LIGHT); // 使用固定色
                        mPolylineOptions.brightSpeed(0.5F);
                    } else {
                        mPolylineOptions.openBright(false);
                    }
                    mMoGoPolyline.setOption(mPolylineOptions);
                } else {
                    //创建
                    mPolylineOptions.points(points);
                    mPolylineOptions.colorValues(colors);
                    if (isLightOn) {
                        mPolylineOptions.openBright(true);
                        mPolylineOptions.brightColor(COLOR_LIGHT); // 使用固定色
                        mPolylineOptions.brightSpeed(0.5F);
                    } else {
                        mPolylineOptions.openBright(false);
                    }
                    mMoGoPolyline = mogoOverlayManager.addPolyline(mPolylineOptions);
                }
                if (mMoGoPolyline != null && !mMoGoPolyline.isDestroyed() && !mMoGoPolyline.isVisible()) {
                    mMoGoPolyline.setVisible(true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Only the early returns set isExcept, so they hide the polyline, while a caught
                // exception leaves it as it was.
                if (isExcept) {
                    setVisible(false);
                }
                // Every listed point, including the prepended start, goes back to the pool; the
                // list itself is cleared at the start of the next run.
                if (points.size() > 0) {
                    for (int i = 0; i < points.size(); i++) {
                        MogoLatLng point = points.get(i);
                        if (point != null) {
                            pools.release(point);
                        }
                    }
                }
            }
        }

        /**
         * Returns the angle from getDegreeOfCar2Poi2. The caller drops points at 90 or more.
         */
        private long getDegreeOfPointToCarFront(double car_lon, double car_lat, double car_head,
                                       double lon, double lat) {
            // The helper takes the point's position before the heading, unlike this method's
            // parameter order.
            return DrivingDirectionUtils.getDegreeOfCar2Poi2(car_lon, car_lat, lon, lat, car_head);
        }
    }

    public void drawTrajectoryList(List<TrajectoryPoint> routes, double bearing) {
        if (mRenderTask == null) {
            mRenderTask = new RenderTask();
        }
        // Data is replaced even while a render is queued, so the queued run uses the newest
        // trajectory.
        mRenderTask.setData(routes, bearing);
        if (mRenderHandler != null) {
            // Removing before posting keeps at most one render pending on the thread.
            mRenderHandler.removeCallbacks(mRenderTask);
            mRenderHandler.post(mRenderTask);
        }
    }

    public void setVisible(boolean visible) {
        // Does nothing when no polyline exists or it has been destroyed.
        if (mMoGoPolyline != null && !mMoGoPolyline.isDestroyed()) {
            mMoGoPolyline.setVisible(visible);
        }
    }
}
