/*
 * Runs a runtime permission request for another screen and reports the outcome as the activity
 * result code. Callers use startActivityForResult with a String array and then read
 * PERMISSION_GRANTED or PERMISSION_DENIED. The request goes out as soon as initData runs, and the
 * screen finishes as soon as the system answers.
 */
package com.dorvavel.sxk.activity.jrisdiction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * Asks for the permissions it is given; answers 2003 when all are granted, 2005 otherwise.
 */
public class PermissionActivity extends BaseActivity {
    public static final int PERMISSION_GRANTED = 2003;
    public static final int PERMISSION_DENIED = 2005;
    private static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_permission);
    }

    @Override
    protected void initData() {
        // Back counts as refused.
        setResult(PERMISSION_DENIED);
        // The fixed request code 1 only matters inside this screen. The caller's own request code
        // travels separately through startActivityForResult.
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back empty and counts as refused.
        int result = grantResults.length > 0 ? PERMISSION_GRANTED : PERMISSION_DENIED;
        // A single refused entry decides the outcome. For grants {GRANTED, DENIED}, result starts
        // at 2003 and ends at 2005.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSION_DENIED;
            }
        }
        setResult(result);
        finish();
    }

    public static void startActivityForResult(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }
}
