/*
 * Chooses the IndicationSpecs timing for an interaction, with one method for when it starts and
 * one for when it ends. Both return null for interaction types they don't recognise.
 */
package compose.material3.support;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import animation.AnimationSpec;

final class InteractionMapper {
    public static final InteractionMapper INSTANCE = new InteractionMapper();

    private InteractionMapper() {
    }

    /**
     * All four recognised kinds (drag start, press, hover enter and focus) get pressSpec.
     */
    public final AnimationSpec toPressedState(Interaction interaction) {
        if (interaction instanceof DragInteraction.Start) {
            return IndicationSpecs.getPressSpec();
        }
        if (interaction instanceof PressInteraction.Press) {
            return IndicationSpecs.getPressSpec();
        }
        if (interaction instanceof HoverInteraction.Enter) {
            return IndicationSpecs.getPressSpec();
        }
        return interaction instanceof FocusInteraction.Focus ? IndicationSpecs.getPressSpec() : null;
    }

    /**
     * The release mapping differs by kind. Hover enter gets focusSpec, while drag start, press and
     * focus get hoverSpec, so a finished press animates with hoverSpec.
     */
    public final AnimationSpec toReleasedState(Interaction interaction) {
        if (interaction instanceof DragInteraction.Start) {
            return IndicationSpecs.getHoverSpec();
        }
        if (interaction instanceof PressInteraction.Press) {
            return IndicationSpecs.getHoverSpec();
        }
        if (interaction instanceof HoverInteraction.Enter) {
            return IndicationSpecs.getFocusSpec();
        }
        return interaction instanceof FocusInteraction.Focus ? IndicationSpecs.getHoverSpec() : null;
    }
}
