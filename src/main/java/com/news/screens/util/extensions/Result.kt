package com.news.screens.util.extensions

import com.github.kittinunf.result.coroutines.SuspendableResult

/**
 * Given a block of execution, returns a [SuspendableResult] of success or failed execution of the block
 * */
suspend fun <V : Any> resultOf(block: suspend () -> V): SuspendableResult<V, Exception> =
    SuspendableResult.of { block() }
