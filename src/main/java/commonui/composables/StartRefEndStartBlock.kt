package commonui.composables

import p2.e_2
import p2.i_2

private class StartRefEndStartBlock(
    val anchor: i_2.b_2,
    val target: i_2.c_2
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // Like StartRefEndRefBlock2, except anchor goes to i() instead of d().
        it.i().a(anchor)
        it.h().a(it.g().d())
        it.e().a(target)
    }
}
