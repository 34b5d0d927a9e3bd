/*
 * A Background subtype holding one mutable Image; data-class equality compares that image.
 */
package com.news.screens.models.base

import com.news.screens.models.Image

data class ImageBackground constructor(
	var image: Image
) : Background()
