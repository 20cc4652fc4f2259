/*
 * Lists message kinds, each tied to a fixed integer code from 1 to 3.
 */
package vpn247.software.model;

public enum MessageType {
    VPN_STATUS(1),
    TRAFFIC(2),
    OTHER(3);

    private final int values;

     MessageType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
