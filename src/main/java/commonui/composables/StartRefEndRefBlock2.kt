package commonui.composables

import p2.e_2
import p2.i_2

private class StartRefEndRefBlock2(
    val anchor: i_2.b_2,
    val target: i_2.c_2
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // Unlike StartRefEndRefBlock, h() gets it.g().d() and target moves to e().
        it.d().a(anchor)
        it.h().a(it.g().d())
        it.e().a(target)
    }
}
