package commonui.composables

import androidx.compose.ui.unit.dp
import p2.e_2
import p2.i_2

private class TopSpacedStartEndBlock(
    val target: i_2.c_2
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // The 16.dp gap is fixed here and cannot be changed per call.
        it.i().a(it.g().e(), 16.dp)
        it.h().a(it.g().d())
        it.e().a(target)
    }
}
