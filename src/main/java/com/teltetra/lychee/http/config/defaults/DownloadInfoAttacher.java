/*
 * Callback contract that receives a DownloadInfo to attach somewhere.
 */
package com.teltetra.lychee.http.config.defaults;

import com.teltetra.lychee.http.core.DownloadTaskInfo.DownloadInfo;

public interface DownloadInfoAttacher {
    void attachDownloadInfo(DownloadInfo downloadInfo);
}
