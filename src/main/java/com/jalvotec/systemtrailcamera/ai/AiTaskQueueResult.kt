/*
 * Result of queueSingleTaskToFront, with the user's task-row count.
 */
package com.jalvotec.systemtrailcamera.ai

data class AiTaskQueueResult(
    val accepted: Boolean,
    val queueFull: Boolean,
    val existed: Boolean,
    val queueCount: Int
)
