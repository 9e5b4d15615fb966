package fr.telrobex.domain.interactor

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.error.UseCaseMissingParameterException

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Parameterised base class for executing Observable usecases
 * with a [ObservableTransformer] which defines the behaviour of the [Observable]
 */
abstract class ObservableUseCase<Input, Output>(
        private val transformer: ObservableTransformer<Output>) {

    /**
     * This method executes the usecase with the given input parameter
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return an [Observable] of the expected type [Output]
     */
    fun execute(input: Input? = null): Observable<Output> =
        createObservable(input)
            .compose(transformer)

    /**
     * This method is the body of the usecase and must be implemented
     *
     * @param input the parameter of type [Input] for executing the usecase
     * @return an [Observable] of the expected type [Output]
     */
    protected abstract fun createObservable(input: Input?): Observable<Output>

    /**
     * Checks if the input is null
     */
    protected fun checkInput(input: Input?) : Single<Input> = Single.create { emitter ->
        input?.let {
            // Runs on subscription. execute passes null when no input is given, so subclasses can
            // chain this before building their Observable, which the transformer then wraps.
            emitter.onSuccess(it)
        } ?: run {
            // A null input becomes an error carrying the runtime subclass's class, never a
            // success.
            emitter.onError(UseCaseMissingParameterException(this::class.java))
        }
    }
}
