/*
 * Wires PlusActivity's views to its fields and click handler through ButterKnife, and undoes that
 * wiring in unbind. The constructor looks up each view by id in a source view and casts four of
 * them into the target's TextView fields. It attaches a debouncing listener to five views, and all
 * five forward to the single target.onClick(View). This class keeps its own references to those
 * five views so that unbind can detach their listeners after clearing the target's fields; unbind
 * may run only once per binding.
 */
package vpn247.software.activity.plus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vpn247.com.free.R;

public class PlusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PlusActivity target;

  /**
   * Each of the five view fields below holds a clickable view only so that unbind can remove its
   * listener later.
   */
  private View viewMonthly;

  private View viewYearly;

  private View viewRestore;

  /**
   * imgBack and tvChoosePlan get no field on the target, so viewBack and viewChoosePlan are the
   * only references to them here.
   */
  private View viewBack;

  private View viewChoosePlan;

  @UiThread
  public PlusActivity_ViewBinding(PlusActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // window hierarchy by then; it has to be called after setContentView or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusActivity_ViewBinding(final PlusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws when the view is not a TextView, so a layout mismatch fails at bind time.
    target.tvLog = Utils.castView(Utils.findRequiredView(source, R.id.tvLog, "field 'tvLog'"), R.id.tvLog, "field 'tvLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMonthly, "field 'tvMonthly' and method 'onClick'");
    target.tvMonthly = Utils.castView(view, R.id.tvMonthly, "field 'tvMonthly'", TextView.class);
    viewMonthly = view;
    // Rapid repeat clicks are debounced before they reach the target; the clicked View is passed
    // on so the one shared handler receives which source fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYearly, "field 'tvYearly' and method 'onClick'");
    target.tvYearly = Utils.castView(view, R.id.tvYearly, "field 'tvYearly'", TextView.class);
    viewYearly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRestore, "field 'tvRestore' and method 'onClick'");
    target.tvRestore = Utils.castView(view, R.id.tvRestore, "field 'tvRestore'", TextView.class);
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For imgBack only the listener is bound; no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoosePlan, "method 'onClick'");
    viewChoosePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared before the listeners are removed, so the unbound
    // activity keeps no references to these views.
    target.tvLog = null;
    target.tvMonthly = null;
    target.tvYearly = null;
    target.tvRestore = null;

    viewMonthly.setOnClickListener(null);
    viewMonthly = null;
    viewYearly.setOnClickListener(null);
    viewYearly = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChoosePlan.setOnClickListener(null);
    viewChoosePlan = null;
  }
}
