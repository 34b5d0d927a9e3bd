/*
 * Takes the entry at index d() - 1 out of an r0_2 and returns it.
 */
package app.collection.scatter;

import androidx.collection.r0_2;

import java.util.NoSuchElementException;

public abstract class MutableListKt {
    
    public static final Object removeLast(r0_2 $this$removeLast) {
        if ($this$removeLast.f()) {
            throw new NoSuchElementException("List is empty.");
        }
        int lastIndex = $this$removeLast.d() - 1;
        // Read first, because r then removes it; with d() of 3, index 2 is read and then removed.
        Object res = $this$removeLast.c(lastIndex);
        $this$removeLast.r(lastIndex);
        return res;
    }
}
