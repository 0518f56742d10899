package com.samsung.android.sdk.iap.lib.constants;

/** Stands in for the Samsung IAP SDK's constants: the operation modes of the helper. */
public class HelperDefine {
    public enum OperationMode {
        OPERATION_MODE_PRODUCTION,
        OPERATION_MODE_TEST,
        OPERATION_MODE_TEST_FAILURE
    }
}
