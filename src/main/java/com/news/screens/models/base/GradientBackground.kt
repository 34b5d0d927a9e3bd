/*
 * A Background that names a gradient by ID, with data-class value equality.
 */
package com.news.screens.models.base

data class GradientBackground(var gradientID: String): Background()
