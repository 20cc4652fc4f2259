package vpn247.software.network.data.server;

import java.util.List;

/**
 * A server list reply: its header object and its two lists, held as given.
 */
public class ServerListResponse {

    public Object data;
    public List<?> servers;
    public List<?> domains;

    public ServerListResponse(Object data, List<?> servers, List<?> domains) {
        this.data = data;
        this.servers = servers;
        this.domains = domains;
    }
}
