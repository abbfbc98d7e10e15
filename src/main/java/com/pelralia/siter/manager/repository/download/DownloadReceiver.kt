/*
 * Handles download-complete broadcasts from DownloadManager. It looks up the finished download by
 * its id and ignores it while it is still pending, paused or running. On success it posts a
 * success DownloadEvent and opens the package installer on an APK in the app's external downloads
 * folder. Every other outcome posts a failure DownloadEvent.
 */
package com.pelralia.siter.manager.repository.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.DownloadEvent
import app.common.util.EventBus

import java.io.File

class DownloadReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "DownloadReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            //下载完成
            val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            var downloadEvent: DownloadEvent
            // A null cursor skips this block and reaches the failure post after it. `use` closes
            // the cursor on every return inside.
            downloadManager.query(query)?.use {
                if (it.moveToFirst()) {
                    val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING ||
                        status == DownloadManager.STATUS_RUNNING
                    ) {
                        return //do nothing
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        val installAppIntent = Intent()
                        downloadEvent = DownloadEvent(true)
                        EventBus.post(downloadEvent)

                        // The installer is pointed at <external downloads dir>/<app_name>.apk, so
                        // the download must have been saved under exactly that name for the
                        // install to find it.
                        val file = File(
                            (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                                .toString() + "/" + context.resources.getString(R.string.app_name))
                                .toString() + ".apk"
                        )

                        // The receiver's context is not an activity, so starting an activity from
                        // it needs NEW_TASK.
                        installAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        installAppIntent.action = Intent.ACTION_VIEW

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            installAppIntent.setDataAndType(
                                Uri.fromFile(file),
                                "application/vnd.android.package-archive"
                            )
                        } else {
                            installAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            installAppIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            val contentUri = FileProvider.getUriForFile(
                                context,
                                context.packageName,
                                file
                            )
                            installAppIntent.setDataAndType(
                                contentUri,
                                "application/vnd.android.package-archive"
                            )
                        }
                        context.startActivity(installAppIntent)
                        return
                    }
                }
                // Reached when the cursor has no row, or when the status is none of the handled
                // ones, such as STATUS_FAILED.
                downloadEvent = DownloadEvent(false)
                EventBus.post(downloadEvent)
                return
            }
            downloadEvent = DownloadEvent(false)
            EventBus.post(downloadEvent)
        }
    }
}
