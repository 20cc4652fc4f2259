// Stand-in for an in-app messaging step: keeps a fetched response on its mapper under the request that asked for it.
package actions;

import campaign.CampaignRequest;
import campaign.RequestMapper;

import fetch.CampaignsResponse;

import reactive.Mapper;

public final class ResponseHandler implements Mapper {
    public final RequestMapper mapper;
    public final CampaignRequest request;

    public ResponseHandler(RequestMapper mapper, CampaignRequest request) {
        this.mapper = mapper;
        this.request = request;
    }

    @Override
    public Object apply(Object response) {
        mapper.responses.put(request, (CampaignsResponse) response);
        return response;
    }
}
