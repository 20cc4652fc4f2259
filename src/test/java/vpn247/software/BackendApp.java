package vpn247.software;

import java.io.IOException;

import backend.BackendServer;

/**
 * The app as tests and the start run it: before the app's own onCreate, the backend stand-in is
 * started on loopback and PREF_DOMAIN_LAST points the app at it.
 */
public class BackendApp extends VPN247Application {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        try {
            if (backend == null) {
                backend = BackendServer.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("vpn247", MODE_PRIVATE).edit().putString("PREF_DOMAIN_LAST", backend.url()).commit();
        super.onCreate();
    }
}
