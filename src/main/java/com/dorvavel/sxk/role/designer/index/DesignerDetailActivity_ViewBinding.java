/*
 * Fills DesignerDetailActivity's thirteen view fields from the layout and routes eight clickable
 * views to its handlers. Each route goes through a debouncing listener that drops rapid repeat
 * taps. Every view is required: a missing id throws at construction, with the field or method
 * named in the message. Each clickable view is held in its own field so unbind can detach its
 * listener; unbind then nulls everything, and a second call throws.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorvavel.sxk.R;

public class DesignerDetailActivity_ViewBinding implements Unbinder {
  private DesignerDetailActivity target;

  /**
   * These eight fields exist only so unbind can reach the views that carry listeners. Some of
   * these views have no matching field on the activity.
   */
  private View btnProfileView;

  private View lookAllView;

  private View ivBackView;

  private View lookCaseAllView;

  private View lookCommentAllView;

  private View pushDesignerCommentView;

  private View onlineQAView;

  private View chatView;

  public DesignerDetailActivity_ViewBinding(DesignerDetailActivity target) {
    // Binding against the decor view requires the activity's layout to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public DesignerDetailActivity_ViewBinding(final DesignerDetailActivity target, View source) {
    this.target = target;

    target.designerStyle = Utils.findRequiredViewAsType(source, R.id.designerStyle, "field 'designerStyle'", TextView.class);
    target.designerServiceArea = Utils.findRequiredViewAsType(source, R.id.designerServiceArea, "field 'designerServiceArea'", TextView.class);
    target.designerServicePrice = Utils.findRequiredViewAsType(source, R.id.designerServicePrice, "field 'designerServicePrice'", TextView.class);
    target.designerServiceProfile = Utils.findRequiredViewAsType(source, R.id.designerServiceProfile, "field 'designerServiceProfile'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.designerExampleContent = Utils.findRequiredViewAsType(source, R.id.designerExampleContent, "field 'designerExampleContent'", LinearLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.designerCommentContent = Utils.findRequiredViewAsType(source, R.id.designerCommentContent, "field 'designerCommentContent'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    View view;
    // btnProfile is both a field and a click source. The view is found once, cast to Button for
    // the field, and the same view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnProfile, "field 'btnProfile' and method 'btnProfile'");
    target.btnProfile = Utils.castView(view, R.id.btnProfile, "field 'btnProfile'", Button.class);
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProfile(p0);
      }
    });
    // These lookups follow the click wiring above. They are independent, so their order does not
    // affect the result.
    target.designerHead = Utils.findRequiredViewAsType(source, R.id.designerHead, "field 'designerHead'", ImageView.class);
    target.designerName = Utils.findRequiredViewAsType(source, R.id.designerName, "field 'designerName'", TextView.class);
    target.designerFollow = Utils.findRequiredViewAsType(source, R.id.designerFollow, "field 'designerFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookAll, "method 'lookAll'");
    lookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookAll(p0);
      }
    });
    // The back arrow calls the activity's back handler with the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookCaseAll, "method 'lookCaseAll'");
    lookCaseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookCaseAll(p0);
      }
    });
    // Both lookCaseAll and lookCommentAll call the activity's lookCaseAll. That handler can tell
    // them apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.lookCommentAll, "method 'lookCaseAll'");
    lookCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookCaseAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushDesignerComment, "method 'pushComment'");
    pushDesignerCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushComment(p0);
      }
    });
    // onlineQA and chat also share one handler, chat, so the two buttons behave the same unless
    // the activity checks the view.
    view = Utils.findRequiredView(source, R.id.onlineQA, "method 'chat'");
    onlineQAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'chat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignerDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed. Nothing here reads
    // them again, so the order is free.
    target.designerStyle = null;
    target.designerServiceArea = null;
    target.designerServicePrice = null;
    target.designerServiceProfile = null;
    target.convenientBanner = null;
    target.designerExampleContent = null;
    target.commentCount = null;
    target.designerCommentContent = null;
    target.tv_titlename = null;
    target.btnProfile = null;
    target.designerHead = null;
    target.designerName = null;
    target.designerFollow = null;

    // Each listener holds the activity, so it is removed before the reference to its view is
    // dropped.
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lookCaseAllView.setOnClickListener(null);
    lookCaseAllView = null;
    lookCommentAllView.setOnClickListener(null);
    lookCommentAllView = null;
    pushDesignerCommentView.setOnClickListener(null);
    pushDesignerCommentView = null;
    onlineQAView.setOnClickListener(null);
    onlineQAView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
