/*
 * Stand-in for the outside analytics library's monitor upload hook (com.bytedance.applog.monitor
 * .IMonitorUploader): the host's way to send the library's own reports; true when taken.
 */
package com.bytedance.applog.monitor;

import java.util.List;

public interface IMonitorUploader {
    boolean onUpload(List<ReportData> reports);
}
