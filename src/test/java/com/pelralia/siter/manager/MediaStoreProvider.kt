package com.pelralia.siter.manager

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * Android's media store (the device's gallery), as far as the app and its picture picker use it:
 * each inserted image is a file in [dir], written and read through its row's uri, whose row gives
 * the file's path (_data).
 */
class MediaStoreProvider : ContentProvider() {
    companion object { val dir: File = Files.createTempDirectory("media").toFile() }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(dir, "${dir.list()!!.size + 1}.jpg").apply { createNewFile() }
        return Uri.withAppendedPath(uri, file.nameWithoutExtension).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(it) { FileInputStream(file) }
        }
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri)?.delete() == true) 1 else 0
    /** An image's row: its id and file; other queries find nothing. */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? =
        file(uri)?.let { MatrixCursor(arrayOf("_id", "_data")).apply { addRow(arrayOf(it.nameWithoutExtension.toLong(), it.path)) } }
    override fun getType(uri: Uri): String = "image/jpeg"
    private fun file(uri: Uri) = uri.lastPathSegment?.takeIf { it.all(Char::isDigit) }?.let { File(dir, "$it.jpg") }?.takeIf { it.exists() }
}
