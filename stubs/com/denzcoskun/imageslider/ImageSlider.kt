// Stand-in for denzcoskun's ImageSlideshow (com.denzcoskun.imageslider.ImageSlider, not served by any registry): a
// swipeable row of images (a ViewPager2 of image views loaded with Glide) that reports taps and double taps.
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel

/**
 * The attrs reach only FrameLayout here, so the library's own XML settings, such as auto cycling
 * and placeholders, have no effect, and no page indicator dots are drawn, unlike the library.
 */
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager2(context)
    private val adapter = SlideAdapter()
    private var itemClickListener: ItemClickListener? = null

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageList(imageList: List<SlideModel>) {
        adapter.slides = imageList.toList()
        adapter.notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    private inner class SlideAdapter : RecyclerView.Adapter<SlideHolder>() {
        var slides: List<SlideModel> = emptyList()

        override fun getItemCount() = slides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlideHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

        override fun onBindViewHolder(holder: SlideHolder, position: Int) {
            val slide = slides[position]
            holder.image.scaleType = when (slide.scaleType) {
                ScaleTypes.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                ScaleTypes.FIT -> ImageView.ScaleType.FIT_XY
                else -> ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(holder.image).load(slide.imageUrl).into(holder.image)
        }
    }

    private inner class SlideHolder(val image: ImageView) : RecyclerView.ViewHolder(image) {
        private val gestures = GestureDetector(image.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                itemClickListener?.onItemSelected(bindingAdapterPosition)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                itemClickListener?.doubleClick(bindingAdapterPosition)
                return true
            }
        })

        init {
            image.setOnTouchListener { _, event -> gestures.onTouchEvent(event) }
        }
    }
}
