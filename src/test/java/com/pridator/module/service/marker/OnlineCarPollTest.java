/*
 * With page and location ready, the poll is scheduled 15 s out and sends the JSON body shown,
 * built from the first location. The next poll uses the newer location. Turning V2X_SHOW on must
 * stop polling and clear online-car markers.
 */
package com.pridator.module.service.marker;

import static com.pridator.service.statusmanager.StatusDescriptor.V2X_SHOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** One poll against the server stand-in, the next 15 s later from the newest location, then V2X stops it. */
public class OnlineCarPollTest extends PollBase {
    @Test
    public void pollsEvery15sUntilV2xShows() throws Exception {
        ready(39.981, 116.411);
        assertEquals(15000, posted());
        assertEquals(1, poll(1));
        assertEquals("{\"sn\":\"SN1\",\"limit\":20,\"radius\":2000,\"location\":{\"lat\":39.981,\"lon\":116.411},"
                + "\"onlyFocus\":false,\"onlySameCity\":false,\"onlyRealUser\":false,\"dataType\":[\"CARD_TYPE_USER_DATA\"]}",
                server.getLastData());
        assertEquals(15000, posted());
        // A location fed between polls has to appear in the next request body.
        ready(39.985, 116.415);
        assertEquals(2, poll(2));
        assertTrue(server.getLastData().contains("{\"lat\":39.985,\"lon\":116.415}"));
        assertEquals(15000, posted());
        stopsWhen(() -> set(V2X_SHOW, true));
    }
}
