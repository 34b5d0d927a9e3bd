package app.article2;

import androidx.lifecycle.h1_2;

import ie0.a0_2;
import ie0.o0_2;
import ie0.q0_2;

public final class FlagViewModel extends h1_2 {
    private final a0_2 mutableEnabled;
    private final o0_2 enabled;
    
    public FlagViewModel() {
        super();
        // Both fields reference this one object, created from Boolean.TRUE.
        a0_2 tmp = q0_2.a(Boolean.TRUE);
        mutableEnabled = tmp;
        enabled = tmp;
    }
}
