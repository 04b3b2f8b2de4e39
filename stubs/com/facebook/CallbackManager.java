// Stand-in for the Facebook SDK CallbackManager: the handle a share dialog's callback is registered with.
package com.facebook;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
