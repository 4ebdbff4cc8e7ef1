/*
 * Lets the user pick a place and returns its coordinates to the caller. Once PermissionUtil runs
 * its callback, a single location fix supplies the city and stores the coordinates.
 * Point-of-interest searches for that city then run when the text changes or the keyboard search
 * key is pressed. Results come back through the PoiSearch listener this activity implements and
 * fill the list. Tapping an item returns its coordinates with RESULT_OK and closes the screen. The
 * location client is created in locate and released in onDestroy.
 */
package com.velritor.commonlibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.velritor.commonlibrary.adapter.SearchAddressAdapter
import com.velritor.commonlibrary.databinding.ActivitySearchAddressBinding
import com.velritor.commonlibrary.utils.PermissionUtil
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.base.BaseActivity

import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.Logger
import app.common.ToastUtils2
import app.layoutres.BaseViewIds

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 选择地址
 */
class SearchAddressActivity : BaseActivity<BaseViewModel, ActivitySearchAddressBinding>(),
    PoiSearch.OnPoiSearchListener {


    /**
     * Created on first use; the item click listener, the text watcher and onPoiSearched all work
     * on this one instance.
     */
    private val addressAdapter: SearchAddressAdapter by lazy {
        SearchAddressAdapter()
    }

    private var locationClient: AMapLocationClient? = null
    /**
     * Set only by a successful fix, so searches made before that, or after a failed fix, pass a
     * null city.
     */
    private var city: String? = null


    override fun layoutId() = BaseViewIds.activity_search_address


    override fun initView(savedInstanceState: Bundle?) {
        // Location runs only inside the permission callback, so city stays null until that
        // callback has run and the fix has succeeded.
        PermissionUtil.requestBasicPermissions(this) { locate() }//定位
        mDatabind.addressList.adapter = addressAdapter//列表
        setupListeners()
        setOnclickNoRepeat(mDatabind.title) { finish() }
    }

    /**
     * 点击键盘搜索键进行搜索
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions do nothing here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 点击搜索键进行搜索
            val query = PoiSearch.Query(
                mDatabind.searchInput.text.toString(),
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                city
            )
            // Only the first page of up to 20 results is requested, and no other page is ever
            // fetched.
            query.pageSize = 20
            query.pageNum = 1
            PoiSearch(this@SearchAddressActivity, query).apply {
                setOnPoiSearchListener(this@SearchAddressActivity)
                searchPOIAsyn()
            }
        }
        // Returning false leaves the action to its default handling as well.
        return false // 返回 false 表示未消费该事件
    }

    /**
     * 定位结果回调
     * @param location 定位结果，失败时为空
     */
    private fun onLocationReceived(location: AMapLocation?) {
        // A null result or a non-zero error code counts as a failure; any other result sets the
        // city and coordinates.
        if (location == null || location.errorCode != 0) {
            ToastUtils2.showResult("获取位置失败", false)
        } else {
            //定位成功
            city = location.city

            // Stored only on success, so a failed fix leaves any earlier stored coordinates in
            // place.
            AppKvStore.apply {
                setLatitude(location.latitude)
                setLongitude(location.longitude)
            }
            Logger.debug("aaa", location)//当前用户的地址
        }

    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        //列表中点击某一项
        addressAdapter.setThrottledItemClickListener { _, _, position ->
            addressAdapter.getItem(position).apply {
                // latLonPoint belongs to the tapped PoiItem, the receiver of apply; the caller
                // reads it under the key "lat_lon_point".
                val intent = Intent().apply {
                    putExtra("lat_lon_point", latLonPoint)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        //键盘搜索键监听
        mDatabind.searchInput.setOnEditorActionListener(::onEditorAction)

        //输入框输入监听
        mDatabind.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // An empty box clears the list and shows the empty layout instead of searching for
                // empty text.
                if (s.toString().isEmpty()) {
                    addressAdapter.setList(null)
                    addressAdapter.setEmptyView(BaseViewIds.base_layout_empty2)
                } else {
                    // Each edit starts a new asynchronous search, so several may run at once;
                    // onPoiSearched drops any answer whose query text differs from the current
                    // input.
                    val query = PoiSearch.Query(
                        s.toString(),
                        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                        city
                    )
                    query.pageSize = 20
                    query.pageNum = 1
                    PoiSearch(this@SearchAddressActivity, query).apply {
                        setOnPoiSearchListener(this@SearchAddressActivity)
                        searchPOIAsyn()
                    }
                }

            }

        })
    }

    /**
     * 定位当前用户的位置
     */
    private fun locate() {
        // The client is built once and reused if locate is called again.
        if (locationClient == null) {
            locationClient = AMapLocationClient(this)
        }

        val option = AMapLocationClientOption().apply {
            // A single fix with an address and no cached result, so the city comes from a fresh
            // position.
            setOnceLocation(true)
            setNeedAddress(true)
            setLocationCacheEnable(false)
        }

        locationClient?.apply {
            // Option and listener are set before startLocation so the first fix uses these
            // settings.
            setLocationOption(option)
            setLocationListener(::onLocationReceived)
        }

        locationClient?.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is released here; nulling the field means a later locate call would build a
        // new one.
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * POI 搜索的单个结果回调。
     *
     * @param result 搜索到的单个POI结果，类型为PoiItem。
     * @param resultCode 结果码。
     */
    override fun onPoiItemSearched(result: PoiItem?, resultCode: Int) {

    }

    /**
     * POI 搜索的结果回调。
     *
     * @param poiResult 搜索结果集，类型为PoiResult。
     * @param code 结果码，1000表示成功，其他表示错误。
     */
    override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
        // Results for text that no longer matches the input are ignored. Otherwise the list is
        // updated only when the code is success and both the result and its query are non-null;
        // otherwise a failure toast appears and the previous list stays on screen.
        if (poiResult?.query != null && poiResult.query.queryString != mDatabind.searchInput.text.toString()) return
        // A result that reaches this line is either a failed search or an answer for the current
        // text.
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.query != null) {
            val pois = poiResult.pois

            // setList runs even for a null or empty list, so stale entries are cleared before the
            // empty layout is shown.
            addressAdapter.setList(pois)

            if (pois == null || pois.isEmpty()) {
                addressAdapter.setEmptyView(BaseViewIds.base_layout_empty2)
            }
        } else {
            ToastUtils2.showResult("搜索失败", false)
        }
    }
}
