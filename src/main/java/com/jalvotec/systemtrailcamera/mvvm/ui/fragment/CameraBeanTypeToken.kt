/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<CameraBean> available at runtime
 * for deserialization.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.google.gson.reflect.TypeToken
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

import java.util.ArrayList

class CameraBeanTypeToken : TypeToken<ArrayList<CameraBean>>()
