/*
 * Lets the user pick a place on an AMap map and returns it to the caller. The map is first centred
 * on a stored coordinate. Once permissions are granted, the location layer and a camera listener
 * are turned on. Every finished camera move runs a 1000 m POI search around the new map centre,
 * and the results fill the list. Tapping a row returns that POI's point, title and joined address
 * with result code 100, then closes the screen. A search screen opened from the action text can
 * send back a point, and the map pans there. The MapView gets the activity's lifecycle calls
 * forwarded to it.
 */
package com.velritor.commonlibrary.activity

import app.adapter.ImageUtils.setThrottledItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.common.ClickGuard.isDoubleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.adapter.SearchAddressAdapter
import com.velritor.commonlibrary.databinding.ActivitySelectAddressBinding
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.PermissionUtil
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 用于选择地址
 */
@Route(path = "/common/SelectAddressActivity")
class SelectAddressActivity : BaseActivity<BaseViewModel, ActivitySelectAddressBinding>() , View.OnClickListener{

    /**
     * Assigned in initView so that registration happens before the activity is started, as the
     * Activity Result API requires.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Stays null until init() reads it from the MapView; the null check in init() keeps that setup
     * to a single run.
     */
    private var aMap: AMap? = null

    private lateinit var myLocationStyle: MyLocationStyle

    private val addressAdapter by lazy { SearchAddressAdapter() }

    override fun layoutId(): Int =  R.layout.activity_select_address

    override fun initView(savedInstanceState: Bundle?) {

        launcherResult = registerResultLauncher()

        // The privacy flags are set before the MapView gets onCreate and before any PoiSearch is
        // built.
        MapsInitializer.updatePrivacyShow(this, true, true)

        MapsInitializer.updatePrivacyAgree(this, true)

        loadsir = registerLoadService(mDatabind.addressList){
        }

        // The MapView must get onCreate with the saved state before init() reads its map.
        mDatabind.mapView.onCreate(savedInstanceState)

        val toolbar = mDatabind.toolbar
        setSupportActionBar(toolbar.toolbar)
        toolbar.clickListener = this
        toolbar.title = "选择位置"

        //地图
        init()
        //列表
        mDatabind.addressList.adapter = addressAdapter

        // setupMyLocation runs only inside the permission callback. Without it no camera listener
        // is set, so panning never fills the list.
        PermissionUtil.requestBasicPermissions(this) {
            this.setupMyLocation()
        }


        setOnclickNoRepeat(mDatabind.actionText) {
            val intent = Intent(this, SearchAddressActivity::class.java)
            launcherResult.launch(intent)
        }

        addressAdapter.setThrottledItemClickListener { _, _, position ->
            val poiItem = addressAdapter.getItem(position)
            val intent = Intent().apply {
                putExtra("lat_lon_point",poiItem.latLonPoint)
                putExtra("title",poiItem.title)
                // City, adName and snippet are joined with no separator between them.
                putExtra("address",poiItem.cityName + poiItem.adName + poiItem.snippet)
            }
            // The result code is 100, not RESULT_OK, so callers must check for 100.
            setResult(100, intent)
            finish()
        }
    }

    override fun onClick(v: View?) {
        // A click is dropped when isDoubleClick, keyed by this activity's class name, reports a
        // repeat.
        if(!isDoubleClick(localClassName)){
            when(v?.id) {
                R.id.iv_back -> finish()
            }
        }
    }

    fun init() {
        if (aMap == null) {
            aMap = mDatabind.mapView.map
            // A stored latitude of exactly 0.0 counts as no saved position, and then only the zoom
            // below is applied.
            if (AppKvStore.getLatitude() != 0.0) {
                val latLng = LatLng(AppKvStore.getLatitude(), AppKvStore.getLongitude())
                val cpp = CameraPosition(latLng, 18f, 30f, 0f)
                val cu = CameraUpdateFactory.newCameraPosition(cpp)
                this.moveCamera(cu)
                aMap?.clear()
            }
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(16f))

        }
    }

    private fun moveCamera(cu: CameraUpdate?) {
        // The !! depends on init() having assigned aMap first.
        this.aMap!!.moveCamera(cu)
    }


    /**
     * 注册地址选择后的回调事件
     * @return ActivityResultLauncher<Intent>
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result: ActivityResult ->
            val intent: Intent? = result.data
            if (result.resultCode == RESULT_OK && intent != null) {
                // Only the point extra is read. The map pans with its zoom kept, and if the camera
                // listener is set, that pan starts a fresh nearby search.
                intent.getParcelableExtra<LatLonPoint?>("lat_lon_point")?.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
                }
            }
        }
    }

    private fun setupMyLocation() {
        if (aMap != null) {
            myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(1)
            aMap?.setMyLocationStyle(myLocationStyle)
            aMap?.uiSettings?.setMyLocationButtonEnabled(true)
            aMap?.isMyLocationEnabled = true
            // The search runs only in onCameraChangeFinish, so a drag triggers one search rather
            // than one per frame.
            aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {
                }
                override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                    val center: LatLng = cameraPosition.target
                    this@SelectAddressActivity.searchPoisAround(center)
                }
            })
        }
    }


    /**
     * 根据中心点经纬度搜索周边POIs
     *
     * @param center The center point
     */
    private fun searchPoisAround(center: LatLng) {
        // The loading state over the list stays until the search callback calls postShowSuccess or
        // postShowEmpty.
        loadsir.showLoading()
        // The second argument is a list of POI categories separated by "|".
        val poiSearchQuery = PoiSearch.Query(
            "",
            "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
            ""
        )
        // Only page 1 is requested, with at most 20 items and no further paging.
        poiSearchQuery.pageSize = 20
        poiSearchQuery.pageNum = 1

        val poiSearch = PoiSearch(this, poiSearchQuery)
        // The search is limited to a 1000-metre circle around the camera target.
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(center.latitude, center.longitude), 1000)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
                val result = poiResult?.query
                // Success needs the success code plus a non-null result and query. In that case
                // setList replaces the whole list; every other case shows the empty state.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && result != null) {
                    postShowSuccess()
                    addressAdapter.setList(poiResult.pois)
                } else {
                    postShowEmpty()
                }
            }
            override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

            }
        })
        // The search runs asynchronously. Results arrive in onPoiSearched, and each camera stop
        // creates a new PoiSearch.
        poiSearch.searchPOIAsyn()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDatabind.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.mapView.onDestroy()
        // The launcher is unregistered so that no result gets delivered to this destroyed
        // activity.
        launcherResult.unregister()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.mapView.onResume()
    }

}
