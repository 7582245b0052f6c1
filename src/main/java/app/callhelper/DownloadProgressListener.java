/*
 * Turns a download task's progress events into whole-number percentages for a callback, then
 * reports 100 and detaches itself from the task when the completion status arrives.
 */
package app.callhelper;

import app.download.DownloadListener;
import app.downloadinfo.DownloadProgress;
import app.downloadtask.DownloadTask;
import app.ui.actions.ViewBindingFactory;

// 下载进度监听器
public final class DownloadProgressListener implements DownloadListener {
    public final DownloadTask task;

    public final ViewBindingFactory progressCallback;

    public DownloadProgressListener(ViewBindingFactory progressCallback, DownloadTask downloadTask) {
        this.progressCallback = progressCallback;
        this.task = downloadTask;
    }

    @Override
    public final void onProgress(DownloadProgress progress) {
        // 如果任务状态为下载中
        if (progress.getStatus() == 2) {
            // 计算下载进度
            progressCallback.invoke((int) (((float) progress.getCurrentBytes()) * 100 / progress.getTotalBytes()));
        }
        // 如果任务状态为完成
        else if (progress.getStatus() == 11) {
            // 调用进度回调方法，返回下载进度100%
            progressCallback.invoke(100);
            // 移除监听器
            task.removeListener(this);
        }
    }
}
