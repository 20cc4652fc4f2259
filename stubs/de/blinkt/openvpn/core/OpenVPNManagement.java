// Stand-in for the OpenVPN engine's management interface: the handle that stops a running VPN.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    /** Stops the VPN; true when this handle was the running one. */
    boolean stopVPN(boolean replaceConnection);
}
