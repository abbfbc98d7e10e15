/*
 * Keeps the app's small persisted settings (login token, user info, flags, language, chosen
 * location, order address) in one private SharedPreferences file and exposes them as delegated
 * properties. Each sp_ property goes through PreferenceProperty, so every read and write goes
 * straight to the preferences with no cached copy in this object. The plain accessors below only
 * forward to those sp_ properties. Location fields have an order: setCountry wipes province, city
 * and region, so setRegion must be called after it.
 */
package app.common.util

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.pelralia.siter.manager.MyApplication

/**
 * 储存 SharedPreferences 工具类
 */
object AppPrefs {

    /**
     * Built on first use of AppPrefs, so MyApplication.INSTANCE must already be set by then; the
     * file is named after the package and MODE_PRIVATE keeps it to this app.
     */
    val prefs: SharedPreferences =
        MyApplication.INSTANCE.applicationContext.getSharedPreferences(
            MyApplication.INSTANCE.packageName,
            MODE_PRIVATE
        )

    /**
     * The default's type picks the storage call, so "" reads and writes a String and false a
     * Boolean; reading a key as a different type than it was stored with fails inside
     * SharedPreferences.
     */
    var sp_token by PreferenceProperty(prefs, "TOKEN", "")
    var sp_push_token by PreferenceProperty(prefs, "push_TOKEN", "")
    var sp_username by PreferenceProperty(prefs, "USERNAME", "")
    var sp_password by PreferenceProperty(prefs, "PASSWORD", "")
    var sp_userInfo by PreferenceProperty(prefs, "USER_INFO", "")
    var sp_is_admin by PreferenceProperty(prefs, "IS_ADMIN", false)
    var sp_is_push by PreferenceProperty(prefs, "IS_PUSH", false)
    var sp_language by PreferenceProperty(prefs, "language", "zh")

    var sp_country_name by PreferenceProperty(prefs, "country_name", "")
    var sp_country_code by PreferenceProperty(prefs, "country_code", "")
    var sp_province_name by PreferenceProperty(prefs, "province_name", "")
    var sp_city_name by PreferenceProperty(prefs, "city_name", "")
    var sp_region_name by PreferenceProperty(prefs, "region_name", "")
    var sp_order_address by PreferenceProperty(prefs, "order_address", "")
    var sp_confirm by PreferenceProperty(prefs, "confirm", false)

    /**
     * The accessors below are the names callers use for the stored values above.
     */
    val instance: AppPrefs
        get() = this

    var token: String
        @JvmName("tokenValue") get() = sp_token
        @JvmName("tokenStore") set(value) { sp_token = value }

    fun getToken(): String = sp_token

    fun setToken(token: String) {
        sp_token = token
    }

    var pushToken: String
        get() = sp_push_token
        set(value) { sp_push_token = value }

    fun setUsername(username: String) {
        sp_username = username
    }

    var userInfo: String
        @JvmName("userInfoValue") get() = sp_userInfo
        set(value) { sp_userInfo = value }

    fun getUserInfo(): String = sp_userInfo

    val isAdmin: Boolean
        @JvmName("adminValue") get() = sp_is_admin

    fun isAdmin(): Boolean = sp_is_admin

    fun setAdmin(admin: Boolean) {
        sp_is_admin = admin
    }

    val isPush: Boolean
        @JvmName("pushValue") get() = sp_is_push

    fun setPush(push: Boolean) {
        sp_is_push = push
    }

    var language: String
        get() = sp_language
        set(value) { sp_language = value }

    val countryName: String
        get() = sp_country_name
    val countryCode: String
        get() = sp_country_code
    val provinceName: String
        get() = sp_province_name
    val cityName: String
        get() = sp_city_name
    val regionName: String
        get() = sp_region_name

    var orderAddress: String
        @JvmName("orderAddressValue") get() = sp_order_address
        @JvmName("orderAddressStore") set(value) { sp_order_address = value }

    fun setOrderAddress(address: String) {
        sp_order_address = address
    }

    val isConfirm: Boolean
        @JvmName("confirmValue") get() = sp_confirm

    fun isConfirm(): Boolean = sp_confirm

    fun setConfirm(confirm: Boolean) {
        sp_confirm = confirm
    }

    fun clearLocation() {
        sp_country_name = ""
        sp_country_code = ""
        sp_province_name = ""
        sp_city_name = ""
        sp_region_name = ""
    }

    /**
     * Picking a country resets province, city and region to "", so a region chosen under an
     * earlier country does not survive.
     */
    fun setCountry(countryName: String, countryCode: String) {
        this.sp_country_name = countryName
        this.sp_country_code = countryCode
        this.sp_province_name = ""
        this.sp_city_name = ""
        this.sp_region_name = ""
    }

    fun setRegion(province: String, city: String, region: String) {
        this.sp_province_name = province
        this.sp_city_name = city
        this.sp_region_name = region
    }

    /**
     * Resets login, user and location data, but leaves sp_language and sp_confirm unchanged, so
     * the language choice and the confirm flag survive this call.
     */
    fun clearAll() {
        sp_token = ""
        sp_push_token = ""
        sp_username = ""
        sp_password = ""
        sp_userInfo = ""
        sp_is_admin = false
        sp_is_push = false
        sp_country_name = ""
        sp_country_code = ""
        sp_province_name = ""
        sp_city_name = ""
        sp_region_name = ""
        sp_order_address = ""
    }
}
