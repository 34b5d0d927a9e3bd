package com.news.screens.repository.typeadapter

/**
 * A parsed model with a generated "_Verifier" class, which VerifyTypeAdapterFactory runs on each
 * deserialized instance.
 */
interface Verifiable
