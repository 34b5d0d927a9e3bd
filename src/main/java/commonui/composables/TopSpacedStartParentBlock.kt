package commonui.composables

import androidx.compose.ui.unit.dp
import p2.e_2
import p2.i_2

private class TopSpacedStartParentBlock(
    val target: i_2.c_2
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // The 16.dp gap is fixed; here target goes to h() and e() gets it.g().b().
        it.i().a(it.g().e(), 16.dp)
        it.h().a(target)
        it.e().a(it.g().b())
    }
}
