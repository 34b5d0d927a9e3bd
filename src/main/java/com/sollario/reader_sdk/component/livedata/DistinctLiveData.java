package com.sollario.reader_sdk.component.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Follows the LiveData that load() gives and passes a value on only when it differs from the last
 * one passed on, as equals tells.
 */
public abstract class DistinctLiveData<T> {

    protected abstract LiveData load();

    protected boolean equals(T a, T b) {
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings("unchecked")
    public LiveData<T> asLiveData() {
        final MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(load(), new androidx.lifecycle.Observer<Object>() {
            private boolean mFirst = true;
            private T mLast;

            @Override
            public void onChanged(Object value) {
                T next = (T) value;
                if (mFirst || !DistinctLiveData.this.equals(mLast, next)) {
                    mFirst = false;
                    mLast = next;
                    result.setValue(next);
                }
            }
        });
        return result;
    }
}
