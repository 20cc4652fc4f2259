/*
 * Three proxy modes, each with a fixed integer code returned by getValues.
 */
package vpn247.software.model;

public enum ProxyMode {
    ON(1),
    OFF(2),
    BYPASS(3);

    private final int values;

    ProxyMode(int values) {
        this.values = values;
    }

    public int getValues() {
        return values;
    }
}
