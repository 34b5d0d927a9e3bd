/*
 * Serves placeholder ticker data. For each requested key it builds a TickerInfo with the same
 * placeholder text from resources and a white colour, and emits them as one list.
 */
package com.sylavel.newskit.data.framedata;

import android.content.Context;

import com.sylavel.newskit.R;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;

import io.reactivex.Observable;

import java.util.List;

public class DummyDataService implements DataService<TickerInfo> {


    Context context;

    public DummyDataService(Context context) {
        this.context = context;
    }

    private TickerInfo generateDummyDataInfo(String key) {
        return new TickerInfo(context.getString(R.string.market_placeholder_value),key,context.getResources().getColor(android.R.color.white)) {};
    }

    @Override
    public Observable<List<TickerInfo>> getDataValues(List<String> keys) {
        // toList gathers every mapped item, so the Observable emits exactly one list in key order,
        // or an empty list when no keys are given.
        return Observable.fromIterable(keys)
                         .map(this::generateDummyDataInfo)
                         .toList()
                         .toObservable();
    }

}
