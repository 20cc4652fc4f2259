/*
 * Lists push notification actions, each mapped to an integer code from 1 to 6.
 */
package vpn247.software.model;

public enum PushType {
    INSTALL_APP(1),
    OPEN_APP(2),
    OPEN_WEB(3),
    UPDATE(4),
    NEW_POST(5),
    NEW_COMMENT(6);

    private PushType(int values) {
        this.values = values;
    }

    private int values;

    public int getValues() {
        return values;
    }
}
