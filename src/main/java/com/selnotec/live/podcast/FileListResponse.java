/*
 * Wraps a FileList with a result code. Only code 0 counts as success, and because a missing
 * result_code leaves the int at 0, a reply without that key also counts as success.
 */
package com.selnotec.live.podcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileListResponse {
    @Expose
    @SerializedName("result_code")
    private int resultCode;
    @Expose
    @SerializedName("listFile")
    private FileList listFile;

    public FileList getListFile() {
        return listFile;
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }
}
