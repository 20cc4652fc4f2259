package startup;

import android.app.Application;
import android.os.Build;

import com.google.gson.Gson;

import helper.PreferenceHelper;
import helper.SessionTracker;

import io.reactivex.functions.Consumer;

import logging.DebugLogger;

import sync.SessionSyncer;

import vpn247.software.activity.plus.PlusManager;
import vpn247.software.model.IpLocalModel;
import vpn247.software.network.data.BaseService;
import vpn247.software.network.data.server.ItemAppSetting;
import vpn247.software.network.data.server.ItemAppSettingRequest;
import vpn247.software.network.data.server.ItemBaseResponse;
import vpn247.software.network.data.server.ItemBaseRequest;
import vpn247.software.network.data.server.ServerService;

/**
 * Starts, from the Application, what nothing else starts: the HTTP client, billing and the
 * session syncer; and, at each start, fetches the settings and the user's address.
 */
public class AppInitializer {

    public static void init(Application app) {
        buildClient();
        PlusManager.getInstance().init(app);
    }

    /**
     * Builds the client anew, so that its headers read the stored device ID, address and
     * settings, and hands it to the session syncer.
     */
    public static void buildClient() {
        BaseService.initInstance();
        SessionTracker.getInstance().sessionSyncer = new SessionSyncer(BaseService.instance);
    }

    /**
     * Runs at each start, once the device ID is stored. Nothing waits for the replies: this launch
     * uses what is stored, the next one what came back.
     */
    public static void fetchSettings() {
        buildClient();
        final Gson gson = new Gson();
        ServerService api = SessionTracker.getInstance().sessionSyncer.api;
        ItemAppSettingRequest request = new ItemAppSettingRequest();
        request.setAppVersion(41);
        request.setAndroidVersion(Build.VERSION.SDK_INT);
        request.setAndroidBrand(Build.BRAND);
        String ipLocal = PreferenceHelper.getString("PREF_IP_LOCAL", "");
        if (!ipLocal.isEmpty()) {
            IpLocalModel stored = gson.fromJson(ipLocal, IpLocalModel.class);
            request.setIp(stored.getQuery());
            request.setCountryCode(stored.getCountryCode());
        }
        Consumer<Throwable> logError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                DebugLogger.logException(e);
            }
        };
        api.getSetting(request).subscribe(new Consumer<ItemBaseResponse<ItemAppSetting>>() {
            @Override
            public void accept(ItemBaseResponse<ItemAppSetting> response) {
                if (response.getData() != null) {
                    PreferenceHelper.putString("PREF_APP_SETTING", gson.toJson(response.getData()));
                    ItemAppSetting.resetValues();
                    buildClient();
                }
            }
        }, logError);
        api.getIpLocal(new ItemBaseRequest()).subscribe(new Consumer<IpLocalModel>() {
            @Override
            public void accept(IpLocalModel ipLocalModel) {
                PreferenceHelper.putString("PREF_IP_LOCAL", gson.toJson(ipLocalModel));
                buildClient();
            }
        }, logError);
    }
}
