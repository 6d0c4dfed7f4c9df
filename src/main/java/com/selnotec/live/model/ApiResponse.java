/*
 * Generic Gson envelope for API replies: a result code, error text, a typed payload and an
 * optional page cursor.
 */
package com.selnotec.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @Expose
    @SerializedName(value = "result_code")
    private int resultCode ;
    @Expose
    @SerializedName(value = "result_error")
    private String resultError ;

    @Expose
    @SerializedName(value = "result_detail")
    private T resultDetail;

    @Expose
    @SerializedName(value = "dataPage")
    private PagingInfo dataPage;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultError() {
        return resultError;
    }

    public T getResultDetail() {
        return resultDetail;
    }

    /**
     * Zero means success; an absent result_code also leaves the int at 0.
     */
    public boolean isSuccess() {
        return resultCode == 0;
    }

    /**
     * Also false on success with a null payload, so this check alone guards getResultDetail.
     */
    public boolean hasDetail() {
        return isSuccess() && resultDetail != null;
    }

    public PagingInfo getDataPage() {
        return dataPage;
    }
}
