// Stand-in for the map service the app's place search asks (AMap's search, see stubs/com/amap/api/services): places kept in memory.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET map/poi/search answers the places that match: the keyword in the name or address (any
 * place when empty), one of the "|"-separated types (any when empty), the city (any when empty)
 * and, with latitude, longitude and radius, no farther than radius metres from that point,
 * nearest first. Pages are pageNum (from 1) of pageSize places.
 */
final class MapModule implements Module {
    static final class Place {
        final String title;
        final String snippet;
        final String cityName;
        final String adName;
        final String type;
        final double latitude;
        final double longitude;

        Place(String title, String snippet, String cityName, String adName, String type, double latitude, double longitude) {
            this.title = title;
            this.snippet = snippet;
            this.cityName = cityName;
            this.adName = adName;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Twelve fixed places, all but one in Hangzhou, are all the data this stub searches, whereas
     * AMap's place search answers from its own online place data, so a keyword, type, city or
     * point that none of these places matches gives an empty page here.
     */
    private final List<Place> places = new ArrayList<>(Arrays.asList(
            new Place("湖滨步行街", "东坡路与平海路交叉口", "杭州市", "上城区", "购物服务", 30.2567, 120.1652),
            new Place("上城区政务服务中心", "江城路829号", "杭州市", "上城区", "政府机构及社会团体", 30.2425, 120.1788),
            new Place("河坊街", "河坊街与中山中路交叉口", "杭州市", "上城区", "风景名胜", 30.2421, 120.1695),
            new Place("吴山广场", "延安南路与河坊街交叉口", "杭州市", "上城区", "风景名胜", 30.2436, 120.1663),
            new Place("上城区第一小学", "劳动路25号", "杭州市", "上城区", "科教文化服务", 30.2461, 120.1642),
            new Place("城站火车站", "环城东路1号", "杭州市", "上城区", "交通设施服务", 30.2462, 120.1822),
            new Place("鼓楼社区卫生服务中心", "中山南路85号", "杭州市", "上城区", "医疗保健服务", 30.2393, 120.1741),
            new Place("南宋御街", "中山中路", "杭州市", "上城区", "风景名胜", 30.2475, 120.1706),
            new Place("西湖文化广场", "中山北路与环城北路交叉口", "杭州市", "拱墅区", "体育休闲服务", 30.2778, 120.1672),
            new Place("钱江新城市民中心", "解放东路18号", "杭州市", "上城区", "政府机构及社会团体", 30.2445, 120.2110),
            new Place("玉泉校区", "浙大路38号", "杭州市", "西湖区", "科教文化服务", 30.2689, 120.1261),
            new Place("宁波火车站", "南站东路", "宁波市", "海曙区", "交通设施服务", 29.8660, 121.5440)));

    @Override
    public void register(Routes routes) {
        routes.get("map/poi/search", this::search);
    }

    private Object search(Request request) {
        String keyword = text(request.query("keyword"));
        List<String> types = text(request.query("types")).isEmpty()
                ? List.of() : Arrays.asList(request.query("types").split("\\|"));
        String city = text(request.query("city"));
        int pageNum = Math.max(1, number(request.query("pageNum"), 1));
        int pageSize = Math.max(1, number(request.query("pageSize"), 20));
        boolean around = request.query("latitude") != null && request.query("longitude") != null;
        double latitude = around ? Double.parseDouble(request.query("latitude")) : 0;
        double longitude = around ? Double.parseDouble(request.query("longitude")) : 0;
        int radius = number(request.query("radius"), 1000);

        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (!keyword.isEmpty() && !place.title.contains(keyword) && !place.snippet.contains(keyword)) continue;
            if (!types.isEmpty() && !types.contains(place.type)) continue;
            if (!city.isEmpty() && !place.cityName.contains(city) && !city.contains(place.cityName)) continue;
            if (around && metres(latitude, longitude, place.latitude, place.longitude) > radius) continue;
            found.add(place);
        }
        if (around) {
            found.sort(Comparator.comparingDouble(p -> metres(latitude, longitude, p.latitude, p.longitude)));
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            Place place = found.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", place.title);
            item.put("snippet", place.snippet);
            item.put("cityName", place.cityName);
            item.put("adName", place.adName);
            item.put("latitude", place.latitude);
            item.put("longitude", place.longitude);
            page.add(item);
        }
        return page;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数格式错误: " + value);
        }
    }
}
