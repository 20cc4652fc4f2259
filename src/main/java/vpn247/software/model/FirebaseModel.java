/*
 * Plain data holder for app and device identification values, with a getter and setter for each
 * field. None of the accessors validate or transform their input, so any value, null included, is
 * stored and returned as given. Most strings start as "", so their getters return "" until set.
 * `deviceType` starts at -1 and `version` at 0.
 */
package vpn247.software.model;

public class FirebaseModel {
    /**
     * Has no initializer, so it is null until `setAppId` is called; `carrier` behaves the same
     * way.
     */
    private String appId;
    /**
     * Starts at -1 instead of 0, the default `version` keeps, so an unset device type is marked by
     * -1.
     */
    private int deviceType = -1;
    private int version;
    private String appPackage = "";
    private String deviceToken = "";
    private String token = "";
    private String carrier;
    private String countryCode = "";
    private String deviceId = "";
    private String authorization = "";
    private String fConnnect = "";

    public String getAppId() {
        return appId;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getToken() {
        return token;
    }

    public int getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The getter and setter keep the field's exact spelling, `fConnnect`, with a lowercase f after
     * get and set.
     */
    public String getfConnnect() {
        return fConnnect;
    }

    public void setfConnnect(String fConnnect) {
        this.fConnnect = fConnnect;
    }
}
