// Stand-in for the AMap search SDK's PoiSearch: a keyword (and type, city) search over the stubs'
// places file, paged by the query, answered on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** keyword, POI type ("" for any), city ("" for all cities). */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // Matching runs at once on the calling thread against the bundled places file, and only
        // the listener call is posted. The AMap SDK instead queries its web service and can pass
        // error codes, while here every outcome, even no match, gets 1000.
        PlaceBook book = PlaceBook.get();
        List<PlaceBook.Place> found = book.find(query.query, query.ctgr);
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        List<SuggestionCity> suggestions = new ArrayList<SuggestionCity>();
        if (book.inCity(query.city)) {
            int from = Math.max(0, query.pageNum) * query.pageSize;
            for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
                PlaceBook.Place place = found.get(i);
                pois.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name, place.district + place.address));
            }
        } else if (!found.isEmpty()) {
            suggestions.add(new SuggestionCity(book.city, book.citycode));
        }
        final PoiResult result = new PoiResult(query, pois, suggestions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }
}
