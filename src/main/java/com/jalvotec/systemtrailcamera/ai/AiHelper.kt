/*
 * Answers this support query with true for any device type id.
 */
package com.jalvotec.systemtrailcamera.ai

object AiHelper {
    /**
     * 是否支持ai超分
     */
    fun isSupportAiSuperEntry(deviceTypeId: Int): Boolean {
        return true
    }
}
