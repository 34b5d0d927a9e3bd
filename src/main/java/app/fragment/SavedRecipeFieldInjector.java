/*
 * Static helpers that write a Communicator and a TorviTecPriroVan into the matching public fields
 * of a SavedRecipeFragment. Each call overwrites the field with no null check, and the two can run
 * in either order.
 */
package app.fragment;

import com.sylavel.handset.fragment.SavedRecipeFragment;
import com.sylavel.torvitec.interfaces.Communicator;

import design.TorviTecPriroVan;

import models.SnackbarAction;

public abstract class  SavedRecipeFieldInjector implements SnackbarAction {

    public static void injectPrimaryDependency(SavedRecipeFragment targetClass,
            Communicator primaryDependency) {

        targetClass.communicator = primaryDependency;

    }

    public static void injectSecondaryDependency(SavedRecipeFragment targetClass,
            TorviTecPriroVan secondaryDependency) {

        targetClass.torviTecPriroVan = secondaryDependency;

    }
}
