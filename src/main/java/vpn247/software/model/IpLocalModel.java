package vpn247.software.model;

/**
 * The user's public IP (query) and its country code, stored as JSON under PREF_IP_LOCAL.
 */
public class IpLocalModel extends BaseModel {

    private String query;

    private String countryCode;

    public String getQuery() {
        return query;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
