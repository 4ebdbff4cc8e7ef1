/*
 * Displays one image under a white-styled toolbar and lets the user replace it, returning the new
 * file's path to the caller. start opens it for a result with title, URL and placeholder extras.
 * The options menu opens an action sheet whose single entry launches a picker cropped to 1:1. The
 * picker's result arrives in onActivityResult, which hands the compressed path back as the "path"
 * extra and finishes.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.PictureSelector
import com.yancy.yykit.widget.ActionSheet
import com.drarovan.hhome.R
import com.bumptech.glide.Glide
import com.drarovan.hhome.utils.PictureHelper
import kotlinx.android.synthetic.main.activity_picture_preview_edit.*

class PicturePreviewEditActivity : BaseActivity() {

    companion object {
        /**
         * Needs an Activity rather than a Context because it calls startActivityForResult; the
         * caller later sees the returned path under this requestCode, which defaults to 1.
         */
        fun start(context: Activity, title: String, url: String?, placeholder: Int, requestCode: Int = 1) {
            val intent = Intent(context, PicturePreviewEditActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("placeholder", placeholder)
            intent.putExtra("url", url)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Checked in onActivityResult to pick out the result of the picker launched from the menu.
         */
        private const val REQUEST_PICK_IMAGE = 100
    }

    override fun getLayoutId(): Int = R.layout.activity_picture_preview_edit

    private val mTitle by lazy { intent.getStringExtra("title") }

    // Falls back to ic_default_family when the caller passes no placeholder extra.
    private val mPlaceholder by lazy { intent.getIntExtra("placeholder", R.drawable.ic_default_family) }

    private val mUrl by lazy { intent.getStringExtra("url") }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick or any other request code leaves the screen open and sets no result.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            // Only the first selected item is used, and its compressed path is what goes back to
            // the caller.
            val path = PictureSelector.obtainMultipleResult(intent)
                .get(0)
                .compressPath
            val i = Intent()
            i.putExtra("path", path)
            // The caller receives RESULT_OK plus the "path" extra under the requestCode it gave to
            // start.
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        appbar.setBackgroundResource(R.drawable.gradient_toolbar)
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))

        tv_toolbar_title.text = mTitle
        // mUrl may be null, and then the placeholder stays in view.
        Glide.with(this).load(mUrl).placeholder(mPlaceholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(view_photo)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        // The shared menu_action layout gets a white icon here to match the white navigation icon
        // and title.
        menu.findItem(R.id.action).setIcon(R.drawable.ic_menu_more_white)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action -> {
                // The sheet has one entry, so the callback launches the picker without checking
                // which item was tapped.
                ActionSheet.show(supportFragmentManager, listOf("更换照片")) {
                    PictureHelper.pickImage(this)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .forResult(REQUEST_PICK_IMAGE)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
