package app.mqtt

fun buildFileUrl(id: String, zip: Boolean): String {
    // Example: id "42" with zip false gives ...read?id=42&zip=false.
    // The system property "siter.server" points it at another server (see app/net/provider/HttpClients.kt).
    val server = System.getProperty("siter.server") ?: "https://www.fileserver.example/"
    return "${server}api/file/read?id=$id&zip=${if (zip) "true" else "false"}"
}
