/*
 * Callback receiving a rotation in degrees with its focus point coordinates.
 */
package com.jalvotec.systemtrailcamera.customview.photoview;

interface OnRotateListener {
  void onRotate(float degrees, float focusX, float focusY);
}
