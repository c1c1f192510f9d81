/*
 * Shows a launch image, makes sure every permission in PERMISSION is granted, then waits two
 * seconds and sends the user on. Missing permissions are handed to PermissionActivity, and its
 * result decides whether the delay starts. After the delay, openActivity routes by the stored
 * first-open flag and login state. A first launch goes to SplashActivity, a logged-in user goes to
 * the home screen for their type, and anyone else goes to login. The startthrend flag is shared
 * between onDestroy and the delayed callback.
 */
package com.dorvavel.sxk.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.jrisdiction.PermissionActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.splash.SplashActivity;

public class IndexActivity extends BaseActivity {
    /**
     * PermissionUtils.isGranted checks the whole array, so a single missing entry sends the user
     * to the permission screen.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写SD卡权限
            Manifest.permission.READ_EXTERNAL_STORAGE,//读取SD卡权限
            Manifest.permission.CAMERA,//调用照相机权限
            Manifest.permission.CALL_PHONE,//拨号权限
            Manifest.permission.ACCESS_FINE_LOCATION,//地理位置
            Manifest.permission.ACCESS_WIFI_STATE//wifi
    };
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Starts true and is only ever set to false, in onDestroy; openActivity reads it when the
     * delayed callback fires.
     */
    private boolean startthrend = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_index);

    }

    @Override
    protected void initData() {
        Glide.with(this).load(R.drawable.lunchan).into(iv);
        intdata();
    }

    private void intdata() {
        // Request code 2001 ties this hand-off to the check in onActivityResult; the delay only
        // starts from there or from this else branch.
        if (!PermissionUtils.isGranted(PERMISSION)) {
            PermissionActivity.startActivityForResult(this, 2001, PERMISSION);
        } else {
            timer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2005 closes the launcher and 2003 starts the delay. Any other result code leaves
        // this screen showing with nothing scheduled.
        if (requestCode == 2001) {
            if (resultCode == 2005) {
                finish();
            } else if (resultCode == 2003) {
                timer();
            }
        }
    }


    private void timer() {
        // The Handler uses the calling thread's looper, so openActivity runs on the main thread
        // 2000 ms later. The posted callback is not removed on destroy, which is why openActivity
        // checks startthrend.
        new Handler().postDelayed(this::openActivity, 2000);
    }

    private void openActivity() {
        // A screen closed within the delay (back, or destroyed) opens nothing.
        if (!startthrend) {
            return;
        }
        // isFirstOpen defaults to true when nothing is stored, so a fresh install goes to
        // SplashActivity; nothing in this class writes the flag.
        if (!SPUtils.getInstance().getBoolean("isFirstOpen", true)) {
            // Both a stored user and a non-empty token are needed; a user without a token is sent
            // to login.
            if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {//已登录
                int type = BaseApplication.getmUser().getType();
                switch (type) {
                    case 2://经销商
                        DealerMainActivity.startactivity(this);
                        break;
                    case 5://设计师
                        DesignerMainActivity.startactivity(this);
                        break;
                    // Type 99 falls through to default, so it and any unlisted type (for example
                    // 3) open MainActivity.
                    case 99://物业
                    default:
                        MainActivity.startactivity(this);
                }
            } else {
                LoginActivity.startactivity(mContext);//没有登录
            }
        } else {
            startActivity(new Intent(mContext, SplashActivity.class));
        }
        // Every routing path ends here, so the launcher does not stay on the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startthrend = false;
    }
}
