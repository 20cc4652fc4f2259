// Stand-in for the DataTransport HTTP backend: posts a request and follows a redirect once asked.
package com.google.android.datatransport.cct;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CctTransportBackend {

    public static HttpResponse b(CctTransportBackend backend, HttpRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setDoOutput(true);
            // Writes the body as it is, with no headers, compression or timeouts, and reads no
            // reply body; the library sets content headers, gzips the payload and parses the
            // response for its next-request delay.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return new HttpResponse(code, location == null ? null : new URL(request.url, location));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static HttpRequest a(HttpRequest request, HttpResponse response) {
        return response.redirectUrl == null ? null : new HttpRequest(response.redirectUrl, request.body);
    }

    public static class HttpRequest {
        public final URL url;
        public final byte[] body;

        public HttpRequest(URL url, byte[] body) {
            this.url = url;
            this.body = body;
        }
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;

        public HttpResponse(int code, URL redirectUrl) {
            this.code = code;
            this.redirectUrl = redirectUrl;
        }
    }
}
