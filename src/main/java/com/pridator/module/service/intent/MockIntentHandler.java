/*
 * Serves debug-only intents: handle reads the integer extra "oper" and runs one map, marker,
 * status, dialog, voice or replay action for it, and does nothing outside debug builds or for
 * codes no case matches. Most actions finish inside the switch. The replay cases hand their work
 * to background loopers instead: case 42 schedules records from coors.json into
 * onAdasCarDataCallback, and case 46 starts a 50 ms tick that, after a warm-up, sends one line of
 * loc.txt to the map per tick. The reader br, the tick counter mLocDelay, the cached fix locJo and
 * centerMarker are instance state shared between those handlers and later intents, so the marker
 * from case 36 is the one case 37 removes.
 */
package com.pridator.module.service.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pridator.cloud.commons.utils.CoordinateUtils;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.commons.debug.DebugConfig;
import com.pridator.commons.voice.AIAssist;
import com.pridator.eagle.core.data.autopilot.AutopilotCarStateInfo;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.function.call.map.CallerMapUIServiceManager;
import com.pridator.eagle.core.network.utils.GsonUtil;
import com.pridator.eagle.core.utilcode.mogo.storage.SharedPrefsMgr;
import com.pridator.eagle.core.utilcode.mogo.thread.WorkThreadHandler;
import com.pridator.eagle.core.utilcode.mogo.toast.TipToast;
import com.pridator.eagle.core.utilcode.util.AppStateManager;
import com.pridator.map.MogoMapUIController;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.geo.IMogoGeoSearchListener;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.pridator.module.common.dialog.WMDialog;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 模拟数据处理器
 */
public class MockIntentHandler implements IntentHandler {
    /**
     * Used as the owner and group key for the markers added here and as the caller tag passed to
     * the status manager.
     */
    private static final String TAG = "MockIntentHandler";
    private BufferedReader roadSizeBr;
    /**
     * Reader over the loc.txt asset, opened lazily by handleMockLocationIntent and shared by both
     * location handlers. It is closed and set to null at end of file or on any read or parse
     * error, so the next request reopens the asset from its first line.
     */
    private BufferedReader br;
    private BufferedReader[] readers = null;
    private BufferedReader[] readers2 = null;

    /**
     * Map and marker calls in the direct cases run on the caller's thread. Cases 14, 42 and 46
     * pass part of their work to work-thread handlers and return without waiting for it.
     */
    @Override
    public void handle(Context context, Intent intent) {
        if (!DebugConfig.isDebug()) {
            return;
        }

        // The default of -1 matches no case, so an intent without "oper" falls through the switch
        // and has no effect.
        int oper = intent.getIntExtra("oper", -1);
        switch (oper) {
            case 1://显示我
                // The "status" extra defaults to true, so a bare oper=1 intent calls
                // showMyLocation(true).
                MogoMapUIController.getInstance().showMyLocation(intent.getBooleanExtra("status", true));
                break;
            case 2:
                // Defaults to false, so an intent without "status" sets seek-helping to false
                // under TAG.
                boolean status = intent.getBooleanExtra("status", false);
                MarkerServiceHandler.getMogoStatusManager().setSeekHelping(TAG, status);
                break;
            case 3:
                String msg = intent.getStringExtra("msg");
                // TextUtils.isEmpty is true for both a missing extra (null) and an empty string,
                // so no blank toast is shown.
                if (!TextUtils.isEmpty(msg)) {
                    TipToast.shortTip(msg);
                }
                break;
            case 9:
                Activity activity = AppStateManager.INSTANCE.currentActivity();
                // The dialog is built only when AppStateManager reports a current activity. Both
                // buttons only dismiss it.
                if (activity != null) {
                    new WMDialog.Builder(activity).setOkButton("确认",
                            (dialog, which) -> dialog.dismiss()).setCancelButton("取消",
                            (dialog, which) -> dialog.dismiss()).setContent("内容内容内容内容内容内容内容内容").build().show();
                }

                break;
            case 10:
                // Reverse-geocodes a point taken from the float extras "lat" and "lon", each with
                // a fixed default, using a radius of 1000. The asynchronous result goes to the
                // listener registered on this same geoSearch instance.
                IMogoGeoSearch geoSearch = CallerMapUIServiceManager.INSTANCE.getGeoSearch(context);
                geoSearch.setGeoSearchListener(new IMogoGeoSearchListener() {
                    @Override
                    public void onRegeocodeSearched(MogoRegeocodeResult regeocodeResult) {
                    }

                    @Override
                    public void onGeocodeSearched(MogoGeocodeResult geocodeResult) {
                    }
                });
                MogoRegeocodeQuery query = new MogoRegeocodeQuery();
                query.setLatlngType("autonavi");
                query.setPoint(new MogoLatLng(intent.getFloatExtra("lat", 39.917366f), intent.getFloatExtra("lon",
                        116.39962f)));
                query.setRadius(1000);
                geoSearch.getFromLocationAsyn(query);
                break;
            case 18:
                // The toast is shown before the value is written. The flag under "useCustomMap"
                // defaults to false when the extra is absent, and the toast text says it takes
                // effect on the next start.
                TipToast.shortTip("设置完成，下次启动生效");
                SharedPrefsMgr.getInstance(context).putBoolean("useCustomMap", intent.getBooleanExtra(
                        "useCustomMap", false));
                break;

            case 14: { //模拟轨迹数据
                // Fixed track of 107 points in list order. The marker below starts at the first
                // point and moves through all of them in sequence.
                List<MogoLatLng> mogoLatLngs = new ArrayList<>();
                mogoLatLngs.add(new MogoLatLng(39.615986, 116.396716));
                mogoLatLngs.add(new MogoLatLng(39.616007, 116.396995));
                mogoLatLngs.add(new MogoLatLng(39.616012, 116.397169));
                mogoLatLngs.add(new MogoLatLng(39.616017, 116.397343));
                mogoLatLngs.add(new MogoLatLng(39.616022, 116.397517));
                mogoLatLngs.add(new MogoLatLng(39.616029, 116.397693));
                mogoLatLngs.add(new MogoLatLng(39.616039, 116.397896));
                mogoLatLngs.add(new MogoLatLng(39.616051, 116.398100));
                mogoLatLngs.add(new MogoLatLng(39.616058, 116.398270));
                mogoLatLngs.add(new MogoLatLng(39.616066, 116.398441));
                mogoLatLngs.add(new MogoLatLng(39.616074, 116.398612));
                mogoLatLngs.add(new MogoLatLng(39.616083, 116.398787));
                mogoLatLngs.add(new MogoLatLng(39.616093, 116.398990));
                mogoLatLngs.add(new MogoLatLng(39.616105, 116.399195));
                mogoLatLngs.add(new MogoLatLng(39.616112, 116.399334));
                mogoLatLngs.add(new MogoLatLng(39.616120, 116.399473));
                mogoLatLngs.add(new MogoLatLng(39.616128, 116.399612));
                mogoLatLngs.add(new MogoLatLng(39.616136, 116.399751));
                mogoLatLngs.add(new MogoLatLng(39.616148, 116.399893));
                mogoLatLngs.add(new MogoLatLng(39.616153, 116.400080));
                mogoLatLngs.add(new MogoLatLng(39.616159, 116.400301));
                mogoLatLngs.add(new MogoLatLng(39.616167, 116.400471));
                mogoLatLngs.add(new MogoLatLng(39.616175, 116.400642));
                mogoLatLngs.add(new MogoLatLng(39.616183, 116.400813));
                mogoLatLngs.add(new MogoLatLng(39.616192, 116.400988));
                mogoLatLngs.add(new MogoLatLng(39.616201, 116.401191));
                mogoLatLngs.add(new MogoLatLng(39.616213, 116.401396));
                mogoLatLngs.add(new MogoLatLng(39.616235, 116.401728));
                mogoLatLngs.add(new MogoLatLng(39.616246, 116.401986));
                mogoLatLngs.add(new MogoLatLng(39.616250, 116.402146));
                mogoLatLngs.add(new MogoLatLng(39.616255, 116.402307));
                mogoLatLngs.add(new MogoLatLng(39.616260, 116.402468));
                mogoLatLngs.add(new MogoLatLng(39.616267, 116.402630));
                mogoLatLngs.add(new MogoLatLng(39.616272, 116.402762));
                mogoLatLngs.add(new MogoLatLng(39.616277, 116.402894));
                mogoLatLngs.add(new MogoLatLng(39.616282, 116.403026));
                mogoLatLngs.add(new MogoLatLng(39.616287, 116.403158));
                mogoLatLngs.add(new MogoLatLng(39.616292, 116.403290));
                mogoLatLngs.add(new MogoLatLng(39.616297, 116.403422));
                mogoLatLngs.add(new MogoLatLng(39.616302, 116.403554));
                mogoLatLngs.add(new MogoLatLng(39.616307, 116.403686));
                mogoLatLngs.add(new MogoLatLng(39.616321, 116.403821));
                mogoLatLngs.add(new MogoLatLng(39.616331, 116.404045));
                mogoLatLngs.add(new MogoLatLng(39.616343, 116.404272));
                mogoLatLngs.add(new MogoLatLng(39.616353, 116.404551));
                mogoLatLngs.add(new MogoLatLng(39.616363, 116.404753));
                mogoLatLngs.add(new MogoLatLng(39.616375, 116.404958));
                mogoLatLngs.add(new MogoLatLng(39.616375, 116.405055));
                mogoLatLngs.add(new MogoLatLng(39.616379, 116.405184));
                mogoLatLngs.add(new MogoLatLng(39.616384, 116.405313));
                mogoLatLngs.add(new MogoLatLng(39.616389, 116.405442));
                mogoLatLngs.add(new MogoLatLng(39.616394, 116.405571));
                mogoLatLngs.add(new MogoLatLng(39.616399, 116.405700));
                mogoLatLngs.add(new MogoLatLng(39.616404, 116.405829));
                mogoLatLngs.add(new MogoLatLng(39.616409, 116.405958));
                mogoLatLngs.add(new MogoLatLng(39.616414, 116.406087));
                mogoLatLngs.add(new MogoLatLng(39.616419, 116.406216));
                mogoLatLngs.add(new MogoLatLng(39.616424, 116.406345));
                mogoLatLngs.add(new MogoLatLng(39.616429, 116.406474));
                mogoLatLngs.add(new MogoLatLng(39.616440, 116.406611));
                mogoLatLngs.add(new MogoLatLng(39.616461, 116.406879));
                mogoLatLngs.add(new MogoLatLng(39.616465, 116.407033));
                mogoLatLngs.add(new MogoLatLng(39.616469, 116.407187));
                mogoLatLngs.add(new MogoLatLng(39.616473, 116.407341));
                mogoLatLngs.add(new MogoLatLng(39.616477, 116.407495));
                mogoLatLngs.add(new MogoLatLng(39.616483, 116.407694));
                mogoLatLngs.add(new MogoLatLng(39.616493, 116.407876));
                mogoLatLngs.add(new MogoLatLng(39.616504, 116.408059));
                mogoLatLngs.add(new MogoLatLng(39.616515, 116.408327));
                mogoLatLngs.add(new MogoLatLng(39.616526, 116.408596));
                mogoLatLngs.add(new MogoLatLng(39.616536, 116.408757));
                mogoLatLngs.add(new MogoLatLng(39.616547, 116.409025));
                mogoLatLngs.add(new MogoLatLng(39.616556, 116.409227));
                mogoLatLngs.add(new MogoLatLng(39.616568, 116.409432));
                mogoLatLngs.add(new MogoLatLng(39.616579, 116.409711));
                mogoLatLngs.add(new MogoLatLng(39.616590, 116.409914));
                mogoLatLngs.add(new MogoLatLng(39.616601, 116.410119));
                mogoLatLngs.add(new MogoLatLng(39.616601, 116.410387));
                mogoLatLngs.add(new MogoLatLng(39.616601, 116.410602));
                mogoLatLngs.add(new MogoLatLng(39.616622, 116.410816));
                mogoLatLngs.add(new MogoLatLng(39.616633, 116.411084));
                mogoLatLngs.add(new MogoLatLng(39.616643, 116.411395));
                mogoLatLngs.add(new MogoLatLng(39.616654, 116.411492));
                mogoLatLngs.add(new MogoLatLng(39.616665, 116.411771));
                mogoLatLngs.add(new MogoLatLng(39.616674, 116.411974));
                mogoLatLngs.add(new MogoLatLng(39.616686, 116.412178));
                mogoLatLngs.add(new MogoLatLng(39.616697, 116.412447));
                mogoLatLngs.add(new MogoLatLng(39.616697, 116.412586));
                mogoLatLngs.add(new MogoLatLng(39.616718, 116.412876));
                mogoLatLngs.add(new MogoLatLng(39.616729, 116.413144));
                mogoLatLngs.add(new MogoLatLng(39.616738, 116.413347));
                mogoLatLngs.add(new MogoLatLng(39.616750, 116.413551));
                mogoLatLngs.add(new MogoLatLng(39.616750, 116.413830));
                mogoLatLngs.add(new MogoLatLng(39.616761, 116.414002));
                mogoLatLngs.add(new MogoLatLng(39.616761, 116.414098));
                mogoLatLngs.add(new MogoLatLng(39.616767, 116.414279));
                mogoLatLngs.add(new MogoLatLng(39.616774, 116.414461));
                mogoLatLngs.add(new MogoLatLng(39.616782, 116.414645));
                mogoLatLngs.add(new MogoLatLng(39.616792, 116.414830));
                mogoLatLngs.add(new MogoLatLng(39.616802, 116.415016));
                mogoLatLngs.add(new MogoLatLng(39.616814, 116.415203));
                mogoLatLngs.add(new MogoLatLng(39.616824, 116.415395));
                mogoLatLngs.add(new MogoLatLng(39.616836, 116.415589));
                mogoLatLngs.add(new MogoLatLng(39.616842, 116.415745));
                mogoLatLngs.add(new MogoLatLng(39.616849, 116.415902));
                mogoLatLngs.add(new MogoLatLng(39.616857, 116.416061));
                mogoLatLngs.add(new MogoLatLng(39.616868, 116.416307));

                // The marker uses the gray car icon, starts at the first track point and is
                // registered under TAG as both key and owner.
                MogoMarkerOptions options = new MogoMarkerOptions();
                Bitmap bitmap = BitmapFactory.decodeResource(AbsMogoApplication.getApp().getResources(),
                        R.drawable.icon_map_marker_car_gray);
                options.icon(bitmap).position(mogoLatLngs.get(0)).owner(TAG).autoManager(false);
                // Defaults to 30 when the extra is missing and is passed unchanged to startSmooth
                // together with the whole track.
                int duration = intent.getIntExtra("duration", 30);
                IMogoMarker marker = MogoMarkerManager.getInstance(context).addMarker(TAG, options);
                // In VR mode the camera is left where it is; otherwise it is centred on the start
                // point before the movement is posted.
                if (!MarkerServiceHandler.getApis().getStatusManagerApi().isVrMode()) {
                    MogoMapUIController.getInstance().moveToCenter(mogoLatLngs.get(0));
                }
                // startSmooth is posted to the work thread, so handle returns before the movement
                // begins.
                WorkThreadHandler.getInstance().post(() -> marker.startSmooth(mogoLatLngs,
                        duration));
                break;
            }
            case 17://请求在线车辆数据
                // Defaults to true when "status" is missing, unlike case 53, which defaults to
                // false.
                DebugConfig.setRequestOnlineCarData(intent.getBooleanExtra("status", true));
                break;
            case 30://强制刷新地图
                MogoMapUIController.getInstance().forceRender();
                break;
            case 31:
                // Builds a broadcast with a fixed action and two fixed extras and sends it through
                // the given context.
                Intent autoStateIntent = new Intent();
                autoStateIntent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
                autoStateIntent.putExtra("KEY_TYPE", 12404);
                autoStateIntent.putExtra("EXTRA_REQUEST_AUTO_STATE", 0);
                context.sendBroadcast(autoStateIntent);
                break;
            case 33:
                // Speaks a fixed test sentence through AIAssist's TTS.
                AIAssist.getInstance(context).speakTTSVoice("张三说这个是一个 hard coding.");
                break;
            case 36:
                // Drops a red marker at the current window centre and keeps it in centerMarker.
                // Each call replaces the reference, so case 37 reaches only the marker from the
                // latest case 36.
                MogoLatLng center =
                        MogoMapUIController.getInstance().getWindowCenterLocation();
                centerMarker = MogoMarkerManager.getInstance(context).addMarker(TAG, new MogoMarkerOptions()
                        .position(center).icon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.bg_map_marker_red)));
                break;
            case 37:
                // Guarded because case 37 can arrive before any case 36 has created a marker.
                if (centerMarker != null) {
                    centerMarker.destroy();
                }
                break;
            case 38:
                // Passes false only; no case in this switch passes true.
                MogoMapUIController.getInstance().rtkEnable(false);
                break;
            case 40:
                double[][] coors = {{40.175117492675781, 116.74359130859375},
                        {40.202583312988281, 116.74071502685547},
                        {40.202598571777344, 116.74067687988281},
                        {40.202568054199219, 116.74071502685547},
                        {40.202598571777344, 116.74064636230469},
                        {40.202587127685547, 116.74067687988281},
                        {40.202579498291016, 116.74068450927734},
                        {40.202545166015625, 116.74060058593750},
                        {40.202571868896484, 116.74054718017578},
                        {40.202560424804688, 116.74057006835938},
                        {40.202510833740234, 116.74053192138672},
                        {40.202552795410156, 116.74053955078125},
                        {40.202537536621094, 116.74044799804688},
                        {40.202552795410156, 116.74042510986328},
                        {40.202510833740234, 116.74038696289062},
                        {40.202537536621094, 116.74044799804688},
                        {40.202552795410156, 116.74042510986328},
                        {40.202518463134766, 116.74039459228516},
                        {40.202537536621094, 116.74038696289062},
                        {40.202552795410156, 116.74036407470703},
                        {40.202522277832031, 116.74033355712891},
                        {40.202533721923828, 116.74038696289062},
                        {40.202552795410156, 116.74036407470703},
                        {40.202526092529297, 116.74033355712891},
                        {40.202533721923828, 116.74030303955078},
                        {40.202548980712891, 116.74028778076172},
                        {40.202529907226562, 116.74025726318359},
                        {40.202526092529297, 116.74023437500000},
                        {40.202545166015625, 116.74022674560547},
                        {40.202529907226562, 116.74020385742188},
                        {40.202548980712891, 116.74014282226562},
                        {40.202533721923828, 116.74011993408203},
                        {40.202526092529297, 116.74014282226562},
                        {40.202548980712891, 116.74014282226562},
                        {40.202537536621094, 116.74011993408203},
                        {40.202526092529297, 116.74014282226562},
                        {40.202556610107422, 116.74008178710938},
                        {40.202541351318359, 116.74005889892578},
                        {40.202529907226562, 116.74007415771484},
                        {40.202548980712891, 116.74008178710938},
                        {40.202541351318359, 116.74005889892578},
                        {40.202522277832031, 116.74006652832031},
                        {40.202548980712891, 116.74002838134766},
                        {40.202541351318359, 116.74000549316406},
                        {40.202522277832031, 116.73999786376953},
                        {40.202690124511719, 116.73983001708984},
                        {40.202655792236328, 116.73978424072266},
                        {40.202667236328125, 116.73976898193359},
                        {40.202644348144531, 116.73973083496094},
                        {40.202632904052734, 116.73976898193359},
                        {40.202613830566406, 116.73974609375000},
                        {40.202625274658203, 116.73970794677734},
                        {40.202613830566406, 116.73968505859375},
                        {40.202598571777344, 116.73970031738281},
                        {40.202587127685547, 116.73969268798828},
                        {40.202587127685547, 116.73961639404297},
                        {40.202579498291016, 116.73960876464844},
                        {40.202575683593750, 116.73962402343750},
                        {40.202568054199219, 116.73960876464844},
                        {40.202560424804688, 116.73941802978516},
                        {40.202556610107422, 116.73941802978516},
                        {40.202560424804688, 116.73941802978516},
                        {40.202548980712891, 116.73941802978516},
                        {40.202556610107422, 116.73935699462891},
                        {40.202548980712891, 116.73935699462891},
                        {40.202560424804688, 116.73935699462891},
                        {40.202548980712891, 116.73935699462891},
                        {40.202556610107422, 116.73928833007812},
                        {40.202545166015625, 116.73928070068359},
                        {40.202548980712891, 116.73928833007812},
                        {40.202541351318359, 116.73928070068359}};

                for (double[] coor : coors) {
                    double lat = coor[0];
                    double lon = coor[1];
                    double[] doubles = CoordinateUtils.transformWgsToGcj(lat, lon);

                    double[] originCoor = CoordinateUtils.transformGcj02toWgs84(doubles[1], doubles[0]);
                    double distance = CoordinateUtils.calculateLineDistance(lon, lat, originCoor[0], originCoor[1]);
                }
                break;
            case 42:
                // File reading runs on the work thread. All lines are parsed first and only then
                // scheduled, so a bad line anywhere sends control to the catch below, and none of
                // the records are posted.
                WorkThreadHandler.getInstance().post(() -> {
                    try (InputStream is = context.getAssets().open("coors.json");
                         BufferedReader br = new BufferedReader(new InputStreamReader(is))) {

                        String line = "";
                        List<AutopilotCarStateInfo> vals = new ArrayList<>();
                        while ((line = br.readLine()) != null) {
                            // Each line is expected as "<number> - <json>". The first part must
                            // parse as a long and the second as an AutopilotCarStateInfo. A line
                            // without " - " throws ArrayIndexOutOfBoundsException, and a
                            // non-numeric prefix throws NumberFormatException.
                            String[] json = line.split(" - ");
                            Long.parseLong(json[0]);
                            AutopilotCarStateInfo si = GsonUtil.objectFromJson(json[1],
                                    AutopilotCarStateInfo.class);
                            vals.add(si);

                        }

                        // Each record is posted with a delay equal to its satelliteTime gap to the
                        // first record, so the replay keeps the recorded timeline. For satellite
                        // times 1000, 1100 and 1300 the delays are 0, 100 and 300 ms.
                        long interval = -1;
                        AutopilotCarStateInfo last = null;
                        for (AutopilotCarStateInfo val : vals) {
                            if (last == null) {
                                interval = 0;
                            } else {
                                // satelliteTime strings must parse as long. If one fails,
                                // scheduling stops at that record, while the records already
                                // posted still run.
                                interval += Long.parseLong(val.getValues().getSatelliteTime()) - Long.parseLong(last.getValues().getSatelliteTime());
                            }
                            last = val;
                            // val is a fresh variable on each pass of the loop, so each delayed
                            // task delivers its own record.
                            WorkThreadHandler.getInstance().postDelayed(() -> onAdasCarDataCallback(val), interval);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case 46://模拟定位
                // Starts the self-rescheduling 50 ms loop in mTimeTickHandler. Sending case 46
                // again starts a second chain alongside the first, so ticks then arrive twice as
                // often.
                mTimeTickHandler.sendEmptyMessageDelayed(1, 0);
                break;
            case 48: {
                // Adds a 3D marker from a raw model resource at a fixed start and moves it to a
                // second fixed point over 20000 ms with startSmoothInMs, which is 20 seconds.
                MogoMarkerOptions options = new MogoMarkerOptions()
                        .owner("TYPE_MARKER_ADAS")
                        .anchor(0.5f, 0.5f)
                        .set3DMode(true)
                        .position(new MogoLatLng(39.981971055705, 116.41150648393))
                        .gps(true)
                        .controlAngle(true)
                        .icon3DRes(R.raw.special_vehicle)
                        .rotate(358.52612f);
                IMogoMarker marker = MogoMarkerManager.getInstance(context)
                        .addMarker("TYPE_MARKER_ADAS", options);
                List<MogoLatLng> latLngs = new ArrayList<>();
                latLngs.add(new MogoLatLng(39.981971055705, 116.41150648393));
                latLngs.add(new MogoLatLng(39.981990561932, 116.412893641626));
                marker.startSmoothInMs(latLngs, 20000);
                break;
            }
            case 49:
                // Adds three flat markers with different icons at fixed positions under the same
                // owner. Nothing in this class removes them.
                MogoMarkerOptions options1 = new MogoMarkerOptions()
                        .owner("TYPE_MARKER_ADAS")
                        .anchor(0.5f, 0.5f)
                        .set3DMode(false)
                        .position(new MogoLatLng(39.96741320378243, 116.41045709250723))
                        .gps(true)
                        .controlAngle(false)
                        .icon(BitmapFactory.decodeResource(context.getResources(), R.drawable.sy))
                        .rotate(358.52612f);
                MogoMarkerManager.getInstance(context).addMarker("TYPE_MARKER_ADAS", options1);

                MogoMarkerOptions options2 = new MogoMarkerOptions()
                        .owner("TYPE_MARKER_ADAS")
                        .anchor(0.5f, 0.5f)
                        .set3DMode(false)
                        .position(new MogoLatLng(39.98232698552779, 116.41879656379113))
                        .gps(true)
                        .controlAngle(false)
                        .icon(BitmapFactory.decodeResource(context.getResources(), R.drawable.sr))
                        .rotate(358.52612f);
                MogoMarkerManager.getInstance(context).addMarker("TYPE_MARKER_ADAS", options2);

                MogoMarkerOptions options3 = new MogoMarkerOptions()
                        .owner("TYPE_MARKER_ADAS")
                        .anchor(0.5f, 0.5f)
                        .set3DMode(false)
                        .position(new MogoLatLng(39.97631642243, 116.418249382739))
                        .gps(true)
                        .controlAngle(false)
                        .icon(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_map_marker_red))
                        .rotate(358.52612f);
                MogoMarkerManager.getInstance(context).addMarker("TYPE_MARKER_ADAS", options3);

                break;
            case 53://是否模拟识别数据
                // Defaults to false, so an intent without "status" turns the flag off.
                boolean isUseAdasRecognize = intent.getBooleanExtra("status", false);
                DebugConfig.setUseAdasRecognize(isUseAdasRecognize);
                break;
        }
    }

    /**
     * Marker created by case 36 and destroyed by case 37; it stays null until case 36 has run.
     */
    private IMogoMarker centerMarker;

    /**
     * Fixed location fix built once by handleMockSingleLocDataIntent and then resent unchanged,
     * timestamps included.
     */
    private JSONObject locJo = null;

    /**
     * Sends the cached fix to the map, then posts message 100 to mLocationMockHandler after 50 ms.
     * That handler calls this method again, so once started the same fix is resent every 50 ms
     * with no stop condition in this class. An exception before the post ends the chain.
     */
    private void handleMockSingleLocDataIntent() throws Exception {
        if (locJo == null) {
            String locLine = "{\"systemTime\":1615529718585,\"satelliteTime\":1615529718585,\"lon\":116.73573385415098,\"lat\":40.19907712731953,\"alt\":34.4018669128417,\"heading\":0.342695406938048,\"speed\":0.003303937}";
            locJo = new JSONObject(locLine);
            // Both timestamps are set to the current time only when the object is first built;
            // later rounds resend those same values.
            locJo.put("satelliteTime", System.currentTimeMillis());
            locJo.put("systemTime", System.currentTimeMillis());
        }
        MogoMapUIController.getInstance().syncLocation2Map(locJo);
        mLocationMockHandler.sendEmptyMessageDelayed(100, 50);
    }

    /**
     * Maps one record's values to a JSON object for syncLocation2Map, renaming gnss_speed to
     * "speed" and yaw_rate to "yawRate". A null record or null values is dropped without a map
     * update. putOpt skips null values, so absent fields are left out rather than written as null.
     */
    public void onAdasCarDataCallback(AutopilotCarStateInfo stateInfo) {
        if (stateInfo == null || stateInfo.getValues() == null) {
            return;
        }
        JSONObject data = new JSONObject();

        try {
            data.putOpt("lon", stateInfo.getValues().getLon());
            data.putOpt("lat", stateInfo.getValues().getLat());
            data.putOpt("alt", stateInfo.getValues().getAlt());
            data.putOpt("speed", stateInfo.getValues().getGnss_speed());
            data.putOpt("satelliteTime", stateInfo.getValues().getSatelliteTime());
            data.putOpt("heading", stateInfo.getValues().getHeading());
            data.putOpt("acceleration", stateInfo.getValues().getAcceleration());
            data.putOpt("yawRate", stateInfo.getValues().getYaw_rate());
            MogoMapUIController.getInstance().syncLocation2Map(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on its own looper thread. Message 1 reads and sends one line of loc.txt, message 100
     * drives the single cached-fix loop, and other codes do nothing.
     */
    private final Handler mLocationMockHandler = new Handler(WorkThreadHandler.newInstance("loc-mock-thread").getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    if (!handleMockLocationIntent()) {
                        br.close();
                        br = null;
                    }
                } catch (Exception e) {
                    // the reader stays null when the asset could not be opened
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Nulling the reader makes the next message 1 reopen loc.txt from the start.
                    // Because reaching the end of the file throws, the replay loops back to its
                    // first line.
                    br = null;
                }
            } else if (msg.what == 100) {
                try {
                    handleMockSingleLocDataIntent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Same message-1 line replay as mLocationMockHandler, but on a separate looper thread. It is
     * the handler the tick loops feed, and it shares br with mLocationMockHandler.
     */
    private final Handler mLocationMockHandler1 = new Handler(WorkThreadHandler.newInstance("loc-mock-thread1").getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    if (!handleMockLocationIntent()) {
                        br.close();
                        br = null;
                    }
                } catch (Exception e) {
                    // the reader stays null when the asset could not be opened
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    br = null;
                }
            }
        }
    };

    /**
     * Counts ticks in steps of 50 and is never reset in this class. Line replay starts only once
     * it exceeds 4000.
     */
    private long mLocDelay = 0;
    /**
     * Ticks every 50 ms whatever message code it gets. After 81 ticks mLocDelay reaches 4050, the
     * first value above 4000. From then on each tick asks mLocationMockHandler1 for one more
     * loc.txt line, so replay begins about four seconds after case 46.
     */
    private final Handler mTimeTickHandler = new Handler(WorkThreadHandler.newInstance("loc-mock-thread2").getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLocDelay += 50;
            if (mLocDelay > 4000) {
                mLocationMockHandler1.sendEmptyMessageDelayed(1, 0);
            }

            mLocationMockHandler.sendEmptyMessageDelayed(3, 0);
            // Reposting itself keeps the loop running; nothing in this class removes these
            // messages.
            mTimeTickHandler.sendEmptyMessageDelayed(0, 50);

        }
    };
    /**
     * Same tick as mTimeTickHandler on its own thread, sharing mLocDelay. If both run, each 50 ms
     * adds 100, which halves the warm-up before line replay.
     */
    private final Handler mTimeTickCarHandler = new Handler(WorkThreadHandler.newInstance("loc-time-mock-thread").getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLocDelay += 50;
            if (mLocDelay > 4000) {
                mLocationMockHandler1.sendEmptyMessageDelayed(1, 0);
            }

            mLocationMockHandler.sendEmptyMessageDelayed(8, 0);
            mTimeTickCarHandler.sendEmptyMessageDelayed(0, 50);

        }
    };

    /**
     * Opens loc.txt on first use and reads one line per call, and each line must be a JSON object.
     * The method returns true after sending a line. End of file is signalled by throwing, and a
     * malformed line also throws; the handlers catch both, close and reset the reader, and restart
     * from the first line.
     */
    private boolean handleMockLocationIntent() throws Exception {
        if (br == null) {
            br = new BufferedReader(new InputStreamReader(AbsMogoApplication.getApp().getAssets().open("loc.txt")));
        }

        String line = br.readLine();
        if (line != null) {
            JSONObject jo = new JSONObject(line);
            MogoMapUIController.getInstance().syncLocation2Map(jo);
            return true;
        } else {
            throw new Exception("end of file.");
        }
    }

}
