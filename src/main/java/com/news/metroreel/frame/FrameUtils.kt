@file:JvmName("FrameUtils")

package com.news.metroreel.frame

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.news.metroreel.frame.model.Border
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.util.DateFormat
import com.news.screens.frames.Frame
import com.news.screens.models.styles.Padding
import com.news.screens.util.extensions.ContextExtension.dpToPx
import com.sylavel.newskit.util.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Finds the collection view by the hash of the container id, so that view's id must be set to the
 * same hash; a null id hashes to 0. The cast throws if context is not an Activity.
 */
fun Frame<*>.getScreenView(): MEBaseCollectionActivity.MECollectionView? =
        (context as Activity).findViewById(containerInfo?.id.hashCode())

fun Frame<*>.getSimpleDateFormat(): SimpleDateFormat {
    return DateFormat.getSimpleDateFormat(appConfig.dateFormat)
}


/**
 * Try and parse the supplied date with the supplied date format. Return null if `dateString` cannot be parsed
 * by `dateFormat`
 *
 * @param dateString Date string to try and parse
 * @param dateFormat SimpleDateFormat to use
 * @return The parsed date as a java.util.date or null if it cannot be parsed
 */
fun attemptParseDate(dateString: String, dateFormat: SimpleDateFormat): Date? {
    Timber.d("attemptParseDate() :: " + " Invoked...")
    Timber.d("attemptParseDate() ::  --> Attempting to parse [ $dateString ] with format [ ${dateFormat.toPattern()} ]...")
    return try {
        // SimpleDateFormat.parse ignores trailing text, so a string that starts with a matching
        // date still parses; ParseException only means nothing matched from the start.
        dateFormat.parse(dateString)
    } catch (e: ParseException) {
        Timber.w("Could not parse date $dateString from dateFormat")
        null
    }
}

/**
 * Try and parse the supplied `dateString` with the supplied `dateFormatPattern`. If that fails, the string is
 * converted with [Utils.getRelativeDateString] and parsed again with the same format.
 *
 * @param dateString        The date string to convert
 * @param dateFormatPattern The date format to use
 * @param locale            The locale to use in the calendar. This defines first day of the week and weekends etc.
 * @return The parsed date as a calendar or null if it cannot be parsed
 */
fun Frame<*>.parseDateStringToCalendar(dateString: String,
                                       dateFormatPattern: String = appConfig.dateFormat,
                                       locale: Locale = Locale.getDefault()): Calendar? {

    val dateFormat = getSimpleDateFormat()

    // Change the date format to match the requested pattern
    if (dateFormat.toPattern() != dateFormatPattern) {
        // applyPattern changes the returned format object itself, so both parse attempts below use
        // the requested pattern.
        dateFormat.applyPattern(dateFormatPattern)
    }

    // Try using the date format as it is
    var parseDate: Date? = attemptParseDate(dateString, dateFormat)

    // Otherwise, try and use the Utility method with the original date format
    parseDate = parseDate ?: run {
        Timber.w("parseDateStringToCalendar() ::  + Could not parse date using date format ${dateFormat.toPattern()}")

        // The fallback keeps the same pattern, so it only helps when the rewritten string matches
        // dateFormatPattern.
        val newDateString = Utils.getRelativeDateString(dateString, null)
        Timber.d("parseDateStringToCalendar() ::  Attempting to use fallback date format pattern --> $newDateString")

        attemptParseDate(newDateString, dateFormat)
    }

    if (parseDate != null) {
        // If we manage to successfully parse the date, then create a calendar instance
        val calendar = Calendar.getInstance(locale)
        calendar.time = parseDate
        Timber.d("parseDateStringToCalendar() ::  --> Created Calendar with date [ $calendar ] from date string [ $dateString ] derived from format [ $dateFormatPattern ]")
        return calendar
    }
    return null
}

fun Frame<*>.setBorders(border: Border,
                        leftView: View,
                        topView: View,
                        rightView: View,
                        bottomView: View,
                        container: ViewGroup,
                        context: Context,
                        padding: Padding? = null) {

    // Each view must already have layout params, since they are changed in place; assigning them
    // back requests a new layout. Sides are in dp: top and bottom set a height, left and right set
    // a width.
    val paramsTop = topView.layoutParams
    paramsTop.height = dpToPx(context, border.side.top)
    topView.layoutParams = paramsTop
    // Color.parseColor throws IllegalArgumentException if the colour string is not recognised.
    topView.setBackgroundColor(Color.parseColor(border.style.color))

    val paramsRight = rightView.layoutParams
    paramsRight.width = dpToPx(context, border.side.right)
    rightView.layoutParams = paramsRight
    rightView.setBackgroundColor(Color.parseColor(border.style.color))

    val paramsBottom = bottomView.layoutParams
    paramsBottom.height = dpToPx(context, border.side.bottom)
    bottomView.layoutParams = paramsBottom
    bottomView.setBackgroundColor(Color.parseColor(border.style.color))

    val paramsLeft = leftView.layoutParams
    paramsLeft.width = dpToPx(context, border.side.left)
    leftView.layoutParams = paramsLeft
    leftView.setBackgroundColor(Color.parseColor(border.style.color))

    // For each side, explicit padding takes precedence over the frame's margin, which is moved
    // into the container padding.
    container.setPadding(dpToPx(context, padding?.left ?: leftMargin),
            dpToPx(context, padding?.top ?: topMargin),
            dpToPx(context, padding?.right ?: rightMargin),
            dpToPx(context, padding?.bottom ?: bottomMargin)
    )

    // Margins are cleared after being moved into padding, so calling this again without padding
    // gives zero padding rather than applying them twice.
    leftMargin = 0
    topMargin = 0
    rightMargin = 0
    bottomMargin = 0
}

/**
 * Sets whether the ancestors of the given view may intercept touch events.
 *
 * @param view - initial view
 * @param disallowParentTouchEvent - stop the ancestors from intercepting touch events if true
 */
tailrec fun setDisallowParentTouchEventIntercept(view: View, disallowParentTouchEvent: Boolean) {
    // The loop stops at the first ancestor that is not a ViewGroup. Being tailrec, it runs as a
    // loop, so deep hierarchies do not grow the stack.
    val vp = view.parent
    if (vp !is ViewGroup) return
    vp.requestDisallowInterceptTouchEvent(disallowParentTouchEvent)
    setDisallowParentTouchEventIntercept(vp, disallowParentTouchEvent)
}

/**
 * Stops the ancestors of this view from intercepting touch events while a gesture is in progress, and lets them
 * intercept again once the gesture ends or is cancelled.
 *
 * @param view - view to apply swipe intercept logic to
 */
@SuppressLint("ClickableViewAccessibility", "Recycle")
fun takeSwipeGestureFromParent(view: View) {
    view.setOnTouchListener { v, event ->
        Timber.d("takeSwipeGestureFromParent() called with: v = ${v.id}, event = $event")
        // actionMasked drops the pointer index, so only the first finger down and the final up or
        // cancel change the state.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setDisallowParentTouchEventIntercept(view, true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                setDisallowParentTouchEventIntercept(view, false)
            }
        }
        // Returning the view's own result keeps normal click and press handling.
        v.onTouchEvent(event)
    }
}
