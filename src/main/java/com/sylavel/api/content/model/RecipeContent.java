/*
 * Adds recipe data to the story model: cooking info, ordered method steps and titled ingredient
 * sections, each read by Gson from a snake_case JSON key. The nested classes are static holders
 * with public fields, so Gson fills them directly and they serialize without an enclosing story.
 * ContentFactory returns this type for ContentType.RECIPE.
 */
package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipeContent extends NewsStory {
    @SerializedName("cooking_info")
    private CookingInfo cookingInfo;
    @SerializedName("method_steps")
    private List<MethodStep> methodSteps;
    @SerializedName("recipe_ingredients")
    private List<RecipeIngredientSection> recipeIngredients;

    /**
     * Only delegates to the inherited method, so the result is the same as NewsStory's.
     */
    @Override
    public ContentType getContentType() {
        return super.getContentType();
    }

    public CookingInfo getCookingInfo() {
        return cookingInfo;
    }

    public List<MethodStep> getMethodSteps() {
        return methodSteps;
    }

    public List<RecipeIngredientSection> getRecipeIngredients() {
        return recipeIngredients;
    }

    public void setCookingInfo(CookingInfo cookingInfo) {
        this.cookingInfo = cookingInfo;
    }

    public void setMethodSteps(List<MethodStep> methodSteps) {
        this.methodSteps = methodSteps;
    }

    public void setRecipeIngredients(List<RecipeIngredientSection> recipeIngredients) {
        this.recipeIngredients = recipeIngredients;
    }

    /**
     * Groups ingredients under an optional heading; the list keeps the JSON order.
     */
    public static class RecipeIngredientSection implements Serializable {
        public List<Ingredient> ingredients;
        public String title;
    }

    public static class Ingredient implements Serializable {
        public String description;
    }

    public static class MethodStep implements Serializable {
        public String description;
    }

    /**
     * The times and serveQuantity are boxed Integers, so a missing key leaves null rather than 0.
     * totalTime is read as given and is not the sum of cookTime and prepTime.
     */
    public static class CookingInfo implements Serializable {
        public String difficulty;
        public String note;
        @SerializedName("cookTime")
        public Integer cookTime;
        @SerializedName("prepTime")
        public Integer prepTime;
        @SerializedName("totalTime")
        public Integer totalTime;
        @SerializedName("makeQuantity")
        public String makeQuantity;
        @SerializedName("serveQuantity")
        public Integer serveQuantity;
    }
}
