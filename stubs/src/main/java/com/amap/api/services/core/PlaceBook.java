// Part of the stand-in for the AMap search SDK (com.amap.api.services): the small places file
// (places.json beside this package in the stubs' resources) that keyword search, input tips and
// the location client's address (nearest place) are answered from. Not an AMap class.
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceBook {

    public String country;
    public String province;
    public String city;
    public String citycode;
    public List<Place> places;

    private static PlaceBook book;

    public static final class Place {
        public String name;
        public String type;
        public String address;
        public String district;
        public String adcode;
        public double lat;
        public double lng;
    }

    public static synchronized PlaceBook get() {
        if (book == null) {
            try (Reader reader = new InputStreamReader(
                    PlaceBook.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8)) {
                book = new Gson().fromJson(reader, PlaceBook.class);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("places.json is missing from the stubs", e);
            }
        }
        return book;
    }

    /** True when city is empty (all cities) or names this book's city by name or city code. */
    public boolean inCity(String cityName) {
        return cityName == null || cityName.isEmpty() || city.startsWith(cityName) || cityName.startsWith(city)
                || cityName.equals(citycode);
    }

    /** Places whose name, address or district contains the keyword and whose type contains type, in file order. */
    public List<Place> find(String keyword, String type) {
        List<Place> found = new ArrayList<Place>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        for (Place place : places) {
            boolean keyOk = key.isEmpty() || place.name.toLowerCase().contains(key)
                    || place.address.toLowerCase().contains(key) || place.district.contains(key);
            boolean typeOk = type == null || type.isEmpty() || place.type.contains(type);
            if (keyOk && typeOk && (!key.isEmpty() || !(type == null || type.isEmpty()))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place closest to the point, or null when none lies within maxMeters. */
    public Place nearest(double lat, double lng, double maxMeters) {
        Place best = null;
        double bestMeters = maxMeters;
        for (Place place : places) {
            double meters = distanceMeters(lat, lng, place.lat, place.lng);
            if (meters <= bestMeters) {
                best = place;
                bestMeters = meters;
            }
        }
        return best;
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
