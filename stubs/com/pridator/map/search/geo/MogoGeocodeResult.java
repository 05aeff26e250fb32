// Stand-in for the launcher map's geocode result (nothing here searches by address).
package com.pridator.map.search.geo;

public class MogoGeocodeResult {
}
