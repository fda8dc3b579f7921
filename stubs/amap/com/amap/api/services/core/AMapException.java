// Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core): the checked exception the
// search constructors declare (the stand-in never throws it) and the success code listeners get.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
