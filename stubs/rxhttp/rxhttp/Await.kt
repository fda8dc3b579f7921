// Stand-in for RxHttp (rxhttp, not served): the coroutine form toParser(...).awaitResult { }.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

interface IAwait<T> {
    suspend fun await(): T
}

fun <T> RxHttp<*>.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        executeDecoded().use { parser.onParse(it) }
    }
}

/** Runs the request; onSuccess gets the value on the caller's dispatcher. */
suspend fun <T> IAwait<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> =
    runCatching { await() }.onSuccess(onSuccess)
