/*
 * ViewModel holding a boolean flag that starts as true; it keeps one MutableStateFlow under two
 * fields, the second typed as a read-only StateFlow.
 */
package app.article2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlagViewModel extends ViewModel {
    private final MutableStateFlow<Boolean> mutableEnabled;
    private final StateFlow<Boolean> enabled;
    
    public FlagViewModel() {
        super();
        MutableStateFlow<Boolean> tmp = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        mutableEnabled = tmp;
        enabled = tmp;
    }
}
