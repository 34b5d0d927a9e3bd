/*
 * Shows a tappable banner image whose picture depends on device type and orientation, and which
 * opens a Play Store link when tapped. Factory builds the frame from its params under TYPE_KEY,
 * and the frame reports STYLE as its view type. ViewHolderFactory inflates the banner_frame layout
 * for that same STYLE. Its ViewHolder runs the base binding first, then attaches the click handler
 * and starts loading the chosen image.
 */
package com.news.metroreel.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.news.metroreel.R
import com.news.screens.frames.FrameFactory
import com.news.screens.ui.NCImageView
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.DeviceUtils
import com.sylavel.newscomau.app.utils.GeneralUtils
import com.sylavel.newskit.frame.BannerFrame
import timber.log.Timber

class MESuperCoachBannerFrame(
        context: Context,
        meSuperCoachBannerFrameParams: MESuperCoachBannerFrameParam
) : BannerFrame(context, meSuperCoachBannerFrameParams) {
    companion object {
        /**
         * View type string, shared by viewType and ViewHolderFactory.getViewTypes.
         */
        private const val STYLE = "metrosBanner"
        /**
         * Key under which Factory registers this frame type.
         */
        private const val TYPE_KEY = "metrosSuperCoachBanner"
    }

    /**
     * Returns the same STYLE string that ViewHolderFactory lists in getViewTypes.
     */
    override val viewType: String
        get() = MESuperCoachBannerFrame.STYLE

    class ViewHolderFactory : BannerFrame.ViewHolderFactory() {

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): BannerFrame.ViewHolder {
            // attachToRoot is false, so parent only supplies layout params.
            val itemView = inflater.inflate(R.layout.banner_frame, parent, false)
            return MESuperCoachBannerFrame.ViewHolder(itemView)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(MESuperCoachBannerFrame.STYLE)
        }
    }

    /**
     * Pairs TYPE_KEY with MESuperCoachBannerFrameParam so params of that class are built into this
     * frame.
     */
    class Factory : FrameFactory<MESuperCoachBannerFrameParam> {
        override fun paramClass(): Class<MESuperCoachBannerFrameParam> {
            return MESuperCoachBannerFrameParam::class.java;
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun make(context: Context, params: MESuperCoachBannerFrameParam): MESuperCoachBannerFrame {
            return MESuperCoachBannerFrame(context, params)
        }
    }

    private class ViewHolder(itemView: View) : BannerFrame.ViewHolder(itemView) {
        override fun bind(frame: BannerFrame) {
            super.bind(frame)

            // If the layout has no image_frame_view, bind stops here, so neither the click handler
            // nor the image is set up.
            val imageView2 = itemView.findViewById<NCImageView>(R.id.image_frame_view);
            if (imageView2 == null) {
                return
            }

            // The URL is read when the tap happens; with a null URL, or no activity able to handle
            // the intent, the tap does nothing.
            imageView2.setOnClickListener({
                val playStoreUrl = (frame.params as MESuperCoachBannerFrameParam).playStoreUrl
                if (playStoreUrl != null) {
                    val appPackageName = Uri.parse(playStoreUrl)
                    val intent = Intent(Intent.ACTION_VIEW, appPackageName)
                    if (intent.resolveActivity(frame.context.packageManager) != null) {
                        frame.context.startActivity(intent)
                    }
                }
            })

            // A failed cast gives null params, which leaves image null and skips loading.
            val bannerParams = (frame.params as? MESuperCoachBannerFrameParam)

            // for smartphones always use this image
            // but for tablets
            // - when the device is in portrait, use the tablet portrait image
            // - when the device is in landscape, use the tablet landscape image
            var image = bannerParams?.phoneImage
            // Example: a tablet in landscape with no tabletLandscapeImage keeps phoneImage; a
            // phone always keeps phoneImage.
            if(DeviceUtils.checkIsTablet(itemView.context)) {
                if(GeneralUtils.isDeviceInPortrait(itemView.context) && bannerParams?.tabletPortraitImage != null) {
                    image = bannerParams.tabletPortraitImage
                } else if (GeneralUtils.isDeviceInLandscape(itemView.context) && bannerParams?.tabletLandscapeImage != null) {
                    image = bannerParams.tabletLandscapeImage
                }
            }

            // Copied into locals so the null checks below hold for the smart casts.
            val bannerImageView = imageView
            val bannerImage = image
            if (bannerImageView != null && bannerImage != null) {
                bannerImageView.applyImageParams(bannerImage)
                // The load request is passed to addImageRequest; the callbacks only log the image
                // URL.
                addImageRequest(frame.imageLoader.loadInto(
                        bannerImage,
                        bannerImageView as ImageView, object : ImageLoader.CallBack {
                    override fun onSuccess() {
                        Timber.v("Successfully loaded image: %s", bannerImage.url)

                    }

                    override fun onFailure() {
                        Timber.e("Failed to load image: %s", bannerImage.url)
                    }
                }
                )
                )

            }

        }
    }
}
