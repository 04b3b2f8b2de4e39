// Stand-in for the IronSource SupersonicConfig (obfuscated name): a() is getConfigObj(), a(boolean)
// setClientSideCallbacks.
package com.ironsource.adapters.supersonicads;

public class a_2 {
    private static final a_2 config = new a_2();
    private boolean clientSideCallbacks;

    public static a_2 a() {
        return config;
    }

    public void a(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
