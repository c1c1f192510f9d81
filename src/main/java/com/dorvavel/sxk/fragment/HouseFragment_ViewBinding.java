/*
 * Binds HouseFragment's view fields from an inflated layout and sends clicks on four views to its
 * methods. The constructor looks up each view by id and stores it on the target. For each
 * clickable view it attaches a debouncing listener that calls the target method and keeps the view
 * here. unbind nulls the target's fields and then removes those listeners; it can run only once.
 */
package com.dorvavel.sxk.fragment;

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

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  /**
   * The clickable views are held here so that unbind can clear their listeners.
   */
  private View tvTujianView;

  private View tvNewtextView;

  private View imageFindView;

  /**
   * lin_choicepath has no field on the target, so this is the only reference to it.
   */
  private View linChoicepathView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview_houselist = Utils.findRequiredViewAsType(source, R.id.recyclerview_houselist, "field 'recyclerview_houselist'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView and castView split the lookup from the type check so the same View can be
    // kept for the listener; both throw if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.tv_tujian, "field 'tv_tujian' and method 'setOnclick'");
    target.tv_tujian = Utils.castView(view, R.id.tv_tujian, "field 'tv_tujian'", TextView.class);
    tvTujianView = view;
    // DebouncingOnClickListener drops clicks that come right after one already handled, so a quick
    // double tap calls setOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newtext, "field 'tv_newtext' and method 'setOnclick'");
    target.tv_newtext = Utils.castView(view, R.id.tv_newtext, "field 'tv_newtext'", TextView.class);
    tvNewtextView = view;
    // Shares setOnclick with tv_tujian; the method gets the clicked view and must tell the two
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_find, "field 'image_find' and method 'gotofindhouse'");
    target.image_find = Utils.castView(view, R.id.image_find, "field 'image_find'", ImageView.class);
    imageFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotofindhouse();
      }
    });
    target.tv_areaname = Utils.findRequiredViewAsType(source, R.id.tv_areaname, "field 'tv_areaname'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    // Bound only for its click, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'ChoicePath'");
    linChoicepathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChoicePath();
      }
    });
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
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

    // Listeners are cleared after the fields are nulled; these four views are non-null here
    // because the constructor would have thrown otherwise.
    tvTujianView.setOnClickListener(null);
    tvTujianView = null;
    tvNewtextView.setOnClickListener(null);
    tvNewtextView = null;
    imageFindView.setOnClickListener(null);
    imageFindView = null;
    linChoicepathView.setOnClickListener(null);
    linChoicepathView = null;
  }
}
