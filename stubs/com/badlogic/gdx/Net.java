// Stand-in for libGDX Net: a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface Net {
    // sendHttpRequest (real name)
    void sendHttpRequest(com.badlogic.gdx.Net.HttpRequest p0, com.badlogic.gdx.Net.HttpResponseListener p1);

    public static class HttpRequest {
        String method;
        String url;
        String content;
        int timeOut;
        boolean followRedirects = true;

        protected HttpRequest() {
        }
        // HttpRequest(method)
        public HttpRequest(java.lang.String p0) {
            method = p0;
        }
        // setUrl(url)
        public void a(java.lang.String p0) { url = p0; }
        // setContent(content)
        public void b(java.lang.String p0) { content = p0; }
        // setFollowRedirects(boolean)
        public void a(boolean p0) { followRedirects = p0; }
        // setTimeOut(ms) (real name)
        public void setTimeOut(int p0) { timeOut = p0; }
    }

    public interface HttpResponse {
        // getResult()
        byte[] a();
        // getStatus()
        com.badlogic.gdx.Net.HttpStatus c();
    }

    public static class HttpStatus {
        private final int statusCode;

        HttpStatus(int statusCode) {
            this.statusCode = statusCode;
        }
        // getStatusCode()
        public int a() { return statusCode; }
    }

    public interface HttpResponseListener {
        // handleHttpResponse (real name, overridden in ImageLoader)
        void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse p0);
        // failed (real name, overridden in ImageLoader)
        void failed(java.lang.Throwable p0);
    }
}
