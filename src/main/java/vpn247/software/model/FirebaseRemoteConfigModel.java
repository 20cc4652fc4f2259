/*
 * Loads app settings and the server list from Firebase Remote Config and caches them as parsed
 * objects in one lazily created shared instance. Creating that instance sets a 300-second minimum
 * fetch interval, registers the bundled XML defaults and starts an asynchronous
 * fetch-and-activate. When the fetch succeeds, the ItemSetting and ListServer JSON strings are
 * parsed with Gson into the cached settings, user and server fields. Each getter checks its cache
 * first, then the active Remote Config value, and finally the bundled XML file, so callers get
 * data even before any fetch completes.
 */
package vpn247.software.model;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vpn247.com.free.R;
import vpn247.software.VPN247Application;
import vpn247.software.network.data.server.ResponseRemoteServer;

public class FirebaseRemoteConfigModel {

    private static FirebaseRemoteConfigModel instance;

    public Gson gson = new Gson();
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    private AppSettingRemoteModel appSettingRemoteModel;
    /**
     * The same list object is cleared and refilled on each parse, so a list already returned by
     * getListServer shows later refreshes; if parsing fails after the clear, the list stays empty
     * until the next successful parse.
     */
    private List<ServerModel> listServer = new ArrayList<>();
    private UserModel userModel;

    static {
        // Runs once when the class is first loaded, before any instance exists, so
        // getDefaultConfig has its native code available.
        System.loadLibrary("software");
    }

    public FirebaseRemoteConfigModel() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public static FirebaseRemoteConfigModel getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfigModel();
            // initData runs only when the instance is first created, so settings, defaults and the
            // first fetch are set up once.
            instance.initData();
        }
        return instance;
    }

    public static void resetValues() {
    }

    private void initData() {
        // Values younger than 300 seconds are served from the local cache instead of being fetched
        // again.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(300).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(settings);
        // With these defaults registered, getString returns the XML value for a key until a
        // fetched value has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchAndActivate();
    }

    // Native template of the VPN config; "#subdomain#" is replaced per server
    public native String getDefaultConfig();

    /**
     * Parses a ResponseRemoteServer document, stores its user model, then rebuilds listServer with
     * config text for each server. Any exception is caught and ignored, leaving the fields as far
     * as they had been updated.
     */
    private void parserListServer(String strData) {
        try {
            ResponseRemoteServer responseListServerModel = gson.fromJson(strData, ResponseRemoteServer.class);
            userModel = responseListServerModel.getUserModel();
            listServer.clear();
            for (ServerModel server : responseListServerModel.getData()) {
                // Every "#subdomain#" in the template becomes the lowercased country code; for
                // example "US" gives "us", and a null code gives "" because the getter maps null
                // to "".
                server.setConfigData(getDefaultConfig().replace("#subdomain#", server.getCountryCode().toLowerCase(Locale.ROOT)));
            }
            listServer.addAll(responseListServerModel.getData());
        } catch (Exception ex) {

        }
    }

    private void parserSettingModel(String strData) {
        try {
            appSettingRemoteModel = gson.fromJson(strData, AppSettingRemoteModel.class);
        } catch (Exception ex) {
        }
    }

    /**
     * The listener runs later, so the cache is not yet updated when this returns; only keys with
     * non-empty values are reparsed, and a failed task leaves the cache unchanged.
     */
    public void fetchAndActivate() {
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    String strData = mFirebaseRemoteConfig.getString("ItemSetting");
                    if (!strData.isEmpty()) {
                        parserSettingModel(strData);

                    }

                    String strListServer = mFirebaseRemoteConfig.getString("ListServer");
                    if (!strListServer.isEmpty()) {
                        parserListServer(strListServer);
                    }
                }
            }
        });
    }

    /**
     * Reads the bundled XML file directly and returns the value for key, or "{}" when the key is
     * absent.
     */
    private String getDataFromXML(String key) {
        Map<String, String> defaults = DefaultsXmlParser.getDefaultsFromXml(VPN247Application.instance, R.xml.remote_config_defaults);
        String ret = "{}";
        if (defaults.containsKey(key)) {
            ret = defaults.get(key);
        }
        return ret;
    }

    public AppSettingRemoteModel getAppSettingRemoteModel() {
        if (appSettingRemoteModel == null) {
            String strData = mFirebaseRemoteConfig.getString("ItemSetting");
            if (!strData.isEmpty()) {
                parserSettingModel(strData);
            }
        }
        if (appSettingRemoteModel == null) {
            parserSettingModel(getDataFromXML("ItemSetting"));
        }
        appSettingRemoteModel.getVoucherCode();
        return appSettingRemoteModel;
    }

    /**
     * An empty list is the trigger for reparsing, so a remote list with no servers is parsed again
     * on every call.
     */
    public List<ServerModel> getListServer() {
        if (listServer.size() == 0) {
            String strListServer = mFirebaseRemoteConfig.getString("ListServer");
            if (!strListServer.isEmpty()) {
                parserListServer(strListServer);
            }
        }

        if (listServer.size() == 0) {
            parserListServer(getDataFromXML("ListServer"));
        }
        return listServer;
    }

    /**
     * The user model comes from the ListServer document, so this lookup also rebuilds listServer.
     */
    public UserModel getUserModel() {
        if (userModel == null) {
            String strListServer = mFirebaseRemoteConfig.getString("ListServer");
            if (!strListServer.isEmpty()) {
                parserListServer(strListServer);
            }
        }

        if (userModel == null) {
            parserListServer(getDataFromXML("ListServer"));
        }
        return userModel;
    }
}
