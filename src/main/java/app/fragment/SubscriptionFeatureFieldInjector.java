/*
 * Static helpers that write an AuthenticationApiHelper and a PreferencesStore into the matching
 * public fields of a SubscriptionFeatureFragment. Each call replaces the field's previous value
 * without a null check, and the two setters are independent of each other.
 */
package app.fragment;

import com.sylavel.handset.fragment.SubscriptionFeatureFragment;

import models.SnackbarAction;

import app.auth.AuthenticationApiHelper;

import app.recipe.mapper.PreferencesStore;

public abstract class  SubscriptionFeatureFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(SubscriptionFeatureFragment targetClass,
            AuthenticationApiHelper primaryDependency) {

        targetClass.authenticationApiHelper = primaryDependency;

    }

    public static void injectSecondaryDependency(SubscriptionFeatureFragment targetClass,
            PreferencesStore secondaryDependency) {

        targetClass.preferencesStore = secondaryDependency;

    }
}
