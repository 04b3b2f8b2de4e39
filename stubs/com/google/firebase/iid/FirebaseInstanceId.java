// Stand-in for Firebase FirebaseInstanceId: this app install gets a made-up instance id and push token,
// fixed for the life of the process; the task answering for them is complete at once.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final InstanceIdResult instanceIdResult;

    private FirebaseInstanceId() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
        instanceIdResult = new InstanceIdResult(id, id + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<InstanceIdResult>(instanceIdResult);
    }
}
