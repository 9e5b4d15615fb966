/*
 * Turns user actions into observable weather screen states. sendAction routes each WeatherAction
 * to a private handler. Most handlers post a loading state to their LiveData, then launch a
 * coroutine in viewModelScope that runs one use case and posts success with its value, or failure.
 * currentCity is the state shared between calls: displayCityWeather remembers the last non-null
 * city so that a later call with null reloads it. Search text is stripped of marks and special
 * characters before lookup, and queries that are empty or too short raise empty-state signals
 * instead of searching.
 */
package fr.telrobex.presentation.home.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase
import fr.telrobex.domain.weather.usecase.GetSearchHistoryUseCase
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase
import fr.telrobex.presentation.view.bottom_nav_bar.removeNonSpacingMarks
import fr.telrobex.presentation.view.bottom_nav_bar.replaceSpeacialCharacter

import javax.inject.Inject

import kotlinx.coroutines.launch

class WeatherViewModel @Inject constructor(
    private val searchCityByKeywordUseCase: SearchCityByKeywordUseCase,
    private val getCityWeatherByLocationUseCase: GetCityWeatherByLocationUseCase,
    private val getSearchHistoryUseCase: GetSearchHistoryUseCase,
    private val getCitiesWeathersUseCase: GetCitiesWeathersUseCase,
    private val hasStoredHistoryUseCase: HasStoredHistoryUseCase
) : ViewModel() {

    /**
     * The last city whose weather was requested, set only by displayCityWeather when it receives a
     * non-null city and never cleared.
     */
    var currentCity: City? = null

    private val _cities = MutableLiveData<WeatherViewState<List<City>?>>()
    val cities: LiveData<WeatherViewState<List<City>?>> = _cities

    private val _weather = MutableLiveData<WeatherViewState<Weather?>>()
    val weather: LiveData<WeatherViewState<Weather?>> = _weather

    private val _searchHistory = MutableLiveData<WeatherViewState<List<City>?>>()
    val searchHistory: LiveData<WeatherViewState<List<City>?>> = _searchHistory

    /**
     * Weather entries are nullable per element, so a success may hold a list with null items.
     */
    private val _weatherHistory = MutableLiveData<WeatherViewState<List<Weather?>>>()
    val weatherHistory: LiveData<WeatherViewState<List<Weather?>>> = _weatherHistory

    /**
     * Signal-only streams: the posted value is always Unit, and observers react to the emission
     * itself rather than its content.
     */
    private val _showEmptyStateHistory = MutableLiveData<Any>()
    val showEmptyStateHistory: LiveData<Any> = _showEmptyStateHistory

    private val _showEmptyStateSearch = MutableLiveData<Any>()
    val showEmptyStateSearch: LiveData<Any> = _showEmptyStateSearch


    companion object {
        /**
         * Queries shorter than this skip the search, for example "pa" with length 2 shows the
         * search empty state.
         */
        private const val MIN_LENGTH_QUERY = 3
    }

    fun sendAction(weatherAction: WeatherAction) {
        when (weatherAction) {
            WeatherAction.DisplaySearchHistory -> displaySearchHistory()
            is WeatherAction.DisplayWeatherOfHistory -> displayWeatherOfHistory(weatherAction.cities)
            is WeatherAction.SearchCity -> searchCity(weatherAction.query)
            is WeatherAction.DisplayCityWeather -> displayCityWeather(weatherAction.city)
            is WeatherAction.DisplaySearchResult -> displaySearchResult(weatherAction.query)
        }
    }

    /**
     * Traced cases: "" with stored history posts the history empty state, "" without history posts
     * the search empty state, "pa" posts the search empty state, and "lyon" runs searchCity.
     */
    private fun displaySearchResult(query: String) {
        if (query.isEmpty() && hasStoredHistory()){
            _showEmptyStateHistory.postValue(Unit)
        } else if (query.length >= MIN_LENGTH_QUERY) {
            searchCity(query)
        } else {
            _showEmptyStateSearch.postValue(Unit)
        }
    }

    /**
     * The loading state is posted before normalisation and the coroutine launch, so observers see
     * it before any result.
     */
    private fun searchCity(query: String) {
        _cities.postValue(OnLoading())
        val withoutMarks = removeNonSpacingMarks(query)
        val normalisedQuery = replaceSpeacialCharacter(withoutMarks)
        viewModelScope.launch {
            _cities.postValue(
                when (val result = searchCityByKeywordUseCase.execute(normalisedQuery)) {
                    is Success -> OnSuccess(result.value)
                    is Failure -> OnFailure()
                }
            )
        }
    }

    private fun displayCityWeather(city: City?) {
        _weather.postValue(OnLoading())
        // With city null and no earlier city, only the loading state is posted and no request is
        // made.
        if (city != null) currentCity = city
        currentCity?.let { safeCity ->
            viewModelScope.launch {
                _weather.postValue(
                    when (val result =
                        getCityWeatherByLocationUseCase.execute(safeCity.name, safeCity.location)) {
                        is Success -> OnSuccess(result.value)
                        is Failure -> OnFailure()
                    }
                )
            }
        }
    }

    /**
     * execute is called outside any coroutine, so this check runs synchronously on the caller's
     * thread, unlike the other use cases.
     */
    private fun hasStoredHistory(): Boolean = hasStoredHistoryUseCase.execute()

    private fun displaySearchHistory() {
        _searchHistory.postValue(OnLoading())
        viewModelScope.launch {
            _searchHistory.postValue(
                when (val result = getSearchHistoryUseCase.execute()) {
                    is Success -> OnSuccess(result.value)
                    is Failure -> OnFailure()
                }
            )
        }
    }

    /**
     * All the given cities go to a single use case call, so one failure yields a single failure
     * state for the whole list.
     */
    private fun displayWeatherOfHistory(cities: List<City>) {
        _weatherHistory.postValue(OnLoading())
        viewModelScope.launch {
            _weatherHistory.postValue(
                when (val result = getCitiesWeathersUseCase.execute(cities)) {
                    is Success -> OnSuccess(result.value)
                    is Failure -> OnFailure()
                }
            )
        }
    }
}
