package com.jalvotec.systemtrailcamera.mvvm.ui.activity

/**
 * Intent extra key for the starting position.
 */
val CURRENT_POSITION = "current_position"
/**
 * Intent extra key for the image list.
 */
val KEY = "img_list"
