/*
 * Server kinds with integer codes; OTHER (-1) is the default type of ServerModel.
 */
package vpn247.software.model;

public enum ServerType {
    OTHER(-1),
    MYSERVER(1),
    OPENVPN(6);

    private final int values;

    ServerType(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
