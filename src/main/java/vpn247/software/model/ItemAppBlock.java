/*
 * Holds a package name and a keyword in public fields, with matching getters and setters.
 */
package vpn247.software.model;

public class ItemAppBlock {

    public String packageName;
    public String keyword;

    public String getKeyword() {
        return keyword;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
