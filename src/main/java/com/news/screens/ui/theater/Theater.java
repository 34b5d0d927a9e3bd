/*
 * Contract for building an Intent that opens a set of screens. It takes their ids, the parent and
 * selected screen, a bar style, a base URL and a caller of type T.
 */
package com.news.screens.ui.theater;

import android.content.Context;
import android.content.Intent;

import com.news.screens.models.styles.BarStyle;

import java.util.List;

public interface Theater<T> {
    Intent getIntent(
            String baseUrl,
            Context context,
            BarStyle barStyle,
            List<String> screenIds,
            String parentScreenId,
            String selectedScreenId,
            T theaterCaller
    );
}
