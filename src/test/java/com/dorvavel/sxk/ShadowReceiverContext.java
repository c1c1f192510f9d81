package com.dorvavel.sxk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's part: Android hands a receiver that an activity registered that activity (the outer
 * context of its ContextImpl) as the context of onReceive, where Robolectric hands the sender's
 * context. Installed for every test and the runner by robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowReceiverContext extends ShadowContextImpl {
    private static final Map<BroadcastReceiver, BroadcastReceiver> REGISTERED = new HashMap<>();
    @RealObject
    private Context real;

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context outer = ReflectionHelpers.callInstanceMethod(real, "getOuterContext");
        BroadcastReceiver toOuter = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiver.onReceive(outer, intent);
            }
        };
        REGISTERED.put(receiver, toOuter);
        return super.registerReceiver(toOuter, filter);
    }

    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastReceiver toOuter = REGISTERED.remove(receiver);
        super.unregisterReceiver(toOuter != null ? toOuter : receiver);
    }
}
