package com.pelralia.siter.manager

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * Android's media store (the device's gallery), as far as the app and its picture picker use it:
 * each inserted image is a file in [dir], written through its row's uri and read through that or
 * the picker's (in the collection of all files). A query for one image gives its row; any other
 * (the picker's albums and pages) gives the pictures held, newest first, in one album "Camera": the
 * gallery holds JPEGs only, all that the picker's selection of images takes but those not written.
 */
class MediaStoreProvider : ContentProvider() {
    companion object { val dir: File = Files.createTempDirectory("media").toFile() }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(dir, "${dir.list()!!.size + 1}.jpg").apply { createNewFile() }
        return Uri.withAppendedPath(uri, file.nameWithoutExtension).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
            for (read in listOf(it, Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), file.nameWithoutExtension))) {
                shadowOf(context!!.contentResolver).registerInputStreamSupplier(read) { FileInputStream(file) }
            }
        }
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri)?.delete() == true) 1 else 0
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor = query(uri, p, null, null)
    /** The rows, with the columns the picker's loader reads; it asks for a page of them as "limit offset". */
    override fun query(uri: Uri, p: Array<out String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val (limit, offset) = args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.split(" offset ")?.map(String::toInt) ?: listOf(Int.MAX_VALUE, 0)
        val files = if (id(uri) != null) listOfNotNull(file(uri)) else dir.listFiles()!!.filter { it.length() > 0 }.sortedByDescending { id(it) }
        return MatrixCursor(arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "_display_name",
            "bucket_id", "bucket_display_name", "date_added")).apply {
            files.drop(offset).take(limit).forEach { addRow(arrayOf(id(it), it.path, "image/jpeg", 0, 0, 0, it.length(), it.name, 1, "Camera", it.lastModified() / 1000)) }
        }
    }
    override fun getType(uri: Uri): String = "image/jpeg"
    private fun id(uri: Uri) = uri.lastPathSegment?.takeIf { it.all(Char::isDigit) }
    private fun id(file: File) = file.nameWithoutExtension.toLong()
    private fun file(uri: Uri) = id(uri)?.let { File(dir, "$it.jpg") }?.takeIf { it.exists() }
}
