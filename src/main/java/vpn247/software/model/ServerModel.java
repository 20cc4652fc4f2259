/*
 * Holds one VPN server's login, host, location, quality figures and generated config text, on top
 * of BaseModel. A few getters normalize their values: the country code is never returned as null,
 * the country name is trimmed and relabelled, and a special country code marks a server as
 * premium. FirebaseRemoteConfigModel fills configData after each server list parse.
 */
package vpn247.software.model;

public class ServerModel extends BaseModel {

    private String userName;

    private String password;

    private String hostName;

    private int quality;

    private int premium;

    private String countryName;

    private String city;

    private String certificate;

    private long id = 0;

    /**
     * The empty default gives getCountryCode and the config substitution a string when the JSON
     * omits the code; an explicit JSON null still replaces it, which the null check in the getter
     * covers.
     */
    private String countryCode = "";

    /**
     * Defaults to ServerType.OTHER, whose code is -1, until set.
     */
    private int type = ServerType.OTHER.getValues();

    private String group = "";
    public String groupExtension = "";

    private String ip;

    private long upTime;

    private long speed;

    private String operator;

    private int ping;

    private String image;

    /**
     * Overwritten with the native template text after each server list parse, so any value read
     * from JSON does not survive.
     */
    private String configData;

    public int score;

    public int subCountry;


    public String getCertificate() {
        return certificate;
    }

    public String getCity() {
        return city;
    }

    public String getConfigData() {
        return configData;
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    /**
     * Null is stored back as ""; any name containing "Fastest Location" is shown as "Smart
     * Location", and other names are trimmed, so " Japan " returns "Japan".
     */
    public String getCountryName() {
        if (countryName == null) {
            countryName = "";
        }
        if (countryName.contains("Fastest Location")) {
            return "Smart Location";
        }
        return countryName.trim();
    }

    public String getGroup() {
        return group;
    }

    public String getGroupExtension() {
        return groupExtension;
    }


    public String getHostName() {
        return hostName;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIp() {
        return ip;
    }

    public String getOperator() {
        return operator;
    }

    public String getPassword() {
        return password;
    }

    public int getPing() {
        return ping;
    }

    public int getPremium() {
        return premium;
    }

    public int getQuality() {
        return quality;
    }

    public int getScore() {
        return score;
    }

    public long getSpeed() {
        return speed;
    }

    public int getSubCountry() {
        return subCountry;
    }

    public int getType() {
        return type;
    }

    public long getUpTime() {
        return upTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupExtension(String groupExtension) {
        this.groupExtension = groupExtension;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setSubCountry(int subCountry) {
        this.subCountry = subCountry;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The country code "test", in any letter case, counts as premium whatever the premium field
     * says; otherwise only premium == 1 counts, so 0 or 2 do not.
     */
    public boolean isPremium() {
        if ("test".equalsIgnoreCase(countryCode)) {
            return true;
        }
        return premium == 1;
    }
}
