/*
 * Connects SendCodeActivity to its layout. The constructor finds each view under the source root,
 * assigns the activity's fields and attaches debouncing click listeners that forward to the
 * activity's methods. Views with listeners are kept so unbind can detach them after clearing the
 * fields; unbind may run once and throws if called again.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class SendCodeActivity_ViewBinding implements Unbinder {
    private SendCodeActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View view7f090269;
    private View view7f09021e;
    private View view7f09027b;
    private View view7f090095;

    /**
     * Using the decor view as the root lets every lookup search the whole window.
     */
    public SendCodeActivity_ViewBinding(SendCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
        this.target = target;

        View view;
        // image_finish is both a field and a click source, so it is found once and then cast. Its
        // clicks go to returnbackactivity, like the back arrow's, although initData hides it.
        view = Utils.findRequiredView(source, R.id.image_finish, "field 'image_finish' and method 'returnbackactivity'");
        target.image_finish = Utils.castView(view, R.id.image_finish, "field 'image_finish'", ImageView.class);
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.tv_tutlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_tutlename'", TextView.class);
        // get_code clicks call the no-argument getcode, which decides whether a request is sent.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getcode'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", Button.class);
        view7f09021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getcode();
            }
        });
        // Fields without click methods are only looked up; a missing id or a wrong type fails here
        // at bind time.
        target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_getcode, "field 'edi_code'", EditText.class);
        target.edi_inputcode = Utils.findRequiredViewAsType(source, R.id.edi_inputcode, "field 'edi_inputcode'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // The back arrow and the next button have no activity field, so only the view reference
        // for unbind is stored.
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nextbtn, "method 'nextbtn'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextbtn();
            }
        });
    }

    @Override
    public void unbind() {
        SendCodeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_finish = null;
        target.tv_tutlename = null;
        target.get_code = null;
        target.edi_code = null;
        target.edi_inputcode = null;
        target.phone = null;

        // Removing the listeners stops the views from keeping references back to the activity.
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
    }
}
