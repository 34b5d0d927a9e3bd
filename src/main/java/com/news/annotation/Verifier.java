package com.news.annotation;

/**
 * Marks a generated "_Verifier" class. Each one has a static {@code verify(Verifiable, Map)} method
 * that VerifyTypeAdapterFactory finds by name and calls on a freshly parsed object.
 */
public interface Verifier {
}
