/*
 * Sends actor-switch requests to ActorSwitcher. The constructor first runs MAPInit initialization
 * and then keeps the application-wide context. Each switchActor call creates an ApiRequest named
 * "switchActor", wraps the caller's callback with it, and passes along the calling package name.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.amazon.identity.auth.device.CallbackWrapper;
import com.amazon.identity.auth.device.actor.ActorSwitcher;
import com.amazon.identity.auth.device.framework.ApiRequest;
import com.amazon.identity.auth.device.framework.ApplicationContexts;

public class MAPActorManager {
    private ApplicationContexts framework;

    public enum ActorSwitchMode {
        @FireOsSdk Normal,
        @FireOsSdk Force
    }

    public MAPActorManager(Context context) {
        MAPInit.getInstance(context).initialize();
        this.framework = ApplicationContexts.getInstance(context);
    }

    public MAPFuture switchActor(ActorSwitchMode mode, ActorInfo newActorInfo, Bundle options, Callback cb) {
        ApiRequest apiRequest = ApiRequest.create("switchActor");
        // The same ApiRequest goes into the callback wrapper and to ActorSwitcher, which tie the
        // result to this request. ActorSwitcher supplies the returned future.
        return ActorSwitcher.from(this.framework).switchActor(mode, newActorInfo, this.framework.getPackageName(), options, CallbackWrapper.wrap(apiRequest, cb), apiRequest);
    }
}
