/*
 * Wraps the back-to-home layout's single view. Every binding override is a no-op, because the
 * layout observes nothing and accepts no variables.
 */
package com.news.metroreel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.news.metroreel.R;

/** BackToHomeBinding of a layout that binds no variables: its views, looked up by id. */
public class BackToHomeBindingImpl extends BackToHomeBinding {

    public BackToHomeBindingImpl(DataBindingComponent component, View root) {
        // The 0 is the number of observed fields; the one view is looked up by id and is null if
        // the layout lacks it.
        super(component, root, 0, root.findViewById(R.id.backToHomePage));
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
