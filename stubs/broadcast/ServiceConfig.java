// Stand-in for an SDK service setting: the binding mode.
package broadcast;

public final class ServiceConfig {
    public static int mode;
}
