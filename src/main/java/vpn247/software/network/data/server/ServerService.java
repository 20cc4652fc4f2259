package vpn247.software.network.data.server;

import call.ApiCall;

import java.util.List;

import api.JsonBody;
import api.PostTo;

import vpn247.software.model.IpLocalModel;
import vpn247.software.model.ServerModel;
import vpn247.software.model.SessionModel;

/**
 * Paths are resolved against the base URL set in BaseService, and each argument is sent as the
 * JSON body. Endpoints carry their own version segment, so changing one path leaves the others
 * alone.
 */
public interface ServerService {

    @PostTo("server/v4/getListServer")
    ApiCall<ItemResponseServer> getListServer(@JsonBody ItemBaseRequest itemRequest);

    @PostTo("setting/v1/getSetting")
    ApiCall<ItemBaseResponse<ItemAppSetting>> getSetting(@JsonBody ItemAppSettingRequest request);

    @PostTo("server/v1/getServerDetail")
    ApiCall<ItemBaseResponse<ServerModel>> getListServerDetail(@JsonBody ServerModel serverModel);

    @PostTo("session/v1/addSession")
    ApiCall<ItemBaseResponse<SessionModel>> addSession(@JsonBody SessionModel sessionModel);

    /**
     * Feedback reuses SessionModel for both the body and the reply.
     */
    @PostTo("user/v1/addFeedBack")
    ApiCall<ItemBaseResponse<SessionModel>> addFeedBack(@JsonBody SessionModel sessionModel);

    @PostTo("json")
    ApiCall<IpLocalModel> getIpLocal(@JsonBody ItemBaseRequest request);

    @PostTo("batch")
    ApiCall<List<IpLocalModel>> getListIpLocal(@JsonBody List<IpLocalModel> ipLocalModels);

}
