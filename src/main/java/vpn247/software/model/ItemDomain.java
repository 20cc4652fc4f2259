/*
 * Holds a domain entry: country code, value, domain, log text and a numeric id.
 */
package vpn247.software.model;

import com.google.gson.annotations.SerializedName;

public class ItemDomain {

    public String countryCode;

    /**
     * Gson maps the JSON keys "value" and "domain" to these private fields; the other fields use
     * their own names.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("domain")
    private String domain;

    public String log;

    /**
     * Stays 0 until set.
     */
    public long id;

    public String getValue() {
        return value;
    }

    public String getDomain() {
        return domain;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLog() {
        return log;
    }

    public long getId() {
        return id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

}
