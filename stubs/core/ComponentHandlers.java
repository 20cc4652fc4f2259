// Stand-in for an SDK component handler: the default one ignores the provided component.
package core;

import inject.LazyComponent;

public final class ComponentHandlers {
    public static final LazyComponent.ReadyHandler<Object> DEFAULT = provider -> { };
}
