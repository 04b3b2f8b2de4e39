// Stand-in for libGDX Net: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Net {
    void sendHttpRequest(Net.HttpRequest p0, Net.HttpResponseListener p1);

    public static class HttpRequest {
        String method;
        String url;
        String content;
        int timeOut;
        boolean followRedirects = true;

        protected HttpRequest() {
        }
        public HttpRequest(java.lang.String p0) {
            method = p0;
        }
        public void setUrl(java.lang.String p0) { url = p0; }
        public void setContent(java.lang.String p0) { content = p0; }
        public void setFollowRedirects(boolean p0) { followRedirects = p0; }
        public void setTimeOut(int p0) { timeOut = p0; }
    }

    public interface HttpResponse {
        byte[] getResult();
        java.lang.String getResultAsString();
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
        void handleHttpResponse(Net.HttpResponse p0);
        void failed(java.lang.Throwable p0);
    }
}
