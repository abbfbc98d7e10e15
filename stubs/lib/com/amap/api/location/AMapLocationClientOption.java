// Stand-in for the AMap location SDK's AMapLocationClientOption (see AMapLocationClient): the purpose
// SignIn asks for one fix; the language is that of the address.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum GeoLanguage { DEFAULT, ZH, EN }

    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation;

    public AMapLocationClientOption setGeoLanguage(GeoLanguage geoLanguage) {
        this.geoLanguage = geoLanguage;
        return this;
    }

    public GeoLanguage getGeoLanguage() {
        return geoLanguage;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        this.locationPurpose = purpose;
        onceLocation = purpose == AMapLocationPurpose.SignIn;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
