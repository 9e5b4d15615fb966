package fr.telrobex.domain.interactor

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.error.UseCaseMissingParameterException

import io.reactivex.Single

/**
 * Parameterised base class for executing one-shot usecases
 * with a [SingleTransformer] which defines the behaviour of the [Single]
 */
abstract class SingleUseCase<Input, Output>(private val transformer: SingleTransformer<Output>) {

    /**
     * This method executes the usecase with the given input parameter
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Single] of the expected type [Output]
     */
    fun execute(input: Input? = null): Single<Output> {
        // Input defaults to null. The transformer is composed last, so it applies to the whole
        // Single produced by the subclass.
        return createSingle(input).compose(transformer)
    }

    /**
     * This method is the body of the usecase and must be implemented
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Single] of the expected type [Output]
     */
    protected abstract fun createSingle(input: Input?): Single<Output>

    /**
     * Checks if the input is null
     */
    protected fun checkInput(input: Input?) : Single<Input> = Single.create { emitter ->
        input?.let {
            emitter.onSuccess(it)
        } ?: run {
            // Evaluated per subscription. A null input errors with the concrete use case class, as
            // `this` inside the lambda is the enclosing instance.
            emitter.onError(UseCaseMissingParameterException(this::class.java))
        }
    }
}
