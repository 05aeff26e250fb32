package com.pridator.module.service.marker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** With no location the poll asks nothing and stops. */
public class OnlineCarNoLocationTest extends PollBase {
    @Test
    public void noLocationStops() throws Exception {
        page();
        assertEquals(0, poll(1));
        assertEquals(-1, posted());
    }
}
