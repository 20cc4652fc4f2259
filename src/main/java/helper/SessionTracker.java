package helper;

import android.util.Log;

import com.google.gson.Gson;

import sync.SessionSyncer;

import vpn247.software.model.SessionModel;

/**
 * Holds the session of the current connection and the syncer that sends it to the backend.
 */
public class SessionTracker {

    public static SessionTracker instance;

    public SessionModel session;
    public SessionSyncer sessionSyncer;
    public Gson gson = new Gson();

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    /**
     * Logs the line and, while a session is open, adds it to that session's log.
     */
    public void log(String message) {
        Log.d("SessionTracker", message);
        if (session != null) {
            session.setLog(session.getLog() + message + "\n");
        }
    }
}
