package app.binding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a data-bound row holding a Switch and two string variables. The subclass
 * supplies the setters, which store the strings in the protected fields and schedule the rebind
 * that writes them into the views.
 */
public abstract class SwitchBindingBase extends ViewDataBinding {
  protected String switchLabel;

  protected String detailText;

  /**
   * Assigned once by the constructor from the view the subclass located, so it is fixed for the
   * life of the binding.
   */
  public final Switch switchControl;

  protected SwitchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchControl = switchControl;
  }

  public abstract void setDetailText(String detailText);

  public abstract void setSwitchLabel(String switchLabel);
}
