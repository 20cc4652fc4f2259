/*
 * Bundles an integer type with an optional VPN status and traffic snapshot.
 */
package vpn247.software.model;

public class MessageModel {
    /**
     * Starts at 0, which matches none of the MessageType codes (1, 2, 3), until setType is called.
     */
    public int type = 0;
    public VpnStatusModel vpnStatusModel;
    public VpnTrafficModel vpnTrafficModel;

    public int getType() {
        return type;
    }

    public VpnStatusModel getVpnStatusModel() {
        return vpnStatusModel;
    }

    public VpnTrafficModel getVpnTrafficModel() {
        return vpnTrafficModel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVpnStatusModel(VpnStatusModel vpnStatusModel) {
        this.vpnStatusModel = vpnStatusModel;
    }

    public void setVpnTrafficModel(VpnTrafficModel vpnTrafficModel) {
        this.vpnTrafficModel = vpnTrafficModel;
    }
}
