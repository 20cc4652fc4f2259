// Stand-in for the in-app messaging campaign source: queries through its delegate.
package display;

import campaign.CampaignRequest;

import fetch.CampaignsResponse;

import reactive.Mapper;

public class MessageSource {
    public final Mapper delegate;

    public MessageSource(Mapper delegate) {
        this.delegate = delegate;
    }

    public CampaignsResponse query(CampaignRequest request) {
        return (CampaignsResponse) delegate.apply(request);
    }
}
