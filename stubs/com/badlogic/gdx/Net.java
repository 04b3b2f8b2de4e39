// Stand-in for libGDX Net: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

/**
 * Unlike libGDX's HttpRequest, this stub's HttpRequest has no getters or headers, so only code in
 * this package, such as NetJavaImpl, reads its fields.
 */
public interface Net {
    void sendHttpRequest(Net.HttpRequest httpRequest, Net.HttpResponseListener httpResponseListener);

    public static class HttpRequest {
        String method;
        String url;
        String content;
        int timeOut;
        boolean followRedirects = true;

        protected HttpRequest() {
        }
        public HttpRequest(String httpMethod) {
            method = httpMethod;
        }
        public void setUrl(String url) { this.url = url; }
        public void setContent(String content) { this.content = content; }
        public void setFollowRedirects(boolean followRedirects) { this.followRedirects = followRedirects; }
        public void setTimeOut(int timeOut) { this.timeOut = timeOut; }
    }

    public interface HttpResponse {
        byte[] getResult();
        String getResultAsString();
        Net.HttpStatus getStatus();
    }

    public static class HttpStatus {
        private final int statusCode;

        HttpStatus(int statusCode) {
            this.statusCode = statusCode;
        }
        public int getStatusCode() { return statusCode; }
    }

    public interface HttpResponseListener {
        void handleHttpResponse(Net.HttpResponse httpResponse);
        void failed(Throwable t);
    }
}
