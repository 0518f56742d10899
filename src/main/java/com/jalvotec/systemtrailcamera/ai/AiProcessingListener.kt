package com.jalvotec.systemtrailcamera.ai

import com.jalvotec.systemtrailcamera.entity.SrTaskEntity

/**
 * Three callbacks, each given the task entity, for the start, success and failure of AI
 * processing.
 */
interface AiProcessingListener {

    fun onProcessStart(srTaskEntity: SrTaskEntity)

    fun onProcessSuccess(srTaskEntity: SrTaskEntity)

    fun onProcessFailed(srTaskEntity: SrTaskEntity)
}
