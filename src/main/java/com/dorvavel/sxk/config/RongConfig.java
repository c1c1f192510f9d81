/*
 * Process-wide setup for the RongIM chat library. The single instance comes from getInstance, and
 * init must run once with a Context before chat is used. init picks a vendor push channel from the
 * device ROM and starts RongIM. It then registers three custom message types and three display
 * providers, and finally hooks an unread-count observer that updates the app badge.
 */
package com.dorvavel.sxk.config;

import android.content.Context;

import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.rong.message.BuildingProvider;
import com.dorvavel.sxk.rong.message.DesMsg;
import com.dorvavel.sxk.rong.message.DesProvider;
import com.dorvavel.sxk.rong.message.HelloMsg;
import com.dorvavel.sxk.rong.message.HelloProvider;
import com.dorvavel.sxk.until.BadgeUtils;
import com.dorvavel.sxk.until.DeviceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

public final class RongConfig {

    private static RongConfig instance;

    private static final String TAG = RongConfig.class.getName();

    private RongConfig() {
    }

    /**
     * The instance is created lazily on the first call; the second null check inside the class
     * lock stops two threads that both saw null from each creating one.
     */
    public static RongConfig getInstance() {
        if (instance == null) {
            synchronized (RongConfig.class) {
                if (instance == null) {
                    instance = new RongConfig();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The push config is set before RongIM.init runs; on a device reported as neither EMUI nor
        // MIUI, no push config is set here.
        if (DeviceUtil.isEMUI()) {
            PushConfig config = new PushConfig.Builder()
                    .enableHWPush(true)
                    .build();
            RongPushClient.setPushConfig(config);
        }

        if (DeviceUtil.isMIUI()) {
            PushConfig config = new PushConfig.Builder()
                    .enableMiPush("MI_PUSH_APP_ID", "MI_PUSH_APP_KEY")
                    .build();
            RongPushClient.setPushConfig(config);
        }
        RongIM.init(context);
        // Message types and templates are registered only after RongIM.init has run.
        RongIM.registerMessageType(BuildingMsg.class);
        RongIM.registerMessageType(DesMsg.class);
        RongIM.registerMessageType(HelloMsg.class);
        RongIM.registerMessageTemplate(new DesProvider());
        RongIM.registerMessageTemplate(new BuildingProvider());
        RongIM.registerMessageTemplate(new HelloProvider());
        addUnReadMessageCountChangedObserver();
    }

    /**
     * 添加通知栏角标变化监听
     */
    public void addUnReadMessageCountChangedObserver() {
        // Only private conversations feed this observer; each change passes the new unread count
        // to BadgeUtils.setBadgeCount.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(BadgeUtils::setBadgeCount,
                Conversation.ConversationType.PRIVATE);
    }


}
