/*
 * Declares a single method that takes a Section model to inject into.
 */
package app.fragment;

import com.sylavel.api.config.model.Section;

public interface SectionInjector {

    void inject(Section targetClass);
}
