package fr.telrobex.domain.interactor

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.error.UseCaseMissingParameterException

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Parameterised base class for executing one-shot usecases
 * with a [CompletableTransformer] which defines the behaviour of the [Completable]
 */
abstract class CompletableUseCase<Input>(private val transformer: CompletableTransformer) {

    /**
     * This method executes the usecase with the given input parameter
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Completable] of the usecase
     */
    fun execute(input: Input? = null): Completable {
        // Input defaults to null. The transformer wraps the whole Completable from
        // createCompletable, so whatever it adds applies to every subclass body.
        return createCompletable(input)
            .compose(transformer)
    }

    /**
     * This method is the body of the usecase and must be implemented
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return a [Completable] of the usecase
     */
    protected abstract fun createCompletable(input: Input?): Completable

    /**
     * Checks if the input is null
     */
    protected fun checkInput(input: Input?) : Single<Input> = Single.create { emitter ->
        input?.let {
            emitter.onSuccess(it)
        } ?: run {
            // Runs on each subscription. A null input errors instead of succeeding; this::class is
            // the concrete use case, not the lambda.
            emitter.onError(UseCaseMissingParameterException(this::class.java))
        }
    }
}
