// Stand-in for denzcoskun's ImageSlideshow (com.denzcoskun.imageslider, not served by any registry): one slide.
package com.denzcoskun.imageslider.models

import com.denzcoskun.imageslider.constants.ScaleTypes

class SlideModel(val imageUrl: String?, val scaleType: ScaleTypes? = null)
