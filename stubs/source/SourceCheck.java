// Stand-in for a reactive source's subscribe step, given the source's emitter.
package source;

public interface SourceCheck {
    void checkSource(Emitter emitter);
}
