// Replacement for AMap search SDK 2.x's PoiSearch, whose answers come from AMap's server, which
// can't be reached here: it searches the made-up places of places.json beside it.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the places whose type holds one of the query's types ("商场", "医院|诊所"; none: any) and
 * whose name or address holds its keyword (none: any), within the bound's circle, nearest first,
 * or, without a bound, in the query's city ("": anywhere); answers the page the query asks for on
 * the main thread with the SDK's success code 0.
 */
public class PoiSearch {
    /** The SDK 2.x result code of a search that was answered. */
    public static final int CODE_SUCCESS = 0;

    private static List<PoiItem> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is unused in this stub, while the SDK needs one to reach AMap's server, so any
     * Context, even null, is accepted here.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        // The search runs at once on the calling thread, and so does the first reading of
        // places.json, and only the answer is posted; the SDK instead searches on a worker thread.
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<PoiItem>();
        for (PoiItem place : places()) {
            if (query.kindOf(place) && query.names(place) && (bound != null ? bound.holds(place) : query.inCity(place))) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(bound.metresTo(a), bound.metresTo(b));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        return new ArrayList<PoiItem>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    /**
     * Places are read once per process and shared by every PoiSearch. The lock keeps two first
     * searches from both reading the file.
     */
    private static synchronized List<PoiItem> places() {
        if (places == null) {
            List<PoiItem> read = new ArrayList<PoiItem>();
            try (InputStream in = PoiSearch.class.getResourceAsStream("places.json")) {
                JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("places");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject p = list.getJSONObject(i);
                    PoiItem place = new PoiItem(String.valueOf(i), new LatLonPoint(p.getDouble("lat"), p.getDouble("lng")),
                            p.getString("name"), p.getString("address"), p.getString("type"));
                    place.setCityName(p.getString("city"));
                    place.setAdName(p.getString("district"));
                    read.add(place);
                }
            } catch (IOException | JSONException e) {
                // Bad JSON or a missing field throws here, where the SDK would instead hand the
                // listener an error code.
                throw new IllegalStateException("places.json", e);
            }
            places = read;
        }
        return places;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** Keyword, POI type and city ("" for the whole country), and which page of how many items. */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        boolean kindOf(PoiItem place) {
            if (category == null || category.isEmpty()) {
                return true;
            }
            for (String kind : category.split("\\|")) {
                if (!kind.isEmpty() && place.getTypeDes().contains(kind)) {
                    return true;
                }
            }
            return false;
        }

        boolean names(PoiItem place) {
            return query == null || query.isEmpty() || place.getTitle().contains(query) || place.getSnippet().contains(query);
        }

        boolean inCity(PoiItem place) {
            return city == null || city.isEmpty() || place.getCityName().startsWith(city) || city.startsWith(place.getCityName());
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return java.util.Objects.equals(query, q.query) && java.util.Objects.equals(category, q.category)
                    && java.util.Objects.equals(city, q.city) && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(query, category, city, pageSize, pageNum);
        }
    }

    /** A circle of radiusInMeters around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        boolean holds(PoiItem place) {
            return metresTo(place) <= radiusInMeters;
        }

        /** Great-circle distance from the centre. */
        double metresTo(PoiItem place) {
            double lat1 = Math.toRadians(center.getLatitude());
            double lat2 = Math.toRadians(place.getLatLonPoint().getLatitude());
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(place.getLatLonPoint().getLongitude() - center.getLongitude());
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }
}
