package startup;

import android.app.Application;

import helper.SessionTracker;

import sync.SessionSyncer;

import vpn247.software.activity.plus.PlusManager;
import vpn247.software.network.data.BaseService;

/**
 * Starts, from the Application, what nothing else starts: the HTTP client, billing and the
 * session syncer.
 */
public class AppInitializer {

    public static void init(Application app) {
        BaseService.initInstance();
        PlusManager.getInstance().init(app);
        SessionTracker.getInstance().sessionSyncer = new SessionSyncer(BaseService.instance);
    }
}
