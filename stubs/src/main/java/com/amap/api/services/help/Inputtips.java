// Stand-in for the AMap search SDK's Inputtips: name suggestions for what has been typed so far,
// answered from the stubs' places file and delivered on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** Keyword must not be empty; city "" means all cities. */
    public void requestInputtips(String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        PlaceBook book = PlaceBook.get();
        final List<Tip> tips = new ArrayList<Tip>();
        if (book.inCity(city)) {
            for (PlaceBook.Place place : book.find(keyword, "")) {
                tips.add(new Tip(place.name));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
