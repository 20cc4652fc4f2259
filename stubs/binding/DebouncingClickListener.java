// Thin hand-on to ButterKnife's DebouncingOnClickListener (subclasses implement doClick).
package binding;

import butterknife.internal.DebouncingOnClickListener;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
