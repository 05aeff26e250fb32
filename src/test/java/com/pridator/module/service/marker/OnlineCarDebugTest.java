package com.pridator.module.service.marker;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** In a debug build without mock command 17 the poll never asks and stops. */
public class OnlineCarDebugTest extends PollBase {
    @BeforeClass
    public static void debug() {
        System.setProperty("mogo.debug", "true");
    }

    @Test
    public void neverAsksWithoutMock17() throws Exception {
        ready(39.981, 116.411);
        assertEquals(0, poll(1));
        assertEquals(-1, posted());
    }
}
