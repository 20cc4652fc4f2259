// Stand-in for a reactive source's emitter.
package source;

public interface Emitter {
}
