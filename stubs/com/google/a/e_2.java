// Stand-in for Gson (obfuscated as com.google.a.e): hands on to the served com.google.gson.Gson.
package com.google.a;

public class e_2 {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    // toJson(src)
    public java.lang.String a(java.lang.Object p0) {
        return gson.toJson(p0);
    }
}
