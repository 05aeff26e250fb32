/*
 * Feeds RouteStrategy runs of accelerations and checks the colours it picks: defaults while
 * disabled, and once enabled a ColorfulStrategy with eleven colours for ten points, with fewer
 * colours when an acceleration is below -4.0.
 */
package com.pridator.module.service.routeoverlay;

import static com.pridator.module.service.routeoverlay.RouteStrategy.INSTANCE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.pridator.eagle.core.data.config.FunctionBuildConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RouteStrategy's colouring rules: fade region, accelerations below -4.0, bus mode and disabled. */
@RunWith(RobolectricTestRunner.class)
public class RouteStrategyTest {
    /**
     * Makes one check per acceleration between start() and end(), each with 5 first and the point
     * count last, and returns the colours of the strategy held after end().
     */
    static List<Integer> run(double... accs) {
        INSTANCE.start();
        for (double a : accs) INSTANCE.check(5, a, accs.length);
        INSTANCE.end();
        return INSTANCE.getStrategy().getColors();
    }

    @Test
    public void coloursByAccelerationAndFade() {
        FunctionBuildConfig.appIdentityMode = 1;
        List<Integer> def = asList(Colors.Companion.getCOLOR_BLUE(), Colors.Companion.getCOLOR_TRANSPARENT());
        assertEquals(def, run(0, 0));
        INSTANCE.enable(true);
        List<Integer> c = run(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertTrue(INSTANCE.getStrategy() instanceof ColorfulStrategy && ((ColorfulStrategy) INSTANCE.getStrategy()).isLightOn());
        assertEquals(11, c.size());
        for (int i = 0; i < 9; i++) assertEquals(0xFF, c.get(i) >>> 24);
        assertEquals(c.get(8), c.get(7));
        // The >>> 24 takes the alpha byte unsigned: the last two colours fade, each more
        // transparent than the one before.
        assertTrue(0xFF > c.get(9) >>> 24 && c.get(9) >>> 24 > c.get(10) >>> 24);
        assertEquals(2, run(-4.5, 0).size());
        // -4.5 gives two colours and -4.0 gives three, so -4.0 itself is not below the limit.
        assertEquals(3, run(-4.0, 0).size());
        INSTANCE.enable(false);
        assertEquals(def, run(0, 0));
    }
}
