// Stand-in for Google's push service behind firebase-messaging (served) as the app calls it
// (gcmquickstart/RegistrationIntentService, MyGcmListenerService, MainActivity): this host has no
// Firebase project nor a way to reach Google's token service, so FirebaseMessaging.getInstance()
// would refuse. A Robolectric shadow (named in robolectric.properties): one push token per process,
// handed out by getToken(); topic subscriptions and auto-init are accepted and do nothing.
// It sits in FirebaseMessaging's own package to name the package-private types of the constructor
// it takes over.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.UUID;
import java.util.concurrent.Executor;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    /** The token this phone holds from the push service. */
    public static final String TOKEN = "push-" + UUID.randomUUID();

    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        // Made once per process with every dependency null, where the library's getInstance takes
        // the default FirebaseApp and throws IllegalStateException while none is initialized.
        if (instance == null) {
            // the constructor without derived arguments; its body is skipped (__constructor__)
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                    ClassParameter.from(com.google.firebase.FirebaseApp.class, null),
                    ClassParameter.from(com.google.firebase.iid.internal.FirebaseInstanceIdInternal.class, null),
                    ClassParameter.from(com.google.firebase.installations.FirebaseInstallationsApi.class, null),
                    ClassParameter.from(com.google.android.datatransport.TransportFactory.class, null),
                    ClassParameter.from(com.google.firebase.events.Subscriber.class, null),
                    ClassParameter.from(Metadata.class, null),
                    ClassParameter.from(GmsRpc.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Executor.class, null));
        }
        return instance;
    }

    @Implementation
    protected void __constructor__(com.google.firebase.FirebaseApp app,
                                   com.google.firebase.iid.internal.FirebaseInstanceIdInternal iid,
                                   com.google.firebase.installations.FirebaseInstallationsApi installations,
                                   com.google.android.datatransport.TransportFactory transport,
                                   com.google.firebase.events.Subscriber subscriber,
                                   Metadata metadata,
                                   GmsRpc rpc,
                                   Executor a, Executor b) {
        // no Firebase app to set up
    }

    @Implementation
    protected Task<String> getToken() {
        // Already complete, always with the same token, where the library's task may wait on the
        // token service and can fail.
        return Tasks.forResult(TOKEN);
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    @Implementation
    protected void setAutoInitEnabled(boolean enable) {
        // nothing starts by itself here
    }
}
