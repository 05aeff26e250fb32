package com.pridator.module.service.marker;

import static com.pridator.service.statusmanager.StatusDescriptor.VR_MODE;

import org.junit.Test;

/** VR mode removes the online-car markers and stops the poll. */
public class OnlineCarVrTest extends PollBase {
    @Test
    public void vrModeStops() throws Exception {
        ready(39.981, 116.411);
        stopsWhen(() -> set(VR_MODE, true));
    }
}
