package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Fetched on every call rather than cached.
 */
fun getActivityManager(context: Context) =
    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

/**
 * True only if this pid is listed under the package name, so secondary processes get false.
 */
fun isRunningCurrentProcess(context: Context): Boolean {
    val currentPid = Process.myPid()
    val runningProcessMap = getActivityManager(context).runningAppProcesses
    // The current process is the main one when its process name equals the package name
    return runningProcessMap.any { processInfo ->
        processInfo.pid == currentPid && context.packageName == processInfo.processName
    }
}
