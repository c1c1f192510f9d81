/*
 * Wires DisrButorDetailActivity's view fields and click handlers. The constructor finds each
 * required view by id, casts it into the activity's field, and attaches a click listener for each
 * annotated handler. It also keeps each clicked view so that the listener can be detached later.
 * unbind undoes this once: it nulls the activity's fields, removes every listener, and throws on a
 * second call.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.custom.view.MyGridView;

public class DisrButorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private DisrButorDetailActivity target;

  /**
   * These clicked views are held only so unbind can remove their listeners.
   */
  private View imageRightView;

  private View linGotocommenyView;

  private View tvLookmore2View;

  private View tvLookmore1View;

  private View btnGotochoicehouseView;

  private View imageReturnBackView;

  private View btnTailknowView;

  /**
   * Uses the window's decor view as root, so the content must already be set; a missing required
   * view makes the lookup throw with the given description.
   */
  public DisrButorDetailActivity_ViewBinding(DisrButorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisrButorDetailActivity_ViewBinding(final DisrButorDetailActivity target, View source) {
    this.target = target;

    // Reused for each clicked view before it is stored in its own field.
    View view;
    target.recyclerview_fuwu = Utils.findRequiredViewAsType(source, R.id.recyclerview_fuwu, "field 'recyclerview_fuwu'", RecyclerView.class);
    target.gridview_list1 = Utils.findRequiredViewAsType(source, R.id.gridview_list1, "field 'gridview_list1'", MyGridView.class);
    target.gridview_list2 = Utils.findRequiredViewAsType(source, R.id.gridview_list2, "field 'gridview_list2'", MyGridView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    // image_right is both a field and a click target, so it is found once, then cast, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imgCollectI' and method 'collect'");
    target.imgCollectI = Utils.castView(view, R.id.image_right, "field 'imgCollectI'", ImageView.class);
    imageRightView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect(p0);
      }
    });
    target.tv_Contact_information = Utils.findRequiredViewAsType(source, R.id.tv_Contact_information, "field 'tv_Contact_information'", TextView.class);
    target.tv_Contact_person = Utils.findRequiredViewAsType(source, R.id.tv_Contact_person, "field 'tv_Contact_person'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_Business_category = Utils.findRequiredViewAsType(source, R.id.tv_Business_category, "field 'tv_Business_category'", TextView.class);
    target.tv_Carry_bag = Utils.findRequiredViewAsType(source, R.id.tv_Carry_bag, "field 'tv_Carry_bag'", TextView.class);
    target.tv_Company_Profile = Utils.findRequiredViewAsType(source, R.id.tv_Company_Profile, "field 'tv_Company_Profile'", TextView.class);
    target.detailTalk = Utils.findRequiredViewAsType(source, R.id.detailTalk, "field 'detailTalk'", LinearLayout.class);
    // lin_gotocommeny has no field in the activity; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.lin_gotocommeny, "method 'gotozhizi'");
    linGotocommenyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotozhizi();
      }
    });
    // Both look-more views call the same handler, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_lookmore_2, "method 'lookmore'");
    tvLookmore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookmore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookmore_1, "method 'lookmore'");
    tvLookmore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookmore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotochoicehouse, "method 'choicehouse'");
    btnGotochoicehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'backFinish'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tailknow, "method 'gototalk'");
    btnTailknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gototalk();
      }
    });
  }

  /**
   * Detaches the activity from its views; once this runs, the activity's view fields are null and
   * must not be used.
   */
  @Override
  public void unbind() {
    DisrButorDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails fast at the check above.
    this.target = null;

    target.recyclerview_fuwu = null;
    target.gridview_list1 = null;
    target.gridview_list2 = null;
    target.tv_name = null;
    target.banner = null;
    target.imgCollectI = null;
    target.tv_Contact_information = null;
    target.tv_Contact_person = null;
    target.tv_company_address = null;
    target.tv_Business_category = null;
    target.tv_Carry_bag = null;
    target.tv_Company_Profile = null;
    target.detailTalk = null;

    // Removing each listener drops the views' link back to the activity through target, then the
    // stored view is released.
    imageRightView.setOnClickListener(null);
    imageRightView = null;
    linGotocommenyView.setOnClickListener(null);
    linGotocommenyView = null;
    tvLookmore2View.setOnClickListener(null);
    tvLookmore2View = null;
    tvLookmore1View.setOnClickListener(null);
    tvLookmore1View = null;
    btnGotochoicehouseView.setOnClickListener(null);
    btnGotochoicehouseView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    btnTailknowView.setOnClickListener(null);
    btnTailknowView = null;
  }
}
