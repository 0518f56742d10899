/*
 * Holds fixed int ids that name the binding variables; a layout's variable name maps to one of
 * these.
 */
package com.jalvotec.systemtrailcamera;

/**
 * The data-binding variable ids (normally generated): the values the binding classes and the app's
 * DataBinderMapperImpl use. Ids 1-99 belong to the MVVM layer; each part adds its own in its range.
 */
public class BR {
  /**
   * 0 stands for all variables at once when a change is notified.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int click = 2;

  public static final int integral = 3;

  public static final int isEdit = 4;

  public static final int item = 5;

  public static final int s = 6;

  /**
   * viewmdel and viewmodel are distinct ids, 7 and 8.
   */
  public static final int viewmdel = 7;

  public static final int viewmodel = 8;
}
