/*
 * Maps string labels to subclasses of T so callers can look up a class by label. register stores a
 * mapping or replaces an existing one, logging when a label is overwritten. get throws
 * RegistryValueNotFoundException for unknown labels instead of returning null. Iteration walks the
 * backing HashMap in no fixed order. Each iterator hands out one reused Entry object, so an
 * entry's contents change on the next call to next and must be copied if kept.
 */
package com.news.screens.util;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public final class TypeRegistry<T> implements Iterable<TypeRegistry.Entry<T>> {

  private final Map<String, Class<? extends T>> map = new HashMap<>();

  public Class<? extends T> get(@NonNull String key) {
    Class<? extends T> value = map.get(key);
    if (value == null) {
      // An unregistered key ends here, so callers never get null back from get.
      throw new RegistryValueNotFoundException();
    }
    return value;
  }

  @NonNull
  @Override
  public java.util.Iterator<Entry<T>> iterator() {
    return new Iterator();
  }

  public void register(@NonNull Entry<T> typeRegistryEntry) {
    register(typeRegistryEntry.getLabel(), typeRegistryEntry.getType());
  }

  public void register(@NonNull String key, @NonNull Class<? extends T> value) {
    // put returns the previous class, so a duplicate key silently replaces the old mapping and
    // only logs at debug level.
    Class<? extends T> oldValue = map.put(key, value);
    if (oldValue != null) {
      Timber.d("Overriding registry value: %s", oldValue.getName());
    }
  }

  private class MutableEntry implements Entry<T> {

    private String label;
    private Class<? extends T> type;

    private MutableEntry() {
    }

    private Entry<T> fill(@NonNull java.util.Map.Entry<String, Class<? extends T>> entry) {
      label = entry.getKey();
      type = entry.getValue();
      return this;
    }

    @NonNull
    @Override
    public String getLabel() {
      // requireNonNull fails if the entry is read before fill has run.
      return Objects.requireNonNull(label);
    }

    @NonNull
    @Override
    public Class<? extends T> getType() {
      return Objects.requireNonNull(type);
    }
  }

  /**
   * Does not override remove, so the default Iterator.remove throws UnsupportedOperationException.
   */
  private class Iterator implements java.util.Iterator<Entry<T>> {

    /**
     * Reads the map's entry set directly, so registering during iteration makes the HashMap
     * iterator fail fast on its next step.
     */
    private final java.util.Iterator<java.util.Map.Entry<String, Class<? extends T>>> wrapped = map
        .entrySet().iterator();
    /**
     * One instance per iterator: every call to next overwrites its label and type. An Entry kept
     * from an earlier call therefore shows the latest values.
     */
    private MutableEntry reusableEntry = new MutableEntry();

    @Override
    public boolean hasNext() {
      return wrapped.hasNext();
    }

    @NonNull
    @Override
    public Entry<T> next() {
      return reusableEntry.fill(wrapped.next());
    }
  }

  public static class RegistryValueNotFoundException extends RuntimeException {

  }

  public interface Entry<T> {

    @NonNull
    String getLabel();
    @NonNull
    Class<? extends T> getType();
  }
}
