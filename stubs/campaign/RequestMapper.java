// Stand-in for the in-app messaging fetch step: its source and the responses kept per request.
package campaign;

import display.MessageSource;

import fetch.CampaignsResponse;

import java.util.HashMap;
import java.util.Map;

public class RequestMapper {
    public final MessageSource source;
    public final Map<CampaignRequest, CampaignsResponse> responses = new HashMap<>();

    public RequestMapper(MessageSource source) {
        this.source = source;
    }
}
