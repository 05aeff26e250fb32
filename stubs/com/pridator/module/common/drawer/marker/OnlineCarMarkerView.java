// Stand-in for the launcher's online-car marker view: a small solid icon coloured by vehicle type.
package com.pridator.module.common.drawer.marker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.marker.IMogoMarker;

public class OnlineCarMarkerView implements IMarkerView {
    private static final OnlineCarMarkerView INSTANCE = new OnlineCarMarkerView();
    private static final int[] COLORS = {Color.GRAY, Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW};
    private volatile IMogoMarker mMarker;

    public static OnlineCarMarkerView getInstance() {
        return INSTANCE;
    }

    @Override
    public void setMarker(IMogoMarker marker) {
        mMarker = marker;
    }

    @Override
    public Bitmap getBitmap(int vehicleType) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[Math.floorMod(vehicleType, COLORS.length)]);
        return bitmap;
    }

    @Override
    public View getView() {
        IMogoMarker marker = mMarker;
        ImageView view = new ImageView(AbsMogoApplication.getApp());
        view.setImageBitmap(marker != null && marker.getIcon() != null ? marker.getIcon() : getBitmap(0));
        return view;
    }
}
