/*
 * Carries a message-centre summary: optional coupon, subscription and system entries, a coupon
 * list, and counts.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean

/**
 * Only couponInfos is a var, so the list can be replaced after construction.
 */
data class CameraShareCouponResp(
    val coupon: CouponInfo?,  // 优惠券红点
    val subscription: QueryNotiByTypeBean?, // 订阅消息
    val system: QueryNotiByTypeBean?, // 系统消息
    var couponInfos: MutableList<CouponInfo>,  // 优惠卷列表
    val newNum: Int,  // 未看消息数量
    val total: Int,
)
