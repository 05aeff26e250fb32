/*
 * One poll succeeds and schedules the next 15 s later. Once the server stops, the failed request
 * leaves nothing scheduled.
 */
package com.pridator.module.service.marker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A failed request (server stopped) stops the poll. */
public class OnlineCarFailTest extends PollBase {
    @Test
    public void failedRequestStops() throws Exception {
        ready(39.981, 116.411);
        assertEquals(1, poll(1));
        assertEquals(15000, posted());
        server.stop();
        poll(2);
        assertEquals(-1, posted());
    }
}
