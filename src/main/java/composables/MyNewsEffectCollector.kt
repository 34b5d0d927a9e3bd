/*
 * Acts as a flow collector for MyNews effects, launching the edit activity with the selected
 * topics on a NavigateToEdit effect and dropping every other effect.
 */
package composables

import android.content.Context
import com.sylavel.handset.MyNewsEditActivity
import com.sylavel.handset.ui.states.MyNewsEffect
import kotlinx.coroutines.flow.FlowCollector

class MyNewsEffectCollector(
  private val context: Context,
) : FlowCollector<MyNewsEffect> {
  /**
   * Each emitted value is handled inside the collecting coroutine, so effects are processed one at
   * a time, in order.
   */
  override suspend fun emit(value: MyNewsEffect) {
    handleEffect(value)
  }

  suspend fun handleEffect(effect: MyNewsEffect) {
    when (effect) {
      is MyNewsEffect.NavigateToEdit -> {
        MyNewsEditActivity.start(context, effect.selectedTopics)
      }

      else -> {
        // Ignore other effects
      }
    }
  }
}
