/*
 * Latitude, longitude and address passed to MapProxy.showMarker.
 */
package location

data class LatlngInfo(val lat: Double, val lng: Double, val address: String)
