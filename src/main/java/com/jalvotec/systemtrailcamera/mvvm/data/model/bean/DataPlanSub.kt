/*
 * Groups plan items, news entries, a status code, a balance and a nullable, reassignable extra
 * plan.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class DataPlanSub(
    val planItems: List<PlanItem>,
    val productNews: List<HdListResp>,
    val status: Int,
    val balance: Double,
    var welfarePlan: PlanItem?,//福利流量套餐
)
