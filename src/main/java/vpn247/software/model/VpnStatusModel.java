/*
 * Holds two strings, a connection status and a state, in public fields with plain accessors; both
 * start null.
 */
package vpn247.software.model;

public class VpnStatusModel {
    public String connectionStatus;
    public String state;

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getState() {
        return state;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setState(String state) {
        this.state = state;
    }
}
