// Stand-in for the launcher's marker drawer: adds a map marker for an entity, with its icon
// from the entity's marker view and the click listener kept on the marker.
package com.pridator.module.common.drawer;

import android.content.Context;
import android.graphics.Bitmap;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.eagle.core.utilcode.util.ViewUtils;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.module.common.drawer.marker.IMarkerView;
import com.pridator.module.common.drawer.marker.MapMarkerAdapter;
import com.pridator.module.common.drawer.marker.OnlineCarMarkerView;
import com.pridator.module.common.entity.MarkerOnlineCar;
import com.pridator.module.common.entity.MarkerShowEntity;

public class MarkerDrawer {
    private static final MarkerDrawer INSTANCE = new MarkerDrawer();

    public static MarkerDrawer getInstance() {
        return INSTANCE;
    }

    public IMogoMarker drawMapMarkerImpl(MarkerShowEntity entity, int zOrder, IMogoMarkerClickListener listener) {
        Context context = AbsMogoApplication.getApp();
        MogoMarkerOptions options = new MogoMarkerOptions().owner(entity.getOwner())
                .position(entity.getPosition()).object(entity).zIndex(zOrder);
        IMarkerView view = MapMarkerAdapter.getMarkerView(context, entity, options);
        Bitmap icon;
        if (view instanceof OnlineCarMarkerView) {
            MarkerOnlineCar.CarInfo info = ((MarkerOnlineCar) entity.getBindObj()).getCarInfo();
            icon = view.getBitmap(info == null ? 0 : info.getVehicleType());
        } else {
            icon = ViewUtils.fromView(view.getView());
        }
        IMogoMarker marker = MogoMarkerManager.getInstance(context).addMarker(entity.getOwner(), options.icon(icon));
        view.setMarker(marker);
        marker.setOnMarkerClickListener(listener);
        return marker;
    }
}
