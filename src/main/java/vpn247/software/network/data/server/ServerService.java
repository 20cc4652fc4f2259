/*
 * Retrofit interface for the API. Each method POSTs its argument as a JSON body to a path resolved
 * against the base URL of the creating Retrofit instance. It returns an Observable that performs
 * the call when subscribed.
 */
package vpn247.software.network.data.server;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vpn247.software.model.IpLocalModel;
import vpn247.software.model.ServerModel;
import vpn247.software.model.SessionModel;

public interface ServerService {

    @POST("server/v4/getListServer")
    Observable<ItemResponseServer> getListServer(@Body ItemBaseRequest itemRequest);

    @POST("setting/v1/getSetting")
    Observable<ItemBaseResponse<ItemAppSetting>> getSetting(@Body ItemAppSettingRequest request);

    @POST("server/v1/getServerDetail")
    Observable<ItemBaseResponse<ServerModel>> getListServerDetail(@Body ServerModel serverModel);

    @POST("session/v1/addSession")
    Observable<ItemBaseResponse<SessionModel>> addSession(@Body SessionModel sessionModel);

    @POST("user/v1/addFeedBack")
    Observable<ItemBaseResponse<SessionModel>> addFeedBack(@Body SessionModel sessionModel);

    /**
     * Paths have no leading slash, so they are appended to the base URL's path rather than
     * replacing it.
     */
    @POST("json")
    Observable<IpLocalModel> getIpLocal(@Body ItemBaseRequest request);

    @POST("batch")
    Observable<List<IpLocalModel>> getListIpLocal(@Body List<IpLocalModel> ipLocalModels);

}
