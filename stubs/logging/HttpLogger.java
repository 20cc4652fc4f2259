// Stand-in for an OkHttp logging interceptor: adds its Builder's headers to each request and logs request and response.
package logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLogger implements Interceptor {

    /** Receives the log lines instead of android.util.Log when given. */
    public interface Logger {
        void log(int priority, String tag, String message);
    }

    public static class Builder {
        /** 0 = nothing, 1 = request and response lines, 2 = with their headers. */
        public int level;
        public int priority = Log.INFO;
        public String requestTag = "Request";
        public String responseTag = "Response";
        public static String tag = "HttpLogger";
        public Map<String, String> headers = new LinkedHashMap<>();
    }

    public final Builder builder;
    public final Logger logger;

    public HttpLogger(Builder builder, Logger logger) {
        this.builder = builder;
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        Request request = requestBuilder.build();
        // No request or response body is logged at any level here, while an OkHttp logging
        // interceptor at its body level also prints the bodies.
        if (builder.level > 0) {
            log(builder.requestTag, request.method() + " " + request.url()
                    + (builder.level > 1 ? "\n" + request.headers() : ""));
        }
        Response response = chain.proceed(request);
        if (builder.level > 0) {
            log(builder.responseTag, response.code() + " " + response.message() + " " + request.url()
                    + (builder.level > 1 ? "\n" + response.headers() : ""));
        }
        return response;
    }

    private void log(String subTag, String message) {
        if (logger != null) {
            logger.log(builder.priority, Builder.tag, subTag + ": " + message);
        } else {
            Log.println(builder.priority, Builder.tag, subTag + ": " + message);
        }
    }
}
