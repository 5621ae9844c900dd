/*
 * Binds sixteen views from a view hierarchy onto fields of IntelligentActivity and sends clicks on
 * fifteen of them to the activity's one onClick method. The constructor looks up each id, casts
 * the view to ImageView or Button, and stores it on the target. For every clickable view it also
 * keeps the view in a private field and attaches a debouncing click listener. imgMain is only
 * stored and gets no listener. unbind reverses all of this: it clears the target fields, removes
 * each listener and drops the references, and it may run only once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor, and unbind sets it back to null so a
   * repeated call can be detected.
   */
  private IntelligentActivity target;

  /**
   * Each view field like this one keeps a view that got a click listener, so unbind can remove
   * that listener later. After unbind clears the target's fields, these are the only references
   * left to those views.
   */
  private View view2131230952;

  private View view2131231123;

  private View view2131230832;

  private View view2131230727;

  private View view2131231535;

  private View view2131231216;

  private View view2131230956;

  private View view2131231030;

  private View view2131231222;

  private View view2131231219;

  private View view2131231029;

  private View view2131230992;

  private View view2131230815;

  private View view2131230969;

  private View view2131230970;

  /**
   * Searches the window's decor view, so every id is found anywhere in the activity's window. This
   * works only after setContentView, because the views must already exist.
   */
  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView, which throws if the id is not in the hierarchy, so a
   * missing view fails here at bind time rather than later as a null field.
   */
  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup or cast reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHeadView' and method 'onClick'");
    target.mHeadView = Utils.castView(view, R.id.head, "field 'mHeadView'", ImageView.class);
    view2131230952 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All bound views share target.onClick, which gets the clicked view and has to tell the
        // views apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neck, "field 'mNeckView' and method 'onClick'");
    target.mNeckView = Utils.castView(view, R.id.neck, "field 'mNeckView'", ImageView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chest, "field 'mChestView' and method 'onClick'");
    target.mChestView = Utils.castView(view, R.id.chest, "field 'mChestView'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdomen, "field 'mAbdomenView' and method 'onClick'");
    target.mAbdomenView = Utils.castView(view, R.id.abdomen, "field 'mAbdomenView'", ImageView.class);
    view2131230727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waist, "field 'mWaistView' and method 'onClick'");
    target.mWaistView = Utils.castView(view, R.id.waist, "field 'mWaistView'", ImageView.class);
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reproductive, "field 'mReproductiveView' and method 'onClick'");
    target.mReproductiveView = Utils.castView(view, R.id.reproductive, "field 'mReproductiveView'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hip, "field 'mHipView' and method 'onClick'");
    target.mHipView = Utils.castView(view, R.id.hip, "field 'mHipView'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_leg, "field 'mLeftLegView' and method 'onClick'");
    target.mLeftLegView = Utils.castView(view, R.id.left_leg, "field 'mLeftLegView'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_leg, "field 'mRightLegView' and method 'onClick'");
    target.mRightLegView = Utils.castView(view, R.id.right_leg, "field 'mRightLegView'", ImageView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arm, "field 'mRightArmView' and method 'onClick'");
    target.mRightArmView = Utils.castView(view, R.id.right_arm, "field 'mRightArmView'", ImageView.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arm, "field 'mLeftArmView' and method 'onClick'");
    target.mLeftArmView = Utils.castView(view, R.id.left_arm, "field 'mLeftArmView'", ImageView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prompting, "field 'imgPrompt' and method 'onClick'");
    target.imgPrompt = Utils.castView(view, R.id.img_prompting, "field 'imgPrompt'", ImageView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgMain is bound without a click listener. It therefore has no view field here, and unbind
    // only nulls it on the target.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    // btnTurn is cast to Button rather than ImageView; if the layout holds another type at that
    // id, the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onClick'");
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_man, "field 'icon_man' and method 'onClick'");
    target.icon_man = Utils.castView(view, R.id.icon_man, "field 'icon_man'", ImageView.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_woman, "field 'icon_woman' and method 'onClick'");
    target.icon_woman = Utils.castView(view, R.id.icon_woman, "field 'icon_woman'", ImageView.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else. A second unbind then
    // finds null and throws instead of acting on half-cleared state.
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // sees null instead of a detached view.
    target.mHeadView = null;
    target.mNeckView = null;
    target.mChestView = null;
    target.mAbdomenView = null;
    target.mWaistView = null;
    target.mReproductiveView = null;
    target.mHipView = null;
    target.mLeftLegView = null;
    target.mRightLegView = null;
    target.mRightArmView = null;
    target.mLeftArmView = null;
    target.imgPrompt = null;
    target.imgMain = null;
    target.btnTurn = null;
    target.icon_man = null;
    target.icon_woman = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer refer to the activity; then the field itself is cleared.
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230727.setOnClickListener(null);
    view2131230727 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
