package commonui.composables

import p2.e_2
import p2.f_2
import p2.i_2

private class TopRefEndParentBlock(
    val ref: f_2,
    val target: i_2.c_2
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // ref.a() is called again on every invoke; the value is not cached.
        it.i().a(ref.a())
        it.h().a(target)
        it.e().a(it.g().b())
    }
}
