// Stand-in for the in-app messaging fetch response: its expiration time (0 = none).
package fetch;

import reactive.Mapper;

public class CampaignsResponse {
    private final long expirationTime;

    public CampaignsResponse(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public Object transform(Mapper handler) {
        return handler.apply(this);
    }
}
