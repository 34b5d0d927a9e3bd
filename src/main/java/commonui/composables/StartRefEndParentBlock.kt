package commonui.composables

import p2.e_2
import p2.i_2

private class StartRefEndParentBlock(
    val anchor: i_2.b_2,
    val target: i_2.c_2
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // e() always gets it.g().b(); only anchor and target vary per instance.
        it.i().a(anchor)
        it.h().a(target)
        it.e().a(it.g().b())
    }
}
