/*
 * Shows the tags attached to one image, lets the user pick some and asks the view model to delete
 * them, then hands the remaining tags back to the caller. The adapter reports each selection
 * change through changeSelectAction, while the title bar's right-hand text doubles as the
 * select-all toggle state. selectList mirrors the adapter items whose isSelect flag is set, and it
 * is what deleteTags sends. When the delete result arrives, the observer prunes those items from
 * the adapter data, and onBackPressed returns that pruned list as the activity result.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ab.view.CustomTitleBar
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityMyTagsBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MyTagsAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestMyTagViewModel
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.titleBar
import me.hgj.jetpackmvvm.demo.app.ext.init

class ImageTagsActivity : BaseActivity<RequestMyTagViewModel, ActivityMyTagsBinding>() {

    private lateinit var imgTagsAdapter: MyTagsAdapter<UserDeviceImage.ImgTag>
    /**
     * Holds the currently selected tags; changeSelectAction and selectAllOrCancel keep it in step
     * with the isSelect flags, and it is emptied after each delete.
     */
    val selectList = mutableListOf<UserDeviceImage.ImgTag>()

    companion object {
        // The image id is sent as its own "imgId" extra, which deleteTags reads back when it
        // builds the delete request.
        fun startFroResult(activity: Activity, userDeviceImage: UserDeviceImage, requestCode: Int) {
            val intent = Intent(activity, ImageTagsActivity::class.java)
            intent.putExtra("imgId", userDeviceImage.id)
            intent.putExtra("userDeviceImage", userDeviceImage)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The emitted value is not read; any emission removes every tag in selectList from the
        // adapter and resets the remove button to disabled.
        mViewModel.mDeleteResult.observe(this) {
            //移除选中的
            imgTagsAdapter.data.removeAll {
                selectList.contains(it)
            }
            selectList.clear()
            if (imgTagsAdapter.data.size <= 0) {
                mDatabind.tvNoTag.visibility = View.VISIBLE
                mDatabind.btnRemove.visibility = View.GONE
            } else {
                mDatabind.tvNoTag.visibility = View.GONE
                mDatabind.btnRemove.visibility = View.VISIBLE
            }
            mDatabind.btnRemove.isEnabled = false
            imgTagsAdapter.notifyDataSetChanged()

        }
    }

    override fun layoutId(): Int = R.layout.activity_my_tags
    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.btnRemove.text = getString(R.string.tag_remove)
        mDatabind.btnRemove.setOnClickListener { deleteTags() }
        imgTagsAdapter = MyTagsAdapter(::changeSelectAction)
        mDatabind.rvTagList.init(imgTagsAdapter)
        intent.extras?.let {
            val userDeviceImage = it.getSerializable("userDeviceImage") as UserDeviceImage
            // show at most the first five tags
            val data = if (userDeviceImage.imgTags.size >= 5) userDeviceImage.imgTags.take(5)
                    as MutableList<UserDeviceImage.ImgTag> else userDeviceImage.imgTags
            // An empty list hides the remove button and shows the no-tag text, the same rule the
            // delete observer applies after removing items.
            if (data.size <= 0) {
                mDatabind.btnRemove.visibility = View.GONE
                mDatabind.tvNoTag.visibility = View.VISIBLE
            } else {
                mDatabind.btnRemove.visibility = View.VISIBLE
                mDatabind.tvNoTag.visibility = View.GONE
            }
            imgTagsAdapter.setNewInstance(data)
        }
    }

    private fun initTop() {
        titleBar?.apply {
            setTitleText(R.string.tag_title1)
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.setText(R.string.tag_select)
            ivBack.setOnClickListener {
                onBackPressed()
            }
            tvTitleRight.setOnClickListener {
                selectAllOrCancel()
            }
        }
    }


    /**
     * Rebuilds selectList from scratch by scanning every adapter item, so it stays correct
     * whichever item was toggled; the remove button is enabled only when at least one tag is
     * selected.
     */
    fun changeSelectAction(isSelectAll: Boolean) {
        titleBar?.apply {
            if (isSelectAll) {
                tvTitleRight.setText(R.string.public_cancel)
            } else {
                tvTitleRight.setText(R.string.tag_select)
            }
        }
        //收集所有选中
        selectList.clear()
        imgTagsAdapter.data.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }

        mDatabind.btnRemove.isEnabled = selectList.size > 0
    }

    private fun selectAllOrCancel() {
        titleBar?.apply {
            // Any title text other than the cancel string means this tap selects all; the cancel
            // string means this tap clears every selection.
            val isSelectOpt = getString(R.string.public_cancel) != tvTitleRight.text
            if (isSelectOpt) {
                tvTitleRight.setText(R.string.public_cancel)
                imgTagsAdapter.data.forEach {
                    it.isSelect = true
                }
                selectList.clear()

                selectList.addAll(imgTagsAdapter.data)
                mDatabind.btnRemove.isEnabled = true
            } else {
                tvTitleRight.setText(R.string.promotion_select_all)
                imgTagsAdapter.data.forEach {
                    it.isSelect = false
                }
                selectList.clear()
                mDatabind.btnRemove.isEnabled = false
            }
            imgTagsAdapter.notifyDataSetChanged()
        }
    }

    private fun deleteTags() {
        val sb = StringBuilder()
        selectList.forEach {
            sb.append(it.id).append(",")
        }
        // Drops the trailing separator, so selected ids 3 and 7 become "3,7".
        sb.deleteAt(sb.length - 1)
        val tagStrs = sb.toString()
        intent.extras?.let {
            mViewModel.delImgTag(it.getInt("imgId"), tagStrs, MyPreference.getInstance().userID)
        }
    }

    /**
     * Reuses the launching intent, so its "imgId" and "userDeviceImage" extras go back along with
     * "tags".
     */
    override fun onBackPressed() {
        val intent = this.intent
        val bundle = Bundle()
        bundle.putSerializable("tags", imgTagsAdapter.data as ArrayList<UserDeviceImage.ImgTag>)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

}
