// Stand-in for RongCloud IMKit 2.x (not served): the kit's cache of user names and portraits.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager sInstance = new RongUserInfoManager();
    private final Map<String, UserInfo> mCache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    public UserInfo getUserInfo(String userId) {
        return mCache.get(userId);
    }

    public void setUserInfo(UserInfo userInfo) {
        mCache.put(userInfo.getUserId(), userInfo);
    }
}
