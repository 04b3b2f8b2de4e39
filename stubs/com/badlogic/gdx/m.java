// Stand-in for libGDX Net (obfuscated name): a plain replacement with only the members this game calls.
package com.badlogic.gdx;

public interface m {

    public interface b_2 extends com.badlogic.gdx.Net.HttpResponse {
        // getResultAsString()
        java.lang.String b();
    }

    public interface c_2 extends com.badlogic.gdx.Net.HttpResponseListener {
        // handleHttpResponse (obf, overridden in GameApi/DeviceRegistrar)
        void a(com.badlogic.gdx.m.b_2 p0);
        // failed (obf, overridden)
        void a(java.lang.Throwable p0);
        // bridge
        default void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse r) { a((com.badlogic.gdx.m.b_2) r); }
        // bridge
        default void failed(java.lang.Throwable t) { a(t); }
    }
}
