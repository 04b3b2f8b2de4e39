// Stand-in for libGDX NetJavaImpl (the HTTP part of Gdx.net): each request is made for real with
// HttpURLConnection on a worker thread, and the status and body, or the failure, go to the listener there.
package com.badlogic.gdx;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * libGDX hands the listener a response that reads the connection's stream when getResult is
 * called, whereas this stub reads the whole body first and hands over an already-filled response.
 */
public class NetJavaImpl implements Net {
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "NetThread");
        t.setDaemon(true);
        return t;
    });

    public void sendHttpRequest(final Net.HttpRequest request, final Net.HttpResponseListener listener) {
        executor.submit(() -> {
            java.net.HttpURLConnection connection = null;
            try {
                boolean query = "GET".equalsIgnoreCase(request.method) || "HEAD".equalsIgnoreCase(request.method);
                boolean body = !query && request.content != null;
                String url = request.url;
                if (query && request.content != null && !request.content.isEmpty()) url += "?" + request.content;
                connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setRequestMethod(request.method);
                connection.setInstanceFollowRedirects(request.followRedirects);
                connection.setConnectTimeout(request.timeOut);
                connection.setReadTimeout(request.timeOut);
                connection.setDoOutput(body);
                if (body) {
                    // libGDX sends only the headers set on the request, whereas this stub always
                    // sends this form Content-Type with any body.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.content.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] result = new byte[0];
                if (in != null) {
                    try (InputStream stream = in) {
                        result = stream.readAllBytes();
                    }
                }
                listener.handleHttpResponse(new Response(status, result));
            } catch (Exception e) {
                listener.failed(e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    static class Response implements Net.HttpResponse {
        private final Net.HttpStatus status;
        private final byte[] result;

        Response(int statusCode, byte[] result) {
            this.status = new Net.HttpStatus(statusCode);
            this.result = result;
        }
        public byte[] getResult() { return result; }
        public String getResultAsString() { return new String(result, StandardCharsets.UTF_8); }
        public Net.HttpStatus getStatus() { return status; }
    }
}
