// Stand-in for Firebase RemoteMessage (obfuscated name): a() is the data map, b() the notification
// (null when the message has none), whose a() is the notification body.
package com.google.firebase.messaging;

import java.util.Map;

public class b_2 {
    private final Map<String, String> data;
    private final Notification notification;

    public b_2(Map<String, String> data, String body) {
        this.data = data;
        this.notification = body == null ? null : new Notification(body);
    }

    public Map<String, String> a() {
        return data;
    }

    public Notification b() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
