/*
 * Wires views from MerchantCertificationActivity's layout to fields and click handlers on that
 * activity using ButterKnife's Utils helpers, then undoes that wiring on request. The constructor
 * looks up each required view under a root view and stores typed references on the activity. It
 * also attaches debouncing click listeners that forward to the activity's choiccheckbox,
 * submitdata and returnbackactivity methods. Views that only carry a listener are kept in this
 * object's own fields so unbind can reach them later. Each instance binds once, and unbind may be
 * called at most once; afterwards the activity's view fields are null.
 */
package com.dorvavel.sxk.activity.authentication;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

/**
 * Holds one binding between an activity and its views; an instance is single-use because unbind
 * clears target and refuses a second call.
 */
public class MerchantCertificationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, and unbind's null check
     * relies on that to detect a repeated call.
     */
    private MerchantCertificationActivity target;

    /**
     * Each of these 26 fields keeps a view that received a click listener: 12 check boxes, 12 lin_
     * views, ojbkbtn and image_return_back. They let unbind detach the listener even where the
     * activity has no field for the view.
     */
    private View view7f0900e7;
    private View view7f0900eb;
    private View view7f0900ec;
    private View view7f0900ed;
    private View view7f0900ee;
    private View view7f0900ef;
    private View view7f0900f0;
    private View view7f0900f1;
    private View view7f0900f2;
    private View view7f0900e8;
    private View view7f0900e9;
    private View view7f0900ea;
    private View view7f0903d2;
    private View view7f090307;
    private View view7f09030b;
    private View view7f09030c;
    private View view7f09030d;
    private View view7f09030e;
    private View view7f09030f;
    private View view7f090310;
    private View view7f090311;
    private View view7f090312;
    private View view7f090308;
    private View view7f090309;
    private View view7f09030a;
    private View view7f09027b;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * in place; otherwise the first required lookup throws.
     */
    public MerchantCertificationActivity_ViewBinding(MerchantCertificationActivity target) {
        this(target, target.getWindow()
            .getDecorView());
    }

    /**
     * Looks up every view under source in a fixed order and throws at the first one that is
     * missing or has the wrong type. Any fields and listeners set before that point stay set on
     * target.
     */
    public MerchantCertificationActivity_ViewBinding(MerchantCertificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast; the quoted description is only
        // used in the exception message when the id is absent or the view is not a TextView.
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        // Reused for each view that gets a listener; each value is copied into its own view7f...
        // field before the next lookup overwrites it.
        View view;
        // The check box is fetched untyped first so the same View can be cast for the activity
        // field and also kept here for listener removal.
        view = Utils.findRequiredView(source, R.id.check_check1, "field 'check_check1' and method 'choiccheckbox'");
        // castView throws if the view is not a CheckBox, so changing the view's type in the layout
        // fails here at bind time rather than at first use.
        target.check_check1 = Utils.castView(view, R.id.check_check1, "field 'check_check1'", CheckBox.class);
        view7f0900e7 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous debounced click
        // has been handled, so a burst of taps does not reach the handler repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so choiccheckbox can tell the 12 check boxes
                // and 12 lin_ views apart only by v; all 24 share this one handler.
                target.choiccheckbox(v);
            }
        });
        // Same pattern as check_check1: look up, cast, keep the View, and attach a debounced
        // listener that forwards to choiccheckbox.
        view = Utils.findRequiredView(source, R.id.check_check2, "field 'check_check2' and method 'choiccheckbox'");
        target.check_check2 = Utils.castView(view, R.id.check_check2, "field 'check_check2'", CheckBox.class);
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check3, "field 'check_check3' and method 'choiccheckbox'");
        target.check_check3 = Utils.castView(view, R.id.check_check3, "field 'check_check3'", CheckBox.class);
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check4, "field 'check_check4' and method 'choiccheckbox'");
        target.check_check4 = Utils.castView(view, R.id.check_check4, "field 'check_check4'", CheckBox.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check5, "field 'check_check5' and method 'choiccheckbox'");
        target.check_check5 = Utils.castView(view, R.id.check_check5, "field 'check_check5'", CheckBox.class);
        view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check6, "field 'check_check6' and method 'choiccheckbox'");
        target.check_check6 = Utils.castView(view, R.id.check_check6, "field 'check_check6'", CheckBox.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check7, "field 'check_check7' and method 'choiccheckbox'");
        target.check_check7 = Utils.castView(view, R.id.check_check7, "field 'check_check7'", CheckBox.class);
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check8, "field 'check_check8' and method 'choiccheckbox'");
        target.check_check8 = Utils.castView(view, R.id.check_check8, "field 'check_check8'", CheckBox.class);
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check9, "field 'check_check9' and method 'choiccheckbox'");
        target.check_check9 = Utils.castView(view, R.id.check_check9, "field 'check_check9'", CheckBox.class);
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        // Only these assignments fix which view7f... field holds each check box. unbind must clear
        // exactly the same fields, so adding a box means changing the field list, this block and
        // unbind together.
        view = Utils.findRequiredView(source, R.id.check_check10, "field 'check_check10' and method 'choiccheckbox'");
        target.check_check10 = Utils.castView(view, R.id.check_check10, "field 'check_check10'", CheckBox.class);
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check11, "field 'check_check11' and method 'choiccheckbox'");
        target.check_check11 = Utils.castView(view, R.id.check_check11, "field 'check_check11'", CheckBox.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_check12, "field 'check_check12' and method 'choiccheckbox'");
        target.check_check12 = Utils.castView(view, R.id.check_check12, "field 'check_check12'", CheckBox.class);
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        // The 15 text inputs get no listener and so need no separate view field; unbind only has
        // to null their activity fields.
        target.edi_username = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'edi_username'", EditText.class);
        target.edi_phonenum = Utils.findRequiredViewAsType(source, R.id.edi_phonenum, "field 'edi_phonenum'", EditText.class);
        target.eid_wechart = Utils.findRequiredViewAsType(source, R.id.eid_wechart, "field 'eid_wechart'", EditText.class);
        target.edi_email = Utils.findRequiredViewAsType(source, R.id.edi_email, "field 'edi_email'", EditText.class);
        target.edi_jianjie = Utils.findRequiredViewAsType(source, R.id.edi_jianjie, "field 'edi_jianjie'", EditText.class);
        target.edi_adress = Utils.findRequiredViewAsType(source, R.id.edi_adress, "field 'edi_adress'", EditText.class);
        target.edi_service = Utils.findRequiredViewAsType(source, R.id.edi_service, "field 'edi_service'", EditText.class);
        target.edi_compliename = Utils.findRequiredViewAsType(source, R.id.edi_compliename, "field 'edi_compliename'", EditText.class);
        target.edi_complienum = Utils.findRequiredViewAsType(source, R.id.edi_complienum, "field 'edi_complienum'", EditText.class);
        target.edi_compliecreatetime = Utils.findRequiredViewAsType(source, R.id.edi_compliecreatetime, "field 'edi_compliecreatetime'", EditText.class);
        target.edi_idcard = Utils.findRequiredViewAsType(source, R.id.edi_idcard, "field 'edi_idcard'", EditText.class);
        target.edi_worktime = Utils.findRequiredViewAsType(source, R.id.edi_worktime, "field 'edi_worktime'", EditText.class);
        target.edi_projectsize = Utils.findRequiredViewAsType(source, R.id.edi_projectsize, "field 'edi_projectsize'", EditText.class);
        target.edi_projectallsize = Utils.findRequiredViewAsType(source, R.id.edi_projectallsize, "field 'edi_projectallsize'", EditText.class);
        target.edi_jiangx = Utils.findRequiredViewAsType(source, R.id.edi_jiangx, "field 'edi_jiangx'", EditText.class);
        // The submit view is kept only in view7f0903d2 because the activity has no field for it.
        // submitdata takes no argument, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.ojbkbtn, "method 'submitdata'");
        view7f0903d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitdata();
            }
        });
        // The 12 lin_ views only carry a listener and have no activity field. A tap on one reaches
        // the same choiccheckbox as a tap on a check box, and the two can be told apart only
        // through v.
        view = Utils.findRequiredView(source, R.id.lin_1, "method 'choiccheckbox'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_2, "method 'choiccheckbox'");
        view7f09030b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_3, "method 'choiccheckbox'");
        view7f09030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_4, "method 'choiccheckbox'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_5, "method 'choiccheckbox'");
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_6, "method 'choiccheckbox'");
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_7, "method 'choiccheckbox'");
        view7f090310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_8, "method 'choiccheckbox'");
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_9, "method 'choiccheckbox'");
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_10, "method 'choiccheckbox'");
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_11, "method 'choiccheckbox'");
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_12, "method 'choiccheckbox'");
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choiccheckbox(v);
            }
        });
        // The back view is the last lookup; if it is missing, every field and listener above has
        // already been set on target.
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // returnbackactivity takes no argument, which matches the method named in the
                // description passed to findRequiredView.
                target.returnbackactivity();
            }
        });
    }

    /**
     * Clears state in three stages: it marks this binding as used, nulls the activity's 28 view
     * fields, then detaches and drops the 26 views that carry listeners.
     */
    @Override
    public void unbind() {
        MerchantCertificationActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // These are the same 28 fields the constructor assigns: one TextView, 12 check boxes and
        // 15 EditTexts. A field assigned there but not cleared here keeps its view reachable from
        // the activity.
        target.tv_titlename = null;
        target.check_check1 = null;
        target.check_check2 = null;
        target.check_check3 = null;
        target.check_check4 = null;
        target.check_check5 = null;
        target.check_check6 = null;
        target.check_check7 = null;
        target.check_check8 = null;
        target.check_check9 = null;
        target.check_check10 = null;
        target.check_check11 = null;
        target.check_check12 = null;
        target.edi_username = null;
        target.edi_phonenum = null;
        target.eid_wechart = null;
        target.edi_email = null;
        target.edi_jianjie = null;
        target.edi_adress = null;
        target.edi_service = null;
        target.edi_compliename = null;
        target.edi_complienum = null;
        target.edi_compliecreatetime = null;
        target.edi_idcard = null;
        target.edi_worktime = null;
        target.edi_projectsize = null;
        target.edi_projectallsize = null;
        target.edi_jiangx = null;

        // Each listener captured target, so while the view holds the listener it keeps the
        // activity reachable; removing the listener breaks that link, and nulling the field then
        // drops this object's own reference.
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        // ojbkbtn, the lin_ views and image_return_back have no activity field, so these fields
        // are the only handle for removing their listeners.
        view7f0903d2.setOnClickListener(null);
        view7f0903d2 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f09030c.setOnClickListener(null);
        view7f09030c = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f090310.setOnClickListener(null);
        view7f090310 = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        // This is the last of the 26. The list must match the constructor's listener assignments
        // one for one; any view left out keeps a listener that still refers to target.
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
    }
}
