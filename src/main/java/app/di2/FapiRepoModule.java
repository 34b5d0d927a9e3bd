/*
 * Gathers five repositories and the Application into a single FapiRepo by passing them, in
 * parameter order, to AppModule.INSTANCE.provideFapiRepo. Each argument goes through unchanged, so
 * adding or reordering a parameter here needs the same change in that call. A null FapiRepo throws
 * NullPointerException from Dagger's check instead of being injected.
 */
package app.di2;

import android.app.Application;

import com.sylavel.torvitec.interfaces.FapiRepo;

import app.recipe.BatchRecipesRepository;
import app.recipe.GalleryRepository;
import app.recipe.RecipesRepository;

import q20.RecipeRepository;

import r20.TrendingRecipeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FapiRepoModule implements Factory {
    public static FapiRepo provide(GalleryRepository galleryRepository, RecipeRepository recipeRepository, BatchRecipesRepository batchRecipesRepository, TrendingRecipeRepository trendingRecipeRepository, RecipesRepository recipesRepository, Application application) {
        return (FapiRepo) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFapiRepo(galleryRepository, recipeRepository, batchRecipesRepository, trendingRecipeRepository, recipesRepository, application));
    }
}
