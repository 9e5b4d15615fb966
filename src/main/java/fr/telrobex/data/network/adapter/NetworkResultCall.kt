/*
 * Wraps a Retrofit call so that asynchronous results reach the caller as a successful Response
 * holding a Result: Success with the body, or Failure. enqueue sends each outcome of the wrapped
 * call through handleResponse or the failure branch, and the remaining Call methods forward to the
 * wrapped call.
 */
package fr.telrobex.data.network.adapter

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class NetworkResultCall<T : Any>(private val proxy: Call<T>) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) = proxy.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result = handleResponse(response)
            callback.onResponse(this@NetworkResultCall, Response.success(result))
        }

        // Transport errors also arrive as a successful response, carrying Failure with the
        // throwable's message, which may be null.
        override fun onFailure(call: Call<T>, throwable: Throwable) {
            callback.onResponse(
                this@NetworkResultCall,
                Response.success(Failure(throwable.message))
            )
        }
    })

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun clone(): Call<Result<T>> = NetworkResultCall(proxy.clone())

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun cancel() = proxy.cancel()

    override fun request(): Request = proxy.request()

    override fun execute(): Response<Result<T>> =
        throw NotImplementedError()

    override fun timeout(): Timeout = proxy.timeout()

    /**
     * A 2xx code with a body gives Success, while a null body or a non-2xx code gives Failure with
     * no message.
     */
    private fun handleResponse(response: Response<T>): Result<T> {
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) Success(body)
                else Failure()
            } else Failure()
        } catch (httpException: HttpException) {
            Failure(httpException.message)
        } catch (throwable: Throwable) {
            Failure(throwable.message)
        }
    }
}
