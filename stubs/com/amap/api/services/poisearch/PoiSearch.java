// Stand-in for AMap search's PoiSearch: asks the place-search service on this machine (string resource map_search_url) for places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * searchPOIAsyn sends the query (keyword, types, city, page; with a bound, its centre and radius)
 * to GET {map_search_url}poi/search on a worker thread and reports the page of places on the main
 * thread with code 1000; when the service cannot be reached or refuses, the result has no query
 * and no places, with code 1800.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        /**
         * This stub never calls this, since it has no search by place ID; AMap calls it with the
         * answer of searchPOIIdAsyn.
         */
        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    /** What to look for: a keyword, "|"-separated place types and a city (each may be empty). */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** Only places within radius metres of the centre. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Context context;
    private final Query query;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final String url = requestUrl();
        new Thread(() -> {
            PoiResult result;
            int code;
            try {
                result = new PoiResult(query, fetch(url));
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (Exception e) {
                result = new PoiResult(null, new ArrayList<>());
                code = AMapException.CODE_AMAP_CLIENT_ERRORCODE_MISSSING;
            }
            final PoiResult answer = result;
            final int answerCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(answer, answerCode);
                }
            });
        }, "poi-search").start();
    }

    private String requestUrl() {
        int id = context.getResources().getIdentifier("map_search_url", "string", context.getPackageName());
        StringBuilder url = new StringBuilder(context.getString(id)).append("poi/search?keyword=")
                .append(encode(query.query)).append("&types=").append(encode(query.category))
                .append("&city=").append(encode(query.city))
                .append("&pageNum=").append(query.pageNum).append("&pageSize=").append(query.pageSize);
        if (bound != null) {
            url.append("&latitude=").append(bound.center.getLatitude())
                    .append("&longitude=").append(bound.center.getLongitude())
                    .append("&radius=").append(bound.radius);
        }
        return url.toString();
    }

    private static ArrayList<PoiItem> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            if (answer.optInt("code") != 200) {
                throw new IOException(answer.optString("message"));
            }
            JSONArray places = answer.getJSONArray("data");
            ArrayList<PoiItem> items = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                items.add(new PoiItem(new LatLonPoint(place.getDouble("latitude"), place.getDouble("longitude")),
                        place.getString("title"), place.getString("snippet"),
                        place.getString("cityName"), place.getString("adName")));
            }
            return items;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
