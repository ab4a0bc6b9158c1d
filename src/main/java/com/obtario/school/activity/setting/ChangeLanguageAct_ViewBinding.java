/*
 * Looks up the language screen's views in source through the Finder and stores the two image views
 * and the toolbar in the target activity's fields. It also attaches debounced listeners to the two
 * language rows. Those row views are kept in private fields only so unbind can detach their
 * listeners later. unbind clears every reference set here, and then the target, so it works only
 * once.
 */
package com.obtario.school.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * Binds the language screen views and routes clicks on the two language rows to changeToEnglish and
 * changeToChinese.
 */
@SuppressWarnings("ALL")
public class ChangeLanguageAct_ViewBinding<T extends ChangeLanguageAct> implements Unbinder {
  protected T target;

  private View view2131624384;

  private View view2131624382;

  public ChangeLanguageAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivEnglish = finder.findRequiredViewAsType(source, R.id.iv_language_english, "field 'ivEnglish'", ImageView.class);
    target.ivChinese = finder.findRequiredViewAsType(source, R.id.iv_language_chinese, "field 'ivChinese'", ImageView.class);
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    view = finder.findRequiredView(source, R.id.rl_language_english, "method 'changeToEnglish'");
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToEnglish();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_language_chinese, "method 'changeToChinese'");
    view2131624382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToChinese();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of
    // dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEnglish = null;
    target.ivChinese = null;
    target.ctbToolbar = null;

    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624382.setOnClickListener(null);
    view2131624382 = null;

    this.target = null;
  }
}
