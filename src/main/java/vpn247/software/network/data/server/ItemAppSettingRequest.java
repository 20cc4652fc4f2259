/*
 * Request body for the settings endpoint, turned into JSON by the Gson converter that BaseService
 * installs; a plain holder with getters and setters.
 */
package vpn247.software.network.data.server;

public class ItemAppSettingRequest {

    public String countryCode = "";
    /**
     * The only String field without an initializer. A default Gson omits null fields, so it is
     * left out of the JSON until set, while the int fields are sent as 0.
     */
    public String certificate;
    public String ip = "";
    public String note = "";
    public int appVersion;
    public int androidVersion;
    public String androidBrand = "";

    public String getAndroidBrand() {
        return androidBrand;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIp() {
        return ip;
    }

    public String getNote() {
        return note;
    }

    public void setAndroidBrand(String androidBrand) {
        this.androidBrand = androidBrand;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
