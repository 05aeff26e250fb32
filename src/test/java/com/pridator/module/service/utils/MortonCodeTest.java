package com.pridator.module.service.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** MortonCode encodes a longitude and latitude into one code and decodes them back. */
public class MortonCodeTest {
    @Test
    public void roundTripsNegativeLongitude() {
        double[] d = MortonCode.decodeMorton(MortonCode.encodeMorton(-73.98513, 40.75890));
        assertEquals(-73.98513, d[0], 1e-6);
        assertEquals(40.75890, d[1], 1e-6);
    }
}
