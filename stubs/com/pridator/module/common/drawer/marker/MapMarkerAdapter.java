// Stand-in for the launcher's marker view adapter: online cars get the shared car view, other
// entities a plain view whose colour shows whether the entity is checked.
package com.pridator.module.common.drawer.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.pridator.eagle.core.utilcode.util.ViewUtils;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.module.common.entity.MarkerOnlineCar;
import com.pridator.module.common.entity.MarkerShowEntity;

public class MapMarkerAdapter {
    public static IMarkerView getMarkerView(Context context, MarkerShowEntity entity, MogoMarkerOptions options) {
        if (entity.getBindObj() instanceof MarkerOnlineCar) {
            return OnlineCarMarkerView.getInstance();
        }
        return new PlainMarkerView(context, entity.isChecked());
    }

    private static class PlainMarkerView implements IMarkerView {
        private final View mView;

        PlainMarkerView(Context context, boolean checked) {
            mView = new View(context);
            mView.setMinimumWidth(24);
            mView.setMinimumHeight(24);
            mView.setBackgroundColor(checked ? Color.RED : Color.BLUE);
        }

        @Override
        public void setMarker(IMogoMarker marker) {
        }

        @Override
        public Bitmap getBitmap(int vehicleType) {
            return ViewUtils.fromView(mView);
        }

        @Override
        public View getView() {
            return mView;
        }
    }
}
