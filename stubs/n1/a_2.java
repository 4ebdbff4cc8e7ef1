// Stand-in for AndroidPicker's AddressPicker (as the app calls it, n1.a_2): province, city and county wheels read from a JSON asset.
package n1;

import android.app.Activity;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.widget.WheelColumns;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o1.f_2;
import q1.a_2.City;
import q1.a_2.Province;

/** The cities follow the province picked and the counties the city; the listener gets all three. */
public class a_2 extends PickerDialog {

    private final Wheels wheels;
    private List<Province> provinces = Collections.emptyList();
    private f_2 listener;

    public a_2(Activity activity) {
        super(activity);
        wheels = new Wheels(activity);
        setBody(wheels);
    }

    /** Reads the places from the asset (mode 0: province, city and county); an unreadable asset leaves the wheels empty. */
    public void K(String assetName, int mode, q1.a_2 parser) {
        // The mode argument is ignored in this stub, which always shows the province, city and
        // county wheels; the library's address picker hides the province or county wheel in its
        // other address modes.
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            provinces = parser.parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            provinces = Collections.emptyList();
        }
        wheels.fill(0, 0, 0);
    }

    /** Picks the places with these names, where they are found. */
    public void I(String province, String city, String county) {
        int p = Math.max(0, indexOf(provinceNames(), province));
        int c = provinces.isEmpty() ? 0 : Math.max(0, indexOf(cityNames(provinces.get(p)), city));
        List<String> counties = provinces.isEmpty() || provinces.get(p).cities.isEmpty()
                ? Collections.emptyList() : countyNames(provinces.get(p).cities.get(c));
        wheels.fill(p, c, Math.max(0, indexOf(counties, county)));
    }

    public void L(f_2 listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(wheels.province.getValue());
        City city = province.cities.isEmpty() ? null : province.cities.get(wheels.city.getValue());
        CountyEntity county = city == null || city.counties.isEmpty() ? null : city.counties.get(wheels.county.getValue());
        listener.c(province.entity, city == null ? null : city.entity, county);
    }

    private List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) names.add(province.entity.b());
        return names;
    }

    private static List<String> cityNames(Province province) {
        List<String> names = new ArrayList<>();
        for (City city : province.cities) names.add(city.entity.b());
        return names;
    }

    private static List<String> countyNames(City city) {
        List<String> names = new ArrayList<>();
        for (CountyEntity county : city.counties) names.add(county.b());
        return names;
    }

    private static int indexOf(List<String> names, String name) {
        return names.indexOf(name);
    }

    private final class Wheels extends WheelColumns {
        final NumberPicker province = column();
        final NumberPicker city = column();
        final NumberPicker county = column();

        Wheels(Activity activity) {
            super(activity);
            province.setOnValueChangedListener((w, old, now) -> fill(now, 0, 0));
            city.setOnValueChangedListener((w, old, now) -> fill(province.getValue(), now, 0));
        }

        void fill(int p, int c, int d) {
            show(province, provinceNames(), p);
            List<String> cities = provinces.isEmpty() ? Collections.emptyList() : cityNames(provinces.get(province.getValue()));
            show(city, cities, c);
            List<City> cityList = provinces.isEmpty() ? Collections.emptyList() : provinces.get(province.getValue()).cities;
            show(county, cityList.isEmpty() ? Collections.emptyList() : countyNames(cityList.get(city.getValue())), d);
        }
    }
}
