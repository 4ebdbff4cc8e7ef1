// Stand-in for AndroidPicker's OnAddressPickedListener (as the app calls it, o1.f_2): told the province, city and county picked.
package o1;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface f_2 {
    void c(ProvinceEntity province, CityEntity city, CountyEntity county);
}
