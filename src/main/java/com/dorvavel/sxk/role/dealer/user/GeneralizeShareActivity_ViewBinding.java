/*
 * Binds GeneralizeShareActivity's views into its fields and wires its back and share buttons, then
 * undoes this on unbind. The constructor finds each required view by id in the source view, which
 * defaults to the window's decor view, and casts it to the field's type. The back arrow and share
 * button are not stored on the activity; their views are held here only so unbind can remove their
 * debouncing listeners. unbind nulls the target first, so a second call throws.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.custom.view.CircleImageView;

public class GeneralizeShareActivity_ViewBinding implements Unbinder {
  private GeneralizeShareActivity target;

  /**
   * Back-arrow view; its listener calls the activity's no-argument back, which finishes the
   * activity.
   */
  private View view7f090581;

  /**
   * Share-button view; its listener calls startShare, which captures the card and opens the share
   * board.
   */
  private View view7f090188;

  public GeneralizeShareActivity_ViewBinding(GeneralizeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with the given description if an id is missing or the view has
   * another type, so the layout must contain all seven ids.
   */
  public GeneralizeShareActivity_ViewBinding(final GeneralizeShareActivity target, View source) {
    this.target = target;

    View view;
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    target.shareCode = Utils.findRequiredViewAsType(source, R.id.shareCode, "field 'shareCode'", TextView.class);
    target.shareImageContent = Utils.findRequiredViewAsType(source, R.id.shareImageContent, "field 'shareImageContent'", ConstraintLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'startShare'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShare();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralizeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.qrCodeImg = null;
    target.shareCode = null;
    target.shareImageContent = null;
    target.userNameTv = null;
    target.headImg = null;

    // Detaching both listeners drops the anonymous classes' references to the activity.
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
