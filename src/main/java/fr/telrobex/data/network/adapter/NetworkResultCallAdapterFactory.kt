/*
 * Retrofit call adapter factory that unwraps a method's return type to its innermost body type,
 * and its private constructor leaves create() as the only way to get one.
 */
package fr.telrobex.data.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // Index 0 of Call<Result<X>> gives Result<X>, and a non-parameterized type fails the cast.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Unwraps Result<X> to X
        val resultType = (responseType as ParameterizedType).actualTypeArguments[0]
        return NetworkResultCallAdapter(resultType)
    }

    companion object {
        fun create(): NetworkResultCallAdapterFactory = NetworkResultCallAdapterFactory()
    }
}
