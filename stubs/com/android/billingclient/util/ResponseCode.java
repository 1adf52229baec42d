// Stand-in for Play Billing's internal response-code enum: forCode(code) gives the code's name.
package com.android.billingclient.util;

public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999), SERVICE_TIMEOUT(-3), FEATURE_NOT_SUPPORTED(-2), SERVICE_DISCONNECTED(-1), OK(0),
    USER_CANCELED(1), SERVICE_UNAVAILABLE(2), BILLING_UNAVAILABLE(3), ITEM_UNAVAILABLE(4), DEVELOPER_ERROR(5), ERROR(6),
    ITEM_ALREADY_OWNED(7), ITEM_NOT_OWNED(8), NETWORK_ERROR(12);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public static ResponseCode forCode(int code) {
        for (ResponseCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return RESPONSE_CODE_UNSPECIFIED;
    }
}
