/*
 * Location fix: coordinates plus country, province, city, area (the district) and address.
 */
package location

data class LocationInfo(val lat: Double, val lng: Double,val country: String,val province: String,val city: String,val area: String,val address: String)
