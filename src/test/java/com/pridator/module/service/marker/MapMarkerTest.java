/*
 * Tests marker drawing and clicking through MapMarkerManager against the map controller singleton,
 * and each test starts in day style. Switching between day, night and their VR styles destroys
 * drawn markers and sets VR mode to match the style. clearAllData destroys every marker. Clicking
 * a POI checks and raises one marker at a time; outside VR it also recolours icons and centres the
 * map. Online-car markers are redrawn in colours that depend on their data.
 */
package com.pridator.module.service.marker;

import static com.pridator.map.uicontroller.EnumMapUI.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.MogoMapUIController;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.module.common.entity.MarkerOnlineCar;
import com.pridator.module.common.entity.MarkerShowEntity;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.MogoServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map jobs: map UI mode, marker draw and click, clear all markers. */
@RunWith(RobolectricTestRunner.class)
public class MapMarkerTest {
    /**
     * Owner key for online-car markers, the same key the poll tests expect to be cleared.
     */
    static final String CAR = "CARD_TYPE_USER_DATA";
    /**
     * A singleton shared across tests; only the style is reset before each one.
     */
    final MogoMapUIController map = MogoMapUIController.getInstance();

    /**
     * Starting outside VR mode means clicks recolour icons and centre the map.
     */
    @Before
    public void dayMode() {
        map.setMapUI(MAP_STYLE_DAY);
    }

    /**
     * Draws at a fixed position with the given z-index of 3. bind is the marker's data: null for a
     * plain POI, car data for online cars.
     */
    static IMogoMarker draw(String owner, Object bind) {
        MarkerShowEntity e = new MarkerShowEntity();
        e.setOwner(owner);
        e.setBindObj(bind);
        e.setPosition(new MogoLatLng(30, 120));
        return MapMarkerManager.getInstance().drawMapMarker(e, 3);
    }

    /**
     * The marker's object is the entity passed to draw, and clicks set or clear its checked flag.
     */
    static boolean checked(IMogoMarker m) {
        return ((MarkerShowEntity) m.getObject()).isChecked();
    }

    /**
     * Reads VR mode through the status API, so the tests see whether a style change reached the
     * status.
     */
    static boolean vr() {
        return MarkerServiceHandler.getApis().getStatusManagerApi().isVrMode();
    }

    /**
     * Car data with only the vehicle type set.
     */
    static MarkerOnlineCar car(int type) {
        MarkerOnlineCar c = new MarkerOnlineCar();
        c.carInfo = new MarkerOnlineCar.CarInfo();
        c.carInfo.vehicleType = type;
        return c;
    }

    @Test
    public void mapModeClearsMarkersAndSwitchesVrMode() {
        IMogoMarker a = draw("POI", null);
        map.setMapUI(MAP_STYLE_DAY_VR);
        // Each switch destroys markers drawn before it; only the VR styles leave VR mode on.
        assertTrue(a.isDestroyed() && vr());
        IMogoMarker b = draw("POI", null);
        map.setMapUI(MAP_STYLE_NIGHT_VR);
        assertTrue(b.isDestroyed() && vr());
        IMogoMarker c = draw("POI", null);
        map.setMapUI(MAP_STYLE_NIGHT);
        assertTrue(c.isDestroyed());
        assertFalse(vr());
    }

    @Test
    public void drawAddsMarkerWithClickListenerOrGivesNull() {
        IMogoMarker m = draw("POI", null);
        assertTrue(MogoMarkerManager.getInstance(null).getMarkers("POI").contains(m));
        // The z-index comes from draw's second argument.
        assertEquals(3, m.getMogoMarkerOptions().getZIndex());
        assertNotNull(m.getIcon());
        m.click();
        assertTrue(checked(m));
        // A null entity draws nothing and returns null.
        assertNull(MapMarkerManager.getInstance().drawMapMarker(null, 0));
    }

    @Test
    public void clearAllDataRemovesEveryMarker() {
        IMogoMarker a = draw("POI", null), b = draw(CAR, car(1));
        MogoServices.getInstance().clearAllData();
        assertTrue(a.isDestroyed() && b.isDestroyed());
        // The owner's list is emptied as well, not only the markers destroyed.
        assertTrue(MogoMarkerManager.getInstance(null).getMarkers(CAR).isEmpty());
    }

    @Test
    public void clickOpensMarkerClosesPreviousAndIgnoresOpenOne() {
        IMogoMarker a = draw("POI", null), b = draw("POI", null);
        Bitmap a0 = a.getIcon();
        a.click();
        assertTrue(checked(a) && a.isOnTop());
        // Checking swaps in a new red icon. Outside VR mode the map centres on the marker's own
        // position object.
        assertNotSame(a0, a.getIcon());
        assertEquals(Color.RED, a.getIcon().getPixel(0, 0));
        assertSame(a.getPosition(), map.getCenter());
        Bitmap a1 = a.getIcon();
        // Clearing the centre shows whether the second click would move the map again.
        map.moveToCenter(null);
        a.click();
        assertTrue(checked(a));
        // Clicking an already checked marker changes nothing: its icon and the centre stay as they
        // were.
        assertSame(a1, a.getIcon());
        assertNull(map.getCenter());
        b.click();
        assertFalse(checked(a));
        // Checking another POI unchecks the first and redraws it blue.
        assertEquals(Color.BLUE, a.getIcon().getPixel(0, 0));
        assertTrue(checked(b) && b.isOnTop());
        assertSame(b.getPosition(), map.getCenter());
    }

    @Test
    public void clickInVrModeLeavesIconAndReshowsInfoWindow() {
        map.setMapUI(MAP_STYLE_DAY_VR);
        IMogoMarker a = draw("POI", null), b = draw("POI", null);
        Bitmap a0 = a.getIcon();
        a.click();
        // In VR mode a click checks and raises the marker and shows its info window. It keeps the
        // icon and does not centre the map.
        assertTrue(checked(a) && a.isOnTop() && a.isInfoWindowShown());
        assertEquals(1, a.getInfoWindowShowCount());
        assertSame(a0, a.getIcon());
        assertNotSame(a.getPosition(), map.getCenter());
        b.click();
        assertFalse(checked(a));
        // When it is unchecked in VR, the info window is shown again, still with the first icon.
        assertEquals(2, a.getInfoWindowShowCount());
        assertSame(a0, a.getIcon());
    }

    @Test
    public void onlineCarMarkers() {
        IMogoMarker c = draw(CAR, car(2)), f = draw("FOCUS", car(3)), u = draw("FOCUS", new MarkerOnlineCar());
        Bitmap c0 = c.getIcon(), f0 = f.getIcon(), u0 = u.getIcon();
        c.click();
        // Clicking an online-car marker does not check or raise it and keeps its icon, but the map
        // still centres on it.
        assertSame(c0, c.getIcon());
        assertFalse(checked(c) || c.isOnTop());
        assertSame(c.getPosition(), map.getCenter());
        f.click();
        // After another marker is clicked, the first online car is redrawn green and the checked
        // FOCUS car turns red.
        assertNotSame(c0, c.getIcon());
        assertEquals(Color.GREEN, c.getIcon().getPixel(0, 0));
        assertTrue(checked(f) && f.isOnTop());
        assertNotSame(f0, f.getIcon());
        assertEquals(Color.RED, f.getIcon().getPixel(0, 0));
        u.click();
        assertNotSame(u0, u.getIcon());
        // An online car without car info is redrawn gray.
        assertEquals(Color.GRAY, u.getIcon().getPixel(0, 0));
    }
}
