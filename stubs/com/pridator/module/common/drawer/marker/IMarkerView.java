// Stand-in for the launcher's marker view contract.
package com.pridator.module.common.drawer.marker;

import android.graphics.Bitmap;
import android.view.View;

import com.pridator.map.marker.IMogoMarker;

public interface IMarkerView {
    void setMarker(IMogoMarker marker);

    Bitmap getBitmap(int vehicleType);

    View getView();
}
