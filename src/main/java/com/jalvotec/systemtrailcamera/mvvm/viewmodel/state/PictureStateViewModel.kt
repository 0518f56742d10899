/*
 * Accumulates pending picture changes in separate UnPeekLiveData sets: appointment state, HD
 * flags, tags, AI correctness and deletions. Every add method copies the current set, or starts
 * empty when the value is null, then applies the change and assigns the new set. Observers
 * therefore always receive a new set instance rather than a mutated old one. triggerGoGallery sets
 * goGalleryEvent to true, and clearData resets every set to empty.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

class PictureStateViewModel:BaseViewModel(){
    val appointmentChangeList = UnPeekLiveData<HashSet<PictureState>>()
    val hdChangeList = UnPeekLiveData<HashSet<Int>>()
    val tagChangeList = UnPeekLiveData<HashSet<PictureTags>>()
    val aiChangeList = UnPeekLiveData<HashSet<PictureAiIsRight>>()
    val deleteList = UnPeekLiveData<HashSet<Int>>()

    val goGalleryEvent = UnPeekLiveData<Boolean>()

    fun triggerGoGallery() {
        goGalleryEvent.value = true
    }

    /**
     * Merges the ids into the existing delete set, and the HashSet drops duplicates; for example,
     * {1,2} plus [2,3] gives {1,2,3}.
     */
    fun addDeleteList(beanList:ArrayList<Int>) {
        val set = HashSet<Int>()
        if (deleteList.value != null) {
            set.addAll(deleteList.value!!)
        }
        set.addAll(beanList)
        deleteList.value = set
    }

    /**
     * If an equal bean is already present, the first element with the same id takes the incoming
     * hdImgFlag instead of being replaced; otherwise the bean is added. addTagChange and
     * addAiChange merge the same way for tags and isRight.
     */
    fun addAppointment(bean:PictureState) {
        val set = HashSet<PictureState>()
        if (appointmentChangeList.value != null) {
            set.addAll(appointmentChangeList.value!!)
        }
        set.run {
            if(contains(bean)) {
                firstOrNull { it.id == bean.id }?.apply {
                    hdImgFlag = bean.hdImgFlag
                }
            }else {
                add(bean)
            }
        }
        appointmentChangeList.value = set
    }

    fun addHdChangeList(beanList:ArrayList<Int>) {
        val set = HashSet<Int>()
        if (hdChangeList.value != null) {
            set.addAll(hdChangeList.value!!)
        }
        set.addAll(beanList)
        hdChangeList.value = set
    }

    fun addHdChange(picId:Int) {
        val set = HashSet<Int>()
        if (hdChangeList.value != null) {
            set.addAll(hdChangeList.value!!)
        }
        set.add(picId)
        hdChangeList.value = set
    }

    fun addTagChange(bean:PictureTags) {
        val set = HashSet<PictureTags>()
        if (tagChangeList.value != null) {
            set.addAll(tagChangeList.value!!)
        }
        set.run {
            if(contains(bean)) {
                firstOrNull { it.id == bean.id }?.apply {
                    tags = bean.tags
                }
            }else {
                add(bean)
            }
        }
        tagChangeList.value = set
    }

    fun addAiChange(bean: PictureAiIsRight) {
        val set = HashSet<PictureAiIsRight>()
        if (aiChangeList.value != null) {
            set.addAll(aiChangeList.value!!)
        }
        set.run {
            if(contains(bean)) {
                firstOrNull { it.id == bean.id }?.apply {
                    isRight = bean.isRight
                }
            }else {
                add(bean)
            }
        }
        aiChangeList.value = set
    }

    /**
     * Assigns new empty sets rather than null, so later add calls and observers see empty
     * collections.
     */
    fun clearData() {
        appointmentChangeList.value = HashSet<PictureState>()
        hdChangeList.value = HashSet()
        tagChangeList.value = HashSet()
        deleteList.value = HashSet()
        aiChangeList.value = HashSet()
    }
}
