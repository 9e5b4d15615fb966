/*
 * Retrofit adapter that declares resultType as the body type and wraps each call in
 * NetworkResultCall, so responses arrive as Result.
 */
package fr.telrobex.data.network.adapter

import fr.telrobex.domain.commons.Result

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class NetworkResultCallAdapter(private val resultType: Type) : CallAdapter<Type, Call<Result<Type>>> {

    override fun responseType() = resultType

    override fun adapt(call: Call<Type>): Call<Result<Type>> = NetworkResultCall(call)
}
