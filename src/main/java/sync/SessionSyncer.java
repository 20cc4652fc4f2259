package sync;

import vpn247.software.network.data.BaseService;
import vpn247.software.network.data.server.ServerService;

/**
 * Sends sessions to the backend through the given service's Retrofit.
 */
public class SessionSyncer {

    public ServerService api;

    public SessionSyncer(BaseService service) {
        api = service.retrofit.create(ServerService.class);
    }
}
