/*
 * Converts degree coordinates to a 64-bit Morton code and back: values are scaled to units of
 * 360/2^32 degrees, longitude bits fill even positions and latitude bits odd ones, and decoding
 * splits, re-signs and rescales them.
 */
package com.pridator.module.service.utils;

import java.util.Arrays;

public class MortonCode {
    private static final long NDS_360_DEGREES = (1L << 32) - 1;
    private static final long NDS_180_DEGREES = NDS_360_DEGREES >> 1;
    private static final long NDS_90_DEGREES = NDS_360_DEGREES >> 2;
    /**
     * About 11930464.7 units per degree; the casts truncate toward zero, so a round trip can lose
     * up to about 8.4e-8 degrees.
     */
    private static final double RULE_MORTON = Math.pow(2, 32) / 360;
    private static final double RULE_MORTON_TO_LONLAT = 360 / Math.pow(2, 32);

    /**
     * Null arguments throw NullPointerException when unboxed.
     */
    public static long encodeMorton(Double lon, Double lat) {
        // Negative longitudes keep their two's complement bits and only the low 32 are
        // interleaved, e.g. -120° gives -1431655765, stored as 2863311531.
        long longitude = (long) (lon * RULE_MORTON);
        long latitude = (long) (lat * RULE_MORTON);
        // offset negative latitudes, then move latitude bits to the odd positions
        latitude = (latitude >= 0 ? latitude : NDS_180_DEGREES + 1 + latitude) << 1;

        long mask = 1L;
        long code = 0L;

        // interleave longitude (even bits) and latitude (odd bits)
        for (int i = 0; i < 32; i++) {
            code |= longitude & mask;
            longitude <<= 1;
            // The mask moves two bits per pass while each value moves one, so value bit i lands on
            // code bit 2i for longitude or 2i+1 for latitude.
            mask = mask << 1;
            code |= latitude & mask;
            latitude <<= 1;
            mask = mask << 1;
        }

        return code;
    }

    public static double[] decodeMorton(long code){
        long[] coord = mortonCodeToCoord(code);
        normalizeCoord(coord);
        double[] dest = new double[2];
        dest[0] = coord[0] * RULE_MORTON_TO_LONLAT;
        dest[1] = coord[1] * RULE_MORTON_TO_LONLAT;
        return dest;
    }

    // de-interleaves the morton code into longitude (index 0) and latitude (index 1)
    private static long[] mortonCodeToCoord(long code) {
        long[] ret = new long[2];
        long bit0 = 1L;
        for (int i = 0; i < 32; i++) {
            ret[0] |= code & bit0;
            code >>= 1;
            ret[1] |= (code & bit0);
            bit0 <<= 1;
        }
        return ret;
    }

    // wraps coordinates back into the signed NDS range
    private static void normalizeCoord(long[] coord) {
        // Longitude comes back in 0..2^32-1, so values above 2^31-1 such as 2863311531 drop by
        // 2^32 to -1431655765.
        if (coord[0] > NDS_180_DEGREES) {
            coord[0] -= NDS_360_DEGREES + 1;
        } else if (coord[0] < -NDS_180_DEGREES) {
            coord[0] += NDS_360_DEGREES + 1;
        }
        // Negative latitudes were stored as 2^31 plus the value, e.g. -30° as 1789569707, so
        // anything above 2^30-1 drops by 2^31 back to -357913941.
        if (coord[1] > NDS_90_DEGREES) {
            coord[1] -= NDS_180_DEGREES + 1;
        } else if (coord[1] < -NDS_90_DEGREES) {
            coord[1] += NDS_180_DEGREES + 1;
        }
    }

    public static void main(String[] args) {
        System.out.println(encodeMorton(116.39584, 39.98152));

        System.out.println(Arrays.toString(decodeMorton(1415388919630379091L)));
    }
}
