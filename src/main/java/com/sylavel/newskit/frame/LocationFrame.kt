/*
 * Shows the device's current street address in a feed frame, and asks for location permission when
 * the frame is tapped and none is held. Factory builds a LocationFrame from LocationFrameParams
 * under the "location" key, ViewHolderFactory inflates its layout, and ViewHolder binds it. On
 * bind and on each appear, the holder either shows a permission prompt or subscribes to address
 * updates from the injected ReelLocationManager. On disappear it calls clear(). Each outcome sets
 * the label text and the visibility of the permission label and the two icons.
 */
package com.sylavel.newskit.frame

import android.Manifest
import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.checkSelfAnyLocationPermissionGranted
import com.sylavel.newskit.R
import com.sylavel.newskit.data.ReelLocationManager
import com.sylavel.newskit.data.api.model.LocationFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class LocationFrame(
    context: Context,
    params: LocationFrameParams
) : Frame<LocationFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_LOCATION

    /**
     * Replaces params.location with a new empty Text styled by the frame's text styles. The holder
     * later overwrites only its text, so the styling carries over to the title and address it
     * binds.
     */
    override fun setFrameTextStyle() {
        params.location = Text().apply {
            text = ""

            applyTextStylesToText(this, textStyles)
        }
    }

    open class ViewHolder(
        itemView: View
    ) : FrameViewHolderRegistry.FrameViewHolder<LocationFrame>(itemView) {

        /**
         * Filled by the injection in init. reelLocationManager reads its lateinit property on each
         * access, so it throws if injection never ran.
         */
        private val locationFrameInjected = LocationFrameInjected()

        protected val locationInfo: TextView = itemView.findViewById(R.id.locationInfo)
        protected val locationPermission: TextView = itemView.findViewById(R.id.locationPermission)
        protected val locationUpdateIcon: ImageView = itemView.findViewById(R.id.locationUpdateIcon)
        protected val locationIcon: ImageView = itemView.findViewById(R.id.locationIcon)

        protected val reelLocationManager: ReelLocationManager
            get() = locationFrameInjected.reelLocationManager

        /**
         * Both denial paths call getLocation(true). That call re-checks permission and returns at
         * once when neither location permission is held, so a denial leaves the view unchanged.
         */
        protected open val quickPermissionsOptions: QuickPermissionsOptions = QuickPermissionsOptions(
            permanentDeniedMethod = {
                getLocation(true)
            },
            permissionsDeniedMethod = {
                getLocation(true)
            }
        )

        init {
            val assemblade = locationFrameInjected

            // If the application context does not implement HasNewsKitComponent, injection is
            // skipped and any later read of reelLocationManager throws.
            val newsKitComponent = ((itemView.context.applicationContext) as? HasNewsKitComponent)?.newsKitComponent
            newsKitComponent?.inject(assemblade)

            // With any location permission already held, a tap fetches the address once. Otherwise
            // it requests fine and coarse location and fetches only in the granted callback.
            itemView.setOnClickListener {
                if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                    getLocation(false)
                } else {
                    itemView.context.runWithPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        options = quickPermissionsOptions,
                        callback = { getLocation(false) }
                    )
                }
            }
        }

        /**
         * Performs a single lookup in a coroutine. Passing true makes it re-check permission
         * first, as the denial callbacks need. An empty address list or any exception shows the
         * trouble-finding message, and otherwise the first address is shown.
         */
        open fun getLocation(checkPermissions: Boolean) {
            if (checkPermissions && !itemView.context.checkSelfAnyLocationPermissionGranted()) {
                return
            }

            launch {
                try {
                    reelLocationManager.obtainCurrentAddresses().let { currentLocationList ->
                        if (currentLocationList.isEmpty()) {
                            setLocationDisabled(R.string.location_trouble_finding)
                        } else {
                            setLocationInfo(currentLocationList[0])
                        }
                    }
                } catch (e: Exception) {
                    setLocationDisabled(R.string.location_trouble_finding)
                }
            }
        }

        /**
         * Chooses the starting state: with a permission held it starts live updates, and without
         * one it shows the permission prompt.
         */
        override fun bind(frame: LocationFrame) {
            super.bind(frame)

            if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                subscribeToAddressUpdates()
            } else {
                setLocationPermissionRequired()
            }

        }

        /**
         * When location services are off, it shows the settings message and does not subscribe.
         * Otherwise it collects the address flow. A flow error is caught and shows the
         * trouble-finding message. A null or empty emission shows the same message, while any
         * other emission shows its first address.
         */
        protected open fun subscribeToAddressUpdates() {
            if (reelLocationManager.isLocationEnabled) {
                launch {
                    reelLocationManager
                        .obtainAddressesUpdates()
                        .catch { setLocationDisabled(R.string.location_trouble_finding) }
                        .collect { currentAddresses ->
                            if (currentAddresses.isNullOrEmpty()) {
                                setLocationDisabled(R.string.location_trouble_finding)
                            } else {
                                setLocationInfo(currentAddresses[0])
                            }
                        }
                }
            } else {
                setLocationDisabled(R.string.location_settings_turned_off)
            }
        }

        /**
         * This resubscribes each time the frame appears with a location permission held, so
         * updates resume after clear() on disappear.
         */
        override fun onAppear() {
            super.onAppear()

            if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                subscribeToAddressUpdates()
            }
        }

        override fun onDisappear() {
            super.onDisappear()

            // Runs after super.onDisappear(). onAppear subscribes again when the frame returns.
            clear()
        }

        /**
         * Shows the location title using the frame's styled Text and reveals the permission label
         * and location icon. If the frame or params.location is null, the label text is left as it
         * was, but the visibility changes still apply.
         */
        private fun setLocationPermissionRequired() {
            frame?.let {
                it.params.location?.let { text ->
                    text.text = locationInfo.context.getString(R.string.location_title)

                    bindTextView(locationInfo, text)
                }
            }

            locationPermission.visibility = View.VISIBLE
            locationIcon.visibility = View.VISIBLE
            locationUpdateIcon.visibility = View.GONE
        }

        protected open fun setLocationInfo(address: Address) {
            frame?.let {
                it.params.location?.let { text ->
                    text.text = address.getAddressLine(0)

                    bindTextView(locationInfo, text)
                }
            }

            locationUpdateIcon.visibility = View.VISIBLE
            locationPermission.visibility = View.GONE
            locationIcon.visibility = View.GONE
        }

        protected open fun setLocationDisabled(@StringRes messageResId: Int) {
            // Sets the message directly on the TextView, without the frame's Text styling.
            locationInfo.setText(messageResId)

            locationUpdateIcon.visibility = View.GONE
            locationPermission.visibility = View.GONE
            locationIcon.visibility = View.GONE
        }

        override fun needsLifeCycle(): Boolean = true
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            // Passing false to attachToRoot returns the inflated view unattached, but with layout
            // params from parent.
            val view = inflater.inflate(R.layout.location_frame, parent, false)

            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            // This single view type equals LocationFrame.viewType, which links the frames to the
            // holders this factory makes.
            return arrayOf(VIEW_TYPE_LOCATION)
        }
    }

    open class Factory : FrameFactory<LocationFrameParams> {
        override fun make(context: Context, params: LocationFrameParams) =
            LocationFrame(context, params)

        /**
         * Frames declared with this key are built by make() from LocationFrameParams.
         */
        override fun typeKey(): String = "location"

        override fun paramClass() = LocationFrameParams::class.java
    }

    class LocationFrameInjected {
        @Inject
        lateinit var reelLocationManager: ReelLocationManager
    }

    companion object {
        /**
         * The same constant backs both LocationFrame.viewType and ViewHolderFactory.getViewTypes,
         * so the two always agree.
         */
        private const val VIEW_TYPE_LOCATION = "LocationFrame.VIEW_TYPE_LOCATION"
    }
}
