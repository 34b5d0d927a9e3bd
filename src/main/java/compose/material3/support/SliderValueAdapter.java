/*
 * Abstracts a slider's value domain: converting values to fractions and back, snapping,
 * validating, and reporting range and size.
 */
package compose.material3.support;

public interface SliderValueAdapter {
    float fractionOf(Object value);

    float getMaximum();

    float getMinimum();

    int getSize();

    boolean isValueValid(Object value);

    Object snapValue(float value);

    Object valueAt(float fraction, boolean reverse);
}
