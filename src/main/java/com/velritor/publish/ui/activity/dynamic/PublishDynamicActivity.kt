/*
 * Screen for composing and publishing a post made of text, up to 18 photo or video entries, tags,
 * a location and a visibility scope. Picked media arrive through launcherResult: photos go into
 * mediaItems at once, and each video goes in after scaling, through a handler message.
 * addMediaItems then uploads the pending files with UploadPicturesVm. The upload observer turns
 * the returned file ids into elements and sets uploadFinished back to true; until then,
 * uploadFinished blocks both the picker and publishing. submitDynamic sends the text, location,
 * elements, tag ids and scope to mViewModel.addEvent, and the addCommentState observer finishes
 * the screen on success.
 */
package com.velritor.publish.ui.activity.dynamic

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.LatLonPoint
import com.velritor.commonlibrary.adapter.TaskReleaseAdapter
import com.velritor.commonlibrary.dialog.UploadProgressDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.model.entity.Elements
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.DynamicAddTagVm
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.publish.adapter.DynamicTagCheckedAdapter
import com.velritor.publish.databinding.ActivityPublishDynamicBinding
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ToastUtils2
import app.event.EventMessage
import app.weburl.AlbumTypes
import com.velritor.publish.R
import app.route.RouterNavigator
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.network.progress.ProgressRequestListener
import org.greenrobot.eventbus.EventBus
import java.io.File

@Route(path = "/publish/PublishDynamicActivity")
class PublishDynamicActivity :
	BaseActivity<PublishDynamicVm, ActivityPublishDynamicBinding>(), View.OnClickListener {
	/**
	 * Caps the grid at 18 entries, counting the trailing add-button placeholder. With 18 media
	 * entries the placeholder is left out.
	 */
	private val maxCount = 18
	/**
	 * Visibility sent with the post: "1" means visible to all and "2" means class only, as set by
	 * the popup checkboxes.
	 */
	private var scope = "1"
	private val taskReleaseAdapter: TaskReleaseAdapter by lazy { TaskReleaseAdapter() }
	private val tagAdapter: DynamicTagCheckedAdapter by lazy { DynamicTagCheckedAdapter() }

	private val addTagVm: DynamicAddTagVm by viewModels()
	private val uploadPicturesVm: UploadPicturesVm by viewModels()
	/**
	 * Assigned by uploadFiles on each upload. The upload observer compares its size with the
	 * number of returned ids.
	 */
	private lateinit var files: MutableList<File>
	/**
	 * Grid contents: SelectImageData entries followed by an Int 0 placeholder that stands for the
	 * add button. The adapter is given this list through setList.
	 */
	private val mediaItems: MutableList<Any> = arrayListOf()
	/**
	 * Copy of mediaItems without the placeholder. It holds the same SelectImageData objects, so
	 * progress written here also shows in mediaItems.
	 */
	private lateinit var fileItems: ArrayList<Any>

	private lateinit var launcherResult: ActivityResultLauncher<Intent>
	private var childId: String? = null
	private var latitude: Double? = null
	private var longitude: Double? = null
	private var location: String? = null
	/**
	 * Set for each picked entry, so the last one decides. It selects the element type key and
	 * tells the picker result whether adding waits for scaling.
	 */
	private var hasVideo = false
	private var uploadDialog: UploadProgressDialog? = null

	// 媒体上传完成前为 false
	private var uploadFinished = true
	private lateinit var popupWindow: PopupWindow
	/**
	 * One entry per uploaded file, in upload order, so index i matches the i-th media entry at the
	 * front of the grid.
	 */
	private var elements: ArrayList<Elements> = arrayListOf()

	//接受selectImageData
	private val handler: Handler = object : Handler(Looper.getMainLooper()) {
		@SuppressLint("NotifyDataSetChanged")
		override fun handleMessage(msg: Message) {
			when (msg.what) {
			//刷新上传进度
				0 -> taskReleaseAdapter.notifyDataSetChanged()
				1 -> {
					@Suppress("UNCHECKED_CAST")
					addMediaItems(msg.obj as MutableList<SelectImageData>)
				}
			}
		}
	}

	private fun initListeners() {
		// An Int item is the add-button placeholder and opens the photo/video menu. Any other item
		// opens the preview.
		taskReleaseAdapter.setThrottledItemClickListener { adapter, _, position ->
			if (adapter.getItem(position) is Int) {
				if (!uploadFinished) {
					ToastUtils2.showResult("请先等待照片或视频上传完成", false)
					return@setThrottledItemClickListener
				}
				val items = ArrayList<BottomMenuItem>()
				items.add(BottomMenuItem("选择照片", 0))
				items.add(BottomMenuItem("选择视频", 1))

				showBottomMenu(this, items) { index ->
					when (index) {
						0 -> {
							// Without the placeholder this is the number of free slots. For
							// example, 5 media plus the placeholder make a size of 6, so 18 - 5 =
							// 13 more photos can be picked.
							val canAddCount = maxCount - (mediaItems.size - 1)
							MediaPickerUtils.checkPermissionsThenPick(
								this, launcherResult, canAddCount
							)
						}

						1 -> {
							// Only uploaded videos are counted here, because elements holds
							// uploaded files only. The picker then allows one video per pick.
							var videoCount = 0
							elements.forEach {
								if (it.type == AlbumTypes.key(2)) {
									videoCount++
								}
							}
							if (videoCount >= 9) {
								ToastUtils2.showResult("最多上传9个视频", false)
								return@showBottomMenu
							}
							MediaPickerUtils.checkPermissionsThenPick(
								this, launcherResult, 1,
								isVideo = true
							)
						}
					}
				}
			} else {
				// Collects the media paths in grid order. The placeholder is last, so position
				// indexes this list directly.
				val selectedPhotos = ArrayList<String>()
				mediaItems.forEach {
					if (it is SelectImageData) {
						selectedPhotos.add(it.bitmap)
					}
				}
				selectedPhotos.add(mediaItems[0].toString())
				if (selectedPhotos.isNotEmpty()) {
					selectedPhotos.removeAt(selectedPhotos.size - 1)
				}
				MediaPickerUtils.previewImages(this, position, selectedPhotos)
			}
		}
		taskReleaseAdapter.addChildClickViewIds(R.id.delete)
		taskReleaseAdapter.setOnItemChildClickListener { _, view, position ->
			if (view.id == R.id.delete) {
				// mediaItems, elements and the adapter are removed at the same index. elements holds
				// only the uploaded entries, which lead the grid in the same order.
				mediaItems.removeAt(position)
				if (position < elements.size) elements.removeAt(position)
				taskReleaseAdapter.removeAt(position)
				// Brings back the add button when the grid had been full. For example, with 18
				// media and no placeholder, deleting one leaves 17, which is below the cap, so 0
				// is appended again.
				if (taskReleaseAdapter.data.size == maxCount - 1 && taskReleaseAdapter.getItem(taskReleaseAdapter.data.size - 1)
						.toString() != "0"
				) {
					mediaItems.add(0); taskReleaseAdapter.addData(0)
				}
			}
		}
		tagAdapter.setOnItemClickListener { _, _, _ -> openTagPicker() }
		// Publishing is enabled only while there is text and at least one tag. The tag-picker
		// result applies the same rule.
		mDatabind.etContent.afterTextChange {
			mDatabind.tvRecord.isSelected = it.isNotEmpty() && tagAdapter.data.size > 0
			mDatabind.tvRecord.isEnabled = it.isNotEmpty() && tagAdapter.data.size > 0
		}

	}

	@SuppressLint("InflateParams")
	private fun initPopupWindow() {
		val popView =
			layoutInflater.inflate(R.layout.pop_publish_dynamic, null)
		popupWindow = PopupWindow(
			popView,
			dp2px(140),
			dp2px(110)
		).apply {
			isOutsideTouchable = true
		}
		popupWindow.animationStyle = R.style.animationPreview
		val onlyClass: AppCompatCheckBox = popView.findViewById(R.id.cb_only)
		val all: AppCompatCheckBox = popView.findViewById(R.id.cb_all)
		onlyClass.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				scope = "2"
				mDatabind.tvHint.text = "仅班级可见"
			}
			all.isChecked = !isChecked
			popupWindow.dismiss()
		}
		all.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				scope = "1"
				mDatabind.tvHint.text = "全部可见"
			}
			onlyClass.isChecked = !isChecked
			popupWindow.dismiss()
		}
		popupWindow.setOnDismissListener {
			ViewCompat.animate(mDatabind.ivAction2)
				.setDuration(200)
				.setInterpolator(DecelerateInterpolator())
				.rotation(0f)
				.start()
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun createObserver() {
		// When the returned count matches the files sent, one element is added per file id and
		// entries at 100% progress are marked succeeded. A mismatch or an error resets the entries
		// that were not uploaded. In every case, uploads count as finished afterwards and the
		// button is enabled again.
		uploadPicturesVm.uploadResult.observe(this) {
			parseState(it, { uploadImageReturns ->
				if (files.size == uploadImageReturns.size) {
					for (returns in uploadImageReturns) {
						elements.add(
							Elements(
								returns.fileId, if (hasVideo) AlbumTypes.key(2) else {
									AlbumTypes.key(1)
								}
							)
						)
					}
					// 上传成功：把进度已满的条目标记为成功
					mediaItems.forEach { media ->
						if (media is SelectImageData && media.progress == 100) {
							media.succeed = true
						}
					}
				} else {
					resetUnfinishedItems()
				}
			}, { error ->
				resetUnfinishedItems()
				ToastUtils2.showResult(error.errorMsg, false)
			})
			uploadFinished = true
			mDatabind.tvRecord.isEnabled = true
			taskReleaseAdapter.notifyDataSetChanged()
			dismissLoading()
		}
		// Success is recognised only by a message containing the success text. It then broadcasts
		// DYNAMIC_SUCCESS, returns RESULT_OK and finishes. The publish button disabled in
		// validateAndPublish is enabled again in every case.
		mViewModel.addCommentState.observe(this) {
			dismissLoading()
			if (it != null) {
				if (it.message?.contains("成功") == true) {
					ToastUtils2.showResult("发布成功", true)
					EventBus.getDefault()
						.post(EventMessage(EventType.DYNAMIC_SUCCESS.value))
					setResult(RESULT_OK)
					finish()
				} else {
					ToastUtils2.showResult("发布失败", false)
				}
			} else {
				ToastUtils2.showResult("发布失败", false)
			}
			mDatabind.tvRecord.isEnabled = true
		}
		// The first item of each group whose name contains the class text and whose list is not
		// empty is flagged isClass. The last such item becomes the preselected tag.
		addTagVm.tagListState.observe(this) {
			parseState(it, { list ->
				postShowSuccess()
				var temp: TagItem? = null
				for (tagData in list) {
					if (tagData.tag.contains("班级") && tagData.list.isNotEmpty()) {
						(tagData.list[0] as TagItem).isClass = true
						temp = tagData.list[0] as TagItem
					}
				}
				temp?.let { tagAdapter.addData(it) }
			}, { error ->
				showLoadError()
				ToastUtils2.showResult(error.errorMsg, false)
			})
		}
	}

	/**
	 * Both the back key and the back icon go through this confirmation before finishing.
	 */
	fun exit() {
		showConfirmDialog(this, "是否退出本次编辑?") {
			finish()
		}
	}

	/**
	 * The placeholder is added first so that the grid starts with just the add button.
	 */
	override fun initData() {
		mediaItems.add(0)
		taskReleaseAdapter.setList(mediaItems)
		loadTags()
	}

	override fun initView(savedInstanceState: Bundle?) {
		// The launcher is registered first, because registerForActivityResult has to be called
		// before the activity reaches STARTED.
		launcherResult = registerResultLauncher()
		loadsir = (registerLoadService(mDatabind.cl) {
			postShowLoading()
			loadTags()
		})
		setSupportActionBar(mDatabind.toolbar)
		childId = intent.getStringExtra("childId")
		postShowLoading()
		mDatabind.clickListener = this
		mDatabind.rvRecipients.run {
			adapter = taskReleaseAdapter
			isNestedScrollingEnabled = false
			addGridItemDecoration(
				3, resources.getDimension(R.dimen.dp_0).toInt()
			)
		}
		mDatabind.rvTag.run {
			adapter = tagAdapter
			isNestedScrollingEnabled = false
		}
		initPopupWindow()
		initListeners()
	}

	override fun layoutId(): Int = R.layout.activity_publish_dynamic

	override fun onBackPressed() {
		exit()
	}

	override fun onClick(v: View?) {
		// Repeated clicks within the ClickGuard window, keyed by this class name, are ignored.
		if (ClickGuard.isDoubleClick(localClassName)) return
		when (v?.id) {
			R.id.iv_back -> exit()
			R.id.cl_tag -> openTagPicker()
			R.id.tv_issue -> {
				if (uploadFinished) {
					validateAndPublish()
				} else {
					ToastUtils2.showResult("请先等待照片或视频上传完成", false)
				}
			}

			// Uses request code 100. onActivityResult accepts the reply only when resultCode is
			// also 100.
			R.id.cl_location -> {
				RouterNavigator.buildPostcard("/common/SelectAddressActivity")
					?.navigation(this, 100)
			}

			R.id.scope, R.id.iv_scope, R.id.tv_scope -> togglePopup()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pending progress and scaling messages are dropped so that they do not update views of a
		// destroyed activity.
		launcherResult.unregister()
		handler.removeCallbacksAndMessages(null)
	}

	private fun submitDynamic() {
		val tagIds = ArrayList<String>()
		if (tagAdapter.data.size > 0) {
			for (tag in tagAdapter.data) {
				tagIds.add(tag.id)
			}
		}
		// The childId from the intent is sent as a one-item list, or as null when it is absent.
		val children = childId?.let { arrayListOf(it) }
		mViewModel.addEvent(
			null,
			mDatabind.etContent.text.toString(),
			location,
			longitude,
			latitude,
			elements,
			children,
			tagIds,
			scope
		)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 100 && resultCode == 100) {
			if (data === null) return
			// The shown location joins title and address with no separator. Coordinates are
			// updated only when a point comes back.
			location = data.getStringExtra("title") + data.getStringExtra("address")
			mDatabind.tvLocation.text = location
			val getLatLonPoint =
				data.getParcelableExtra<LatLonPoint?>("lat_lon_point")
			if (getLatLonPoint != null) {
				latitude = getLatLonPoint.latitude
				longitude = getLatLonPoint.longitude
			}
		}
	}

	private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
		// One launcher serves two screens: the media picker replies with RESULT_OK, and the tag
		// picker replies with result code 100.
		return registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result: ActivityResult ->
			when (result.resultCode) {
				RESULT_OK -> {
					val selectedList = PictureSelector.obtainMultipleResult(result.data)
					val tempList: MutableList<SelectImageData> = ArrayList()
					// 选择后标记上传未完成
					uploadFinished = false
					for (each in selectedList) {
						if (MediaPickerUtils
								.isVideoUrl(each.mimeType)
						) {
							// Each video shows a progress dialog while it is scaled. If the format
							// is not supported, the original realPath is used instead of the
							// scaled path. The entries are then handed to the main thread with
							// message 1.
							hasVideo = true
							uploadDialog = UploadProgressDialog(this)
							uploadDialog?.show()
							uploadDialog?.setStatus(2)
							val uri = Uri.parse(each.realPath)


							MediaPickerUtils.scaleVideo(
								uri,
								{ progress ->
									uploadDialog?.updateProgress((progress * 100).toInt())
								}) { videoPath, isSupportedFormat ->
								if (isSupportedFormat) {
									tempList.add(
										SelectImageData(
											bitmap = videoPath,
											progress = 0,
											succeed = true,
											isLoad = true,
											isVideo = true,
										)
									)
								} else {
									tempList.add(
										SelectImageData(
											bitmap = each.realPath,
											progress = 0,
											succeed = true,
											isLoad = true,
											isVideo = true,
										)
									)
								}
								uploadDialog?.dismiss()
								handler.sendMessage(handler.obtainMessage(1, tempList))
							}
						} else {
							hasVideo = false
							val effectivePath =
								MediaPickerUtils.getEffectivePath(each)
							tempList.add(
								SelectImageData(
									bitmap = effectivePath,
									progress = 0,
									succeed = true,
									isLoad = true,
								)
							)
						}
					}
					// 视频压缩完成后经 handler 添加，照片立即添加
					if (!hasVideo) {
						addMediaItems(tempList)
					}
				}

				100 -> {
					// The tag picker returns the full selection, which replaces the current tags.
					tagAdapter.setList(result.data?.getParcelableArrayListExtra("tagList"))
					mDatabind.tvRecord.isSelected = tagAdapter.data.size > 0 && mDatabind.etContent.text.toString().isNotEmpty()
					mDatabind.tvRecord.isEnabled = tagAdapter.data.size > 0 && mDatabind.etContent.text.toString().isNotEmpty()
				}
			}
		}
	}

	/**
	 * 提交发布前的校验：
	 * 1. 正文内容不能为空
	 * 2. 必须选择至少一个标签
	 */
	private fun validateAndPublish() {
		// 1. 校验正文内容
		if (mDatabind.etContent.text.toString().isEmpty()) {
			ToastUtils2.showResult("必须输入内容", false)
			return
		}
		// 2. 校验标签
		if (tagAdapter.data.isEmpty()) {
			ToastUtils2.showResult("必须选择一个标签", false)
			return
		}
		// The button stays disabled until the publish observer answers, which blocks a second
		// submission.
		mDatabind.tvRecord.isEnabled = false
		showLoading("正在发布")
		submitDynamic()
	}

	private fun loadTags() {
		// Tags are loaded for the class and school of the current child item.
		addTagVm.loadAllTags(
			AppKvStore.getChildItemOrLogin().classId,
			AppKvStore.getChildItemOrLogin().schoolId
		)
	}

	private fun openTagPicker() {
		// Sends the current tag ids as "tagId" so that the picker can show them as selected.
		val intent = Intent(this, DynamicAddTagActivity::class.java)
		val tagIds = ArrayList<String>()
		for (tag in tagAdapter.data) {
			tagIds.add(tag.id)
		}
		intent.putExtra("tagId", tagIds)
		launcherResult.launch(intent)
	}

	/**
	 * Expects the last entry to be the placeholder and replaces it with the new items. For
	 * example, 3 media plus the placeholder make 4; remove it to get 3, add 2 to get 5, which is
	 * below 18, so the placeholder comes back for a size of 6. Uploading starts right away.
	 */
	private fun addMediaItems(tempList: List<SelectImageData>) {
		mediaItems.removeAt(mediaItems.size - 1)
		mediaItems.addAll(tempList)
		if (mediaItems.size < maxCount && mediaItems[mediaItems.size - 1] !is Int) {
			mediaItems.add(0)
		}
		taskReleaseAdapter.setList(mediaItems)
		uploadFiles()
	}

	/**
	 * 复制编辑区的条目，去掉末尾的添加按钮占位。
	 */
	private fun syncFileItems() {
		fileItems = ArrayList(mediaItems)
		if (fileItems[fileItems.size - 1].toString() == "0") {
			fileItems.removeAt(mediaItems.size - 1)
		}
	}

	/**
	 * The arrow turns to 180° while the popup is open and back to 0° when it closes. The popup
	 * opens below the hint text, shifted 50dp left and 4dp down.
	 */
	private fun togglePopup() {
		if (popupWindow.isShowing) {
			ViewCompat.animate(mDatabind.ivAction2)
				.setDuration(200)
				.setInterpolator(DecelerateInterpolator())
				.rotation(0f)
				.start()
			popupWindow.dismiss()
		} else {
			ViewCompat.animate(mDatabind.ivAction2)
				.setDuration(200)
				.setInterpolator(DecelerateInterpolator())
				.rotation(180f)
				.start()
			popupWindow.showAsDropDown(
				mDatabind.tvHint, dp2px(-50), dp2px(4)
			)
		}
		popupWindow.isFocusable = true
	}

	/**
	 * 上传失败时，把未上传完成的条目还原为未加载、未成功状态。
	 */
	private fun resetUnfinishedItems() {
		for (i in mediaItems.indices) {
			val sid = mediaItems[i]
			// Entries that have an uploaded element keep their state. The others return to
			// not-loaded and are sent again.
			if (sid is SelectImageData && i >= elements.size) {
				sid.progress = 0
				sid.succeed = false
				sid.isLoad = false
			}
		}
	}

	/**
	 * Only entries below 100% progress are sent, so earlier finished uploads are skipped. When the
	 * grid has no media, only the loading view is dismissed.
	 */
	private fun uploadFiles() {
		syncFileItems()
		if (fileItems.size > 0) {
			files = ArrayList()
			for (i in fileItems.indices) {
				if ((fileItems[i] as SelectImageData).progress != 100) {
					files.add(File((fileItems[i] as SelectImageData).bitmap))
				}
			}
			// All pending files go in one request, and every pending entry gets the same overall
			// percentage. For example, 512 of 2048 bytes written sets each to 25.
			uploadPicturesVm.uploadEduFiles(files, hasVideo, object : ProgressRequestListener {
				override fun onRequestProgress(
					bytesWritten: Long,
					contentLength: Long,
					done: Boolean
				) {
					for (i in fileItems.indices) {
						if ((fileItems[i] as SelectImageData).progress != 100) {
							(fileItems[i] as SelectImageData).progress =
								((bytesWritten.toDouble() / contentLength.toDouble()) * 100).toInt()
						}
					}
					handler.sendMessage(handler.obtainMessage(0))
				}
			})
		} else {
			dismissLoading()
		}
	}
}
