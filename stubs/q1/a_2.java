// Stand-in for AndroidPicker's AddressJsonParser (as the app calls it, q1.a_2): reads provinces, their cities and counties from JSON.
package q1;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The field names come from the builder: code, name and child list at each level. */
public final class a_2 {

    /** One province with its cities, each with its counties. */
    public static final class Province {
        public final ProvinceEntity entity;
        public final List<City> cities = new ArrayList<>();

        Province(ProvinceEntity entity) {
            this.entity = entity;
        }
    }

    public static final class City {
        public final CityEntity entity;
        public final List<CountyEntity> counties = new ArrayList<>();

        City(CityEntity entity) {
            this.entity = entity;
        }
    }

    /** Builder: p/q province code and name, o its city list; k/l city code and name, j its county list; m/n county code and name. */
    public static final class a_3 {
        private String provinceCode = "code";
        private String provinceName = "name";
        private String provinceChildren = "city";
        private String cityCode = "code";
        private String cityName = "name";
        private String cityChildren = "area";
        private String countyCode = "code";
        private String countyName = "name";

        public a_3 p(String field) { provinceCode = field; return this; }

        public a_3 q(String field) { provinceName = field; return this; }

        public a_3 o(String field) { provinceChildren = field; return this; }

        public a_3 k(String field) { cityCode = field; return this; }

        public a_3 l(String field) { cityName = field; return this; }

        public a_3 j(String field) { cityChildren = field; return this; }

        public a_3 m(String field) { countyCode = field; return this; }

        public a_3 n(String field) { countyName = field; return this; }

        public a_2 i() {
            return new a_2(this);
        }
    }

    private final a_3 fields;

    private a_2(a_3 fields) {
        this.fields = fields;
    }

    /**
     * AndroidPicker's parser returns ProvinceEntity objects that hold their own city and county
     * lists, and catches a JSON error itself, giving an empty list; this stub wraps the entities
     * in Province and City holders and throws JSONException to the caller.
     */
    public List<Province> parse(String json) throws JSONException {
        List<Province> provinces = new ArrayList<>();
        JSONArray provinceArray = new JSONArray(json);
        for (int i = 0; i < provinceArray.length(); i++) {
            JSONObject p = provinceArray.getJSONObject(i);
            Province province = new Province(new ProvinceEntity(p.optString(fields.provinceCode), p.optString(fields.provinceName)));
            JSONArray cityArray = p.optJSONArray(fields.provinceChildren);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.getJSONObject(j);
                City city = new City(new CityEntity(c.optString(fields.cityCode), c.optString(fields.cityName)));
                JSONArray countyArray = c.optJSONArray(fields.cityChildren);
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject d = countyArray.getJSONObject(k);
                    city.counties.add(new CountyEntity(d.optString(fields.countyCode), d.optString(fields.countyName)));
                }
                province.cities.add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }
}
