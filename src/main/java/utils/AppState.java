/*
 * Lazily creates one process-wide instance; the synchronized getter makes concurrent first calls
 * share that one object.
 */
package utils;

/**
 * The app-wide state object.
 */
public class AppState {

    public static AppState instance;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
