package app.mqtt

fun buildFileUrl(id: String, zip: Boolean): String {
    // Example: id "42" with zip false gives ...read?id=42&zip=false.
    return "https://www.fileserver.example/api/file/read?id=$id&zip=${if (zip) "true" else "false"}"
}
