/*
 * Connects RegisterActivity to its layout. The constructor looks up each view under the source
 * root, stores it in the activity's fields and attaches debouncing click listeners that call the
 * matching activity methods. The clickable views are also kept here, so unbind can detach their
 * listeners after nulling the activity fields. unbind may run once; a second call throws because
 * target has been cleared.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Hold the views that received click listeners so unbind can remove them; views bound only as
     * fields are not kept here.
     */
    private View view7f09027d;
    private View view7f090274;
    private View view7f090688;
    private View view7f09028f;
    private View view7f0906c8;
    private View view7f0906b3;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given field description if the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.mphone = Utils.findRequiredViewAsType(source, R.id.edi_phone, "field 'mphone'", EditText.class);
        target.mpass2 = Utils.findRequiredViewAsType(source, R.id.edi_pass2, "field 'mpass2'", EditText.class);
        target.mpass1 = Utils.findRequiredViewAsType(source, R.id.edi_pass1, "field 'mpass1'", EditText.class);
        target.mcode = Utils.findRequiredViewAsType(source, R.id.edi_code, "field 'mcode'", EditText.class);
        // This view is both a field and a click source, so it is looked up once with
        // findRequiredView and then cast.
        view = Utils.findRequiredView(source, R.id.image_seepass, "field 'image_seepass' and method 'seepassword'");
        target.image_seepass = Utils.castView(view, R.id.image_seepass, "field 'image_seepass'", ImageView.class);
        view7f09027d = view;
        // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
        // seepassword can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seepassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_look, "field 'lookpassl' and method 'seepassword'");
        target.lookpassl = Utils.castView(view, R.id.image_look, "field 'lookpassl'", ImageView.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seepassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'getcode'");
        target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
        view7f090688 = view;
        // Calls the no-argument getcode, which reads the phone field itself and decides whether a
        // request is sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getcode();
            }
        });
        // invitecode is only read, so it gets no listener and no kept reference.
        target.invitecode = Utils.findRequiredViewAsType(source, R.id.invitecode, "field 'invitecode'", TextView.class);
        // img_return_back, tv_ojbkbtn and tv_loginmessage have click methods but no activity
        // field, so only the view reference for unbind is stored.
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ojbkbtn, "method 'uploddata'");
        view7f0906c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploddata();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loginmessage, "method 'loginmessage'");
        view7f0906b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginmessage();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mphone = null;
        target.mpass2 = null;
        target.mpass1 = null;
        target.mcode = null;
        target.image_seepass = null;
        target.lookpassl = null;
        target.tv_getcode = null;
        target.invitecode = null;

        // Removing the listeners stops the views from holding listeners that reference the
        // activity.
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090688.setOnClickListener(null);
        view7f090688 = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f0906c8.setOnClickListener(null);
        view7f0906c8 = null;
        view7f0906b3.setOnClickListener(null);
        view7f0906b3 = null;
    }
}
