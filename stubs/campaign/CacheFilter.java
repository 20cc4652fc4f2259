// Stand-in for the in-app messaging campaign cache check: the clock and context it reads.
package campaign;

import android.content.Context;

public class CacheFilter {
    public final Context context;
    public final Clock clock;

    public CacheFilter(Context context, Clock clock) {
        this.context = context;
        this.clock = clock;
    }

    public interface Clock {
        long now();
    }
}
