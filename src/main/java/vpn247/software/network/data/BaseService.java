/*
 * Builds the shared HTTP stack for the app's API calls: an OkHttp client with an HttpLogger
 * interceptor, and a Retrofit instance on top of it. The constructor fills the interceptor's
 * header map. Header names come from native methods in the library the static block loads. Header
 * values come from preferences, the cached app settings and a signature computed once.
 * initInstance replaces the shared instance, so headers, timeout and base URL reflect state at the
 * moment it is called.
 */
package vpn247.software.network.data;

import android.util.Base64;
import android.util.Log;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import helper.AppInfo;
import helper.PreferenceHelper;
import helper.TextUtil;

import logging.HttpLogger;

import vpn247.com.free.R;
import vpn247.software.VPN247Application;
import vpn247.software.model.FirebaseModel;
import vpn247.software.model.IpLocalModel;
import vpn247.software.network.data.server.ItemAppSetting;
import vpn247.software.util.MacosUtils;
import vpn247.software.util.X509Utils;

public class BaseService {

    public Gson gson = new Gson();
    public Retrofit retrofit;
    public OkHttpClient httpClient;
    public MacosUtils macosUtils = new MacosUtils();
    public BaseService() {
        // Value for the data header: a default FirebaseModel as JSON, then Base64 with NO_WRAP so
        // no line breaks end up inside a header value.
        String data = gson.toJson(new FirebaseModel());
        data = Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        String ipLocalJson = PreferenceHelper.getString("PREF_IP_LOCAL", "");

        // Failures in this block are only printed, and construction goes on.
        try {
            ItemAppSetting.getInstance().getAndroidMsg();
            Objects.requireNonNull(macosUtils.buffer);
            ItemAppSetting.getInstance().getAndroidMsg();
        }catch (Exception e){
            e.printStackTrace();
        }
        Objects.requireNonNull(macosUtils);

        // The yyyyMMddHHmmss pattern gives a 14-digit string. It is taken once, so every request
        // from this instance carries the same timestamp until initInstance builds a new one.
        final String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        String countryCode = "";
        // The cached IP lookup takes priority. When that JSON is absent or its cleaned code is
        // empty, the carrier country code from preferences is used instead. If both are missing,
        // the header value is empty.
        if (!ipLocalJson.isEmpty()) {
            IpLocalModel ipLocal = new Gson().fromJson(ipLocalJson, IpLocalModel.class);
            countryCode = TextUtil.clean(ipLocal.getCountryCode());
        }
        if (countryCode.isEmpty()) {
            countryCode = TextUtil.clean(PreferenceHelper.getString("PREF_CARRIER_COUNTRY_CODE", ""));
        }

        String carrier = TextUtil.clean(PreferenceHelper.getString("PREF_CARRIER_CODE", ""));

        HttpLogger.Builder loggerBuilder = new HttpLogger.Builder();
        loggerBuilder.level = 2;
        loggerBuilder.priority = Log.INFO;
        loggerBuilder.requestTag = "Request";
        HttpLogger.Builder.tag = "OKHTTP";
        loggerBuilder.responseTag = "Response";

        // Signed header: timestamp followed by a hash over the timestamp and the signing parts
        String header = getHeader();
        // The timestamp itself, followed by the hash of the timestamp joined with the native
        // value, the literal parts, the app string resource and a stored preference. Changing any
        // piece or the order of appends changes the hash.
        String signature = new StringBuilder(timestamp)
                .append(X509Utils.hash(new StringBuilder(timestamp).append(Ignoringaction()).append("f324r")
                .append(VPN247Application.instance.getString(R.string.apps)).append(PreferenceHelper.getString("dy245", ""))
                .append("s".concat("concat")).append("android.free.vpn.next").toString())).toString();
        loggerBuilder.headers.put(header, signature);
        loggerBuilder.headers.put(getDeviceType(), "1");
        // Only the part of service() before the first '#' is sent; a value without '#' is sent
        // whole.
        loggerBuilder.headers.put(getAppId(), service().split("#")[0]);
        loggerBuilder.headers.put(getAppPackage(), "vpn247.com.free");
        loggerBuilder.headers.put(getDeviceToken(), "");
        loggerBuilder.headers.put(getToken(), "");
        loggerBuilder.headers.put(getVersion(), "41");
        loggerBuilder.headers.put(getCountryCode(), countryCode);
        loggerBuilder.headers.put(getDeviceId(), PreferenceHelper.getString("PREF_UNIQUE_IDvpn247decen", ""));
        String connectKey = getConnectKey();
        // Unlike the same check inside the try above, a failure here is not caught and ends
        // construction.
        Objects.requireNonNull(macosUtils.buffer);
        // The cached androidMsg, empty by default, is joined with the device description from
        // AppInfo.
        loggerBuilder.headers.put(connectKey, ItemAppSetting.getInstance().getAndroidMsg()
                + AppInfo.describe(VPN247Application.instance));
        loggerBuilder.headers.put(getCarrier(), carrier);
        loggerBuilder.headers.put("data", data);

        builder.addInterceptor(new HttpLogger(loggerBuilder, null));

        // Connect timeout in seconds comes from preferences and is 5 when unset; read and write
        // timeouts are fixed at 20 seconds.
        long timeout = PreferenceHelper.getLong("PREF_CONNECTION_TIMEOUT", 5);
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // The pool keeps zero idle connections with a one-nanosecond keep-alive, so each call
        // opens a fresh connection instead of reusing one.
        builder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));

        // The last stored domain becomes the base URL. Only https domains are limited to
        // MODERN_TLS, because a spec list without CLEARTEXT makes OkHttp refuse plain http URLs.
        String domain = PreferenceHelper.getString("PREF_DOMAIN_LAST", "https://api.server.example");
        if (domain.startsWith("https")) {
            builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS));
        }

        httpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(domain);
        // Reuses this instance's Gson, so request and response bodies share its settings.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Calls run on OkHttp's own threads, so subscribing never blocks the caller.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
        retrofitBuilder.client(httpClient);
        retrofit = retrofitBuilder.build();
    }


    /**
     * Null until initInstance runs, so nothing may read it before then.
     */
    public static BaseService instance = null;
    public static void initInstance() {
        synchronized (BaseService.class) {
            // Each call builds a whole new service, which picks up changed preferences, settings
            // and a new timestamp in place of the previous instance.
            instance = new BaseService();
        }
    }


    static {
        // Runs once when the class initializes, so the library is loaded before any constructor
        // calls the native methods below.
        System.loadLibrary("software");
    }

    /**
     * Each native method returns a string from the loaded library. The constructor uses most of
     * them as header names, service() for the app id header value and Ignoringaction() inside the
     * signature.
     */
    public native String getHeader();
    public native String getDeviceType();
    public native String getAppId();
    public native String getAppPackage();
    public native String getDeviceToken();
    public native String getToken();
    public native String getVersion();
    public native String getCountryCode();
    public native String getDeviceId();
    public native String getConnectKey();
    public native String getCarrier();
    public native String service();
    public native String Ignoringaction();
}
