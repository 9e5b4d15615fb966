package fr.telrobex.domain.interactor

import fr.telrobex.domain.commons.MaybeTransformer
import fr.telrobex.domain.error.UseCaseMissingParameterException

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Parameterised base class for executing one-shot usecases
 * with a [MaybeTransformer] which defines the behaviour of the [Maybe]
 */
abstract class MaybeUseCase<Input, Output>(private val transformer: MaybeTransformer<Output>) {

    /**
     * This method executes the usecase with the given input parameter
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Maybe] of the expected type [Output]
     */
    fun execute(input: Input? = null): Maybe<Output> {
        // Input defaults to null. The transformer composes onto the Maybe built by the subclass,
        // so its behaviour covers the full body.
        return createMaybe(input)
            .compose(transformer)
    }

    /**
     * This method is the body of the usecase and must be implemented
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Maybe] of the expected type [Output]
     */
    protected abstract fun createMaybe(input: Input?): Maybe<Output>

    /**
     * Checks if the input is null
     */
    protected fun checkInput(input: Input?) : Single<Input> = Single.create { emitter ->
        input?.let {
            emitter.onSuccess(it)
        } ?: run {
            // Checked at subscription time. A null input yields UseCaseMissingParameterException
            // carrying the concrete subclass's class, since `this` is the use case.
            emitter.onError(UseCaseMissingParameterException(this::class.java))
        }
    }
}
