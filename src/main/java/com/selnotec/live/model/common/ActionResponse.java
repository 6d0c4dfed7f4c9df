package com.selnotec.live.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an action (follow, login): a result code, 0 meaning success, and an error text.
 */
public class ActionResponse {
    @Expose
    @SerializedName("result_code")
    private int code;
    @Expose
    @SerializedName("result_error")
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        // Only code 0 is success. A reply lacking result_code also keeps 0 and reads as success.
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
