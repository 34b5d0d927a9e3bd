package com.news.screens.ui.tools;

import android.util.Pair;
import android.util.TypedValue;
import android.widget.TextView;

import com.news.screens.models.styles.ColorStyle;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.preferences.Preference;
import com.news.screens.ui.misc.AsyncTextView;
import com.news.screens.util.styles.TextStyleHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Keeps registered text views sized and styled to the text scale preference. It starts destroyed,
 * so every subscribe call is ignored until initView.
 */
public class TextScale {

    /**
     * This map has strong keys, unlike the weak maps below, so views stay referenced until
     * onDestroyView. It stores the first-seen pixel size so scaling never compounds.
     */
    private final Map<TextView, Float> originalSizes = new HashMap<>();
    /**
     * Weak keys let views the UI has dropped be collected without an explicit unsubscribe.
     */
    private final Map<TextView, Text> textMap = new WeakHashMap<>();
    private final Map<TextView, TextStyle> textStyleMap = new WeakHashMap<>();
    private final Map<AsyncTextView, Pair<Text, Executor>> asyncTextViewMap = new WeakHashMap<>();

    @Inject
    TextStyleHelper textStyleHelper;

    @Inject
    Preference<Float> textScale;

    private final CompositeDisposable disposable = new CompositeDisposable();

    private Boolean destroyed = true;

    @Inject
    public TextScale() {
    }

    /**
     * Apply text scale to styled text
     * @param text - text view
     * @param textStyle - text style
     * @param scale - text scale size
     * @param colorStyles - map of styles
     */
    private void applyTextStyle(TextView text,
                                TextStyle textStyle,
                                float scale,
                                Map<String, ColorStyle> colorStyles) {
        if (textStyle != null) {
            textStyleHelper.applyToTextView(text, textStyle, scale, colorStyles);
        } else {
            // Sizes are scaled from the stored original. Base 40px at scale 1.5 gives 60px; a
            // later scale of 1.0 gives 40px again, not 60px.
            Float originalSize = originalSizes.get(text);
            if (originalSize == null) {
                originalSize = text.getTextSize();
                originalSizes.put(text, originalSize);
            }
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize * scale);
        }
    }

    /**
     * apply text scale to text array
     * @param scale - text scale size
     * @param colorStyles - map of styles
     */
    private void applyTextStyles(float scale, Map<String, ColorStyle> colorStyles) {
        for (TextView item: textStyleMap.keySet()) {
            // A stored style may be null. That case falls back to plain size scaling from the
            // original size.
            if (textStyleMap.containsKey(item)) {
                applyTextStyle(item, textStyleMap.get(item), scale, colorStyles);
            }
        }
    }

    /**
     * apply text scale and style to text view
     * @param scale - text scale
     * @param colorStyles - map of styles
     */
    private void applyTexts(float scale, Map<String, ColorStyle> colorStyles) {
        for (TextView item: textMap.keySet()) {
            Text text = textMap.get(item);
            if (text != null) {
                item.setText(text.text);
                textStyleHelper.applyToTextView(item, text, scale, colorStyles);
                if (item instanceof com.news.screens.ui.misc.TextView) {
                    ((com.news.screens.ui.misc.TextView)item).forceEllipsize(text, textStyleHelper, scale, colorStyles);
                }
            }
        }
        for (Map.Entry<AsyncTextView, Pair<Text, Executor>> entry: asyncTextViewMap.entrySet()) {
            Text text = entry.getValue().first;
            // Entries whose text is null are skipped.
            if (text != null) {
                entry.getKey().setTextAsync(text, textStyleHelper, scale, entry.getValue().second, colorStyles);
            }
        }
    }

    /**
     * get current text scale
     * @return text scale
     */
    public float getCurrentTextScale() {
        // Uses the stored value, then the default, then 1.0 when neither exists.
        Float scale = textScale.isSet() ? textScale.get() : textScale.defaultValue();
        return scale != null ? scale : 1.0f;
    }

    public Map<TextView, Float> getOriginalSizes() {
        return originalSizes;
    }

    public Preference<Float> getTextScalePreference() {
        return textScale;
    }

    /**
     * initialize text scale
     * @param colorStyles - map of styles
     */
    public void initView(Map<String, ColorStyle> colorStyles) {
        destroyed = false;
        // Texts are applied before styles on every emission, for as long as the view is
        // initialised.
        subscribe(value -> {
            applyTexts(value, colorStyles);
            applyTextStyles(value, colorStyles);
        });
    }

    public void onDestroyView() {
        textMap.clear();
        textStyleMap.clear();
        asyncTextViewMap.clear();
        // clear() disposes the current subscriptions but leaves the container usable, so initView
        // can be called again.
        disposable.clear();
        originalSizes.clear();
        destroyed = true;
    }

    /**
     * subscribe text view with text to text scale map
     * @param textView - text view
     * @param text - text
     * @param colorStyles - map of styles
     */
    public void subscribe(TextView textView, Text text, Map<String, ColorStyle> colorStyles) {
        if (destroyed) {
            return;
        }
        // A view belongs to only one of the maps. Registering it under one kind removes it from
        // the others, so a scale change is not applied twice with conflicting styles.
        textStyleMap.remove(textView);
        asyncTextViewMap.remove(textView);
        textMap.put(textView, text);
        textStyleHelper.applyToTextView(textView, text, getCurrentTextScale(), colorStyles);
        if (textView instanceof com.news.screens.ui.misc.TextView) {
            ((com.news.screens.ui.misc.TextView)textView).forceEllipsize(text, textStyleHelper, getCurrentTextScale(), colorStyles);
        }
    }

    /**
     * subscribe text view with text style to text scale map
     * @param textView - text view
     * @param textStyle - style
     * @param colorStyles - map of styles
     */
    public void subscribe(TextView textView, TextStyle textStyle, Map<String, ColorStyle> colorStyles) {
        if (destroyed) {
            return;
        }
        textMap.remove(textView);
        textStyleMap.put(textView, textStyle);
        applyTextStyle(textView, textStyle, getCurrentTextScale(), colorStyles);
    }

    /**
     * subscribe text view to text scale map
     * @param textView - text view
     * @param colorStyles - map of styles
     */
    public void subscribe(TextView textView, Map<String, ColorStyle> colorStyles) {
        // A null style means only the original size is scaled.
        subscribe(textView, (TextStyle) null, colorStyles);
    }

    /**
     * subscribe async text view to text scale map
     * @param asyncTextView - async text view
     * @param text - text
     * @param executor - text executor
     * @param colorStyles - map of styles
     */
    public void subscribe(AsyncTextView asyncTextView,
                          Text text,
                          Executor executor,
                          Map<String, ColorStyle> colorStyles) {
        if (destroyed) {
            return;
        }
        textStyleMap.remove(asyncTextView);
        textMap.remove(asyncTextView);
        asyncTextViewMap.put(asyncTextView, new Pair<>(text, executor));
        asyncTextView.setTextAsync(text, textStyleHelper, getCurrentTextScale(), executor, colorStyles);
    }

    /**
     * When destroyed, this does nothing. Otherwise the consumer runs on every emission until
     * onDestroyView.
     */
    public void subscribe(Consumer<Float> consumer) {
        if (!destroyed) {
            disposable.add(
                    textScale.asObservable()
                            .subscribe(consumer));
        }
    }

}
