package commonui.composables

import p2.e_2
import p2.i_2

private class TopStartEndBlock(
    val target: i_2.c_2
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // Same three links as TopSpacedStartEndBlock, but i() gets no 16.dp gap.
        it.i().a(it.g().e())
        it.h().a(it.g().d())
        it.e().a(target)
    }
}
