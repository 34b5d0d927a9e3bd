// Stand-in for denzcoskun's ImageSlideshow (com.denzcoskun.imageslider, not served by any registry): how a slide's
// image fills the slider.
package com.denzcoskun.imageslider.constants

enum class ScaleTypes { CENTER_CROP, CENTER_INSIDE, FIT }
