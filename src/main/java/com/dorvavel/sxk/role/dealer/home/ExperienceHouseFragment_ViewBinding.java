/*
 * Binds the fragment's view fields by id and sends clicks on image_find and lin_choicepath to
 * gotofindhouse and ChoicePath. unbind reverses this by nulling the fields and removing both
 * listeners. The constructor must run before the fragment uses its views.
 */
package com.dorvavel.sxk.role.dealer.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class ExperienceHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private ExperienceHouseFragment target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View view7f090268;

  private View view7f090328;

  public ExperienceHouseFragment_ViewBinding(final ExperienceHouseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview_houselist = Utils.findRequiredViewAsType(source, R.id.recyclerview_houselist, "field 'recyclerview_houselist'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_tujian = Utils.findRequiredViewAsType(source, R.id.tv_tujian, "field 'tv_tujian'", TextView.class);
    target.tv_newtext = Utils.findRequiredViewAsType(source, R.id.tv_newtext, "field 'tv_newtext'", TextView.class);
    // image_find is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.image_find, "field 'image_find' and method 'gotofindhouse'");
    target.image_find = Utils.castView(view, R.id.image_find, "field 'image_find'", ImageView.class);
    view7f090268 = view;
    // The debouncing listener drops taps that come too quickly after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofindhouse();
      }
    });
    target.tv_areaname = Utils.findRequiredViewAsType(source, R.id.tv_areaname, "field 'tv_areaname'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    // lin_choicepath is bound only for its click and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'ChoicePath'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoicePath();
      }
    });
  }

  @Override
  public void unbind() {
  ExperienceHouseFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_houselist = null;
    target.banner = null;
    target.tv_city = null;
    target.refreshLayout = null;
    target.tv_tujian = null;
    target.tv_newtext = null;
    target.image_find = null;
    target.tv_areaname = null;
    target.nulldata = null;

    // The listeners hold the fragment through target, so removing them drops that reference from
    // the views.
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
