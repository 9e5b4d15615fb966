/*
 * Drives a weather screen with three panels: a city search list, a list of weather for cities
 * searched before, and a detail view for one city's current, hourly and daily weather. Typed
 * queries go into searchQuery, are debounced and sent to the view model as search actions. Each
 * view-model stream is observed as a loading, success or failure state. Success fills an adapter
 * or binds views, loading starts the refresh spinner, and failure stops it and either switches
 * panel or offers a retry. Only one of the three panels is visible at a time, and the show*
 * helpers set that visibility.
 */
package fr.telrobex.outremer.home.weather

import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import fr.telrobex.data.utils.DateUtils
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.CurrentWeather
import fr.telrobex.domain.weather.model.DailyWeather
import fr.telrobex.domain.weather.model.HourlyWeather
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.outremer.R
import fr.telrobex.outremer.base.BaseActivity
import fr.telrobex.outremer.databinding.ActivityWeatherBinding
import fr.telrobex.outremer.home.weather.forecast.days.DailyWeatherPagerAdapter
import fr.telrobex.outremer.home.weather.forecast.days.DaysWeatherModelUiMapper
import fr.telrobex.outremer.home.weather.forecast.hours.HoursWeatherAdapter
import fr.telrobex.outremer.home.weather.forecast.hours.HoursWeatherModelUiMapper
import fr.telrobex.outremer.home.weather.history.HistoryWeatherAdapter
import fr.telrobex.outremer.home.weather.history.HistoryWeatherUiMapper
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WeatherActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other setup runs, so every init and observe helper can rely
     * on it.
     */
    lateinit var binding: ActivityWeatherBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy block reads viewModelFactory, so the first access must come after injection has set
     * that field.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(WeatherViewModel::class.java)
    }

    /**
     * A city tap loads that city's weather, and a retry tap searches the query currently shown in
     * the search view.
     */
    private val suggestionCityAdapter: SearchCityAdapter by lazy {
        SearchCityAdapter(
            CityClickListener { city -> onCitySelected(city) },
            RetryClickListener { onRetryClicked() }
        )
    }

    /**
     * Tapping an entry of the history list binds its weather object directly, without another
     * request to the view model.
     */
    private val historyAdapter: HistoryWeatherAdapter by lazy {
        HistoryWeatherAdapter(
            WeatherClickListener { weather -> bindWeather(weather) }
        )
    }

    private val hoursWeatherAdapter: HoursWeatherAdapter by lazy {
        HoursWeatherAdapter()
    }

    private val dailyWeatherAdapter: DailyWeatherPagerAdapter by lazy {
        DailyWeatherPagerAdapter()
    }

    private val inputMethodManager: InputMethodManager by lazy {
        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Starts empty, and every text change writes to it; observeSearchQuery is its only reader
     * here.
     */
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Every observer is registered before the initial DisplaySearchHistory action is sent, so the
     * state changes that action causes reach a handler already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initSearchView()
        initBackgroundByCurrentHour()
        initRecycleView()
        observeSearchQuery()
        observeSearchHistory()
        observeResultSearchCities()
        observeResultWeather()
        observeWeatherHistory()
        observeEmptyStateHistory()
        observeEmptyStateSearch()
        viewModel.sendAction(WeatherAction.DisplaySearchHistory)
    }

    private fun observeEmptyStateSearch() {
        viewModel.showEmptyStateSearch.observe(this) {
            showEmptyStateSearch()
            suggestionCityAdapter.showEmptyState()
        }
    }

    private fun observeEmptyStateHistory() {
        viewModel.showEmptyStateHistory.observe(this) {
            showEmptyStateHistory()
        }
    }

    private fun observeSearchHistory() {
        viewModel.searchHistory.observe(this) { state ->
            when (state) {
                is OnFailure -> {
                    setRefreshingStatus(false)
                    showEmptyStateSearch()
                }
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess -> state.data?.let { getWeatherListHistory(it) }
            }
        }
    }

    /**
     * A non-empty history shows the history panel with placeholders and asks for weather of those
     * cities; the answer arrives through weatherHistory. An empty history falls back to the search
     * panel.
     */
    private fun getWeatherListHistory(it: List<City>) {
        if (it.isNotEmpty()) {
            showEmptyStateHistory()
            historyAdapter.showPlacerHolder()
            viewModel.sendAction(WeatherAction.DisplayWeatherOfHistory(it))
        } else {
            showEmptyStateSearch()
        }
    }

    private fun observeWeatherHistory() {
        viewModel.weatherHistory.observe(this) { state ->
            when (state) {
                is OnFailure -> {
                    setRefreshingStatus(false)
                    showEmptyStateSearch()
                }
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess -> state.data?.let { bindWeathersHistory(it) }
            }
        }
    }

    private fun observeResultSearchCities() {
        viewModel.cities.observe(this) { state ->
            when (state) {
                is OnFailure -> handleFailure {
                    viewModel.sendAction(
                        WeatherAction.SearchCity(searchQuery.value)
                    )
                }
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess -> state.data?.let { displayCities(it) }
            }
        }
    }

    /**
     * Stops the spinner, then shows a snackbar for SNACK_BAR_DURATION milliseconds whose action
     * runs the caller's retry.
     */
    private fun handleFailure(retryAction: () -> Unit) {
        setRefreshingStatus(false)
        Snackbar.make(
            binding.root,
            getString(R.string.error_text_message),
            SNACK_BAR_DURATION
        ).setAction(getString(R.string.retry_message)) {
            retryAction()
        }.show()
    }

    private fun observeResultWeather() {
        viewModel.weather.observe(this) { state ->
            when (state) {
                is OnFailure -> handleFailure { viewModel.sendAction(WeatherAction.DisplayCityWeather()) }
                is OnLoading -> handleWeatherLoading()
                is OnSuccess -> state.data?.let { bindWeather(it) }
            }
        }
    }

    /**
     * Placeholder rows fill the hourly list and the daily pager while a city's weather loads, so
     * the earlier city's values are not left on screen.
     */
    private fun handleWeatherLoading() {
        hoursWeatherAdapter.showPlacerHolder()
        dailyWeatherAdapter.showPlacerHolder()
        setRefreshingStatus(true)
    }

    /**
     * Used both for a fresh result from the view model and for a tapped history entry. Either way
     * it ends by stopping the spinner and switching to the detail panel.
     */
    private fun bindWeather(weather: Weather) {
        binding.weatherContainer.run {
            setCurrentWeather(weather.currentWeather)
            setHourlyWeather(weather.hourlyWeather)
            setDailyWeather(weather.dailyWeather)
        }
        setRefreshingStatus(false)
        showWeatherCity()
    }

    private fun setCurrentWeather(it: CurrentWeather) {
        // Only this part gets the colored span. For temperature 24 and feels-like 26, the view
        // shows "24" plus the degrees string in cornflower blue, then the uncolored feels-like
        // text ending in 26.
        val temp = SpannableString("${it.temperature}${getString(R.string.degrees)}")
        val ressenti =
            SpannableString(", ${getString(R.string.ressenti)} ${it.feelsLikeTemp}${getString(R.string.degrees)}")
        temp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@WeatherActivity,
                    R.color.cornflower_blue
                )
            ), 0,
            temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.weatherContainer.run {
            // The text is cleared before both appends so that repeated binds do not stack, and
            // appending keeps the span set on temp.
            this.weather.setText("").also {
                this.weather.append(temp)
                this.weather.append(ressenti)
            }
            // Reads the view model's current city, which onQueryTextChange resets to null, so the
            // name can come out blank after typing.
            this.cityName.text = viewModel.currentCity?.name
            this.maxTemperature.text =
                "${getString(R.string.max)} ${it.maxTemp}${getString(R.string.degrees)}"
            this.minTemperature.text =
                "${getString(R.string.min)} ${it.minTemp}${getString(R.string.degrees)}"
            this.weatherDescription.text = it.descriptionWeather
            this.windContainer.run {
                value.text = it.windSpeed.toString()
                description.text = it.windDirString
                unit.visibility = View.VISIBLE
                icon.setBackgroundResource(R.drawable.ic_wind_meteo)
            }
            this.percipitationContainer.run {
                value.text =
                    "${it.precipitationProbability}${getString(R.string.precipitation_prob)}"
                description.text = it.precipitationDescription
                // The precipitation value already contains its unit text, so the separate unit
                // view is hidden; the wind block shows it instead.
                unit.visibility = View.GONE
                icon.setBackgroundResource(R.drawable.ic_percipitation)
            }
            bindAirQuality(it.aqi)
            // Loaded with the application context, so the request is not bound to this activity's
            // lifecycle. The icon path ends with the symbol value.
            Glide.with(applicationContext)
                .load("https://forecast.example/images/forecast-icons/50/${it.symbol}")
                .into(this.icWeather)
        }
    }

    /**
     * Kept so the previous mediator can be detached before a new one links the same tabs and
     * pager.
     */
    private var dailyWeatherMediator: TabLayoutMediator? = null

    /**
     * An empty daily list hides the whole daily block. Otherwise the pager gets the mapped list,
     * and each tab is titled with the day from the date at the same position, first letter
     * uppercased.
     */
    private fun setDailyWeather(dailyWeather: List<DailyWeather>) {
        if (dailyWeather.isNotEmpty()) {
            binding.weatherContainer.dailyWeatherContainer.run {
                root.visibility = View.VISIBLE
                dailyWeatherAdapter.submitList(DaysWeatherModelUiMapper.from(dailyWeather))
                dailyWeatherMediator?.detach()
                dailyWeatherMediator = TabLayoutMediator(dailyWeatherTabs, dailyWeatherPager) { tab, position ->
                    tab.text = DateUtils.convertStringToDateDayString(dailyWeather[position].date)
                        .replaceFirstChar { it.uppercaseChar() }
                }.apply { attach() }
            }
        } else {
            binding.weatherContainer.dailyWeatherContainer.root.visibility = View.GONE
        }
    }

    /**
     * The title and the list are shown or hidden together, so an empty hourly list leaves no
     * orphan heading.
     */
    private fun setHourlyWeather(hourlySubList: List<HourlyWeather>) {
        if (hourlySubList.isNotEmpty()) {
            binding.weatherContainer.hoursWeatherRecycleView.visibility = View.VISIBLE
            binding.weatherContainer.hoursWeatherTitle.visibility = View.VISIBLE
            hoursWeatherAdapter.submitList(HoursWeatherModelUiMapper.from(hourlySubList))
        } else {
            binding.weatherContainer.hoursWeatherRecycleView.visibility = View.GONE
            binding.weatherContainer.hoursWeatherTitle.visibility = View.GONE
        }
    }

    /**
     * Cases are tested in order, and the first match wins. A value of 49 or below, negatives
     * included, is excellent, 75 is medium, 150 is degraded and 250 is very poor. Anything above
     * 300 falls to the extremely poor case.
     */
    private fun bindAirQuality(aqi: Int) {
        this.binding.weatherContainer.airQualityContainer.run {
            when {
                aqi < EXCELLENT_AIR_QUALITY_LIMIT -> {
                    airQuality.text = getString(R.string.excellente)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_excellent, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_moyen)
                }
                aqi in MEDIUM_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.moyen)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_moyen, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_moyen)
                }
                aqi in DEGRADED_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.degrade)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_degrade, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_degrade)
                }
                aqi in POOR_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_mauvaise, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_mauvaise)
                }
                aqi in VERY_POOR_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.tres_mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_tres_mauvaise, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_tres_mauvaise)
                }
                else -> {
                    airQuality.text = getString(R.string.extrement_mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_extrement_mauvaise, 0, 0, 0
                    )
                    description.text = getString(R.string.air_quality_extrement_mauvaise)
                }
            }
        }
    }

    /**
     * Each of the three show helpers makes exactly one panel visible: this one the history panel,
     * the next the search list, the last the weather detail.
     */
    private fun showEmptyStateHistory() {
        this.binding.citiesRecyclerView.visibility = View.GONE
        this.binding.weatherContainer.root.visibility = View.GONE
        this.binding.historyWeatherContainer.root.visibility = View.VISIBLE
    }

    private fun showEmptyStateSearch() {
        this.binding.citiesRecyclerView.visibility = View.VISIBLE
        this.binding.weatherContainer.root.visibility = View.GONE
        this.binding.historyWeatherContainer.root.visibility = View.GONE
    }

    private fun showWeatherCity() {
        this.binding.citiesRecyclerView.visibility = View.GONE
        this.binding.weatherContainer.root.visibility = View.VISIBLE
        this.binding.historyWeatherContainer.root.visibility = View.GONE
    }

    private fun bindWeathersHistory(weathers: List<Weather>) {
        val weatherList = HistoryWeatherUiMapper.from(weathers)
        historyAdapter.submitList(weatherList)
        setRefreshingStatus(false)
    }

    /**
     * The search panel is shown first in both branches. With no result, the adapter gets the query
     * text read from the search view so it can display it.
     */
    private fun displayCities(data: List<City>) {
        showEmptyStateSearch()
        if (data.isEmpty()) {
            val query = binding.toolbar.searchEditText.query.toString()
            suggestionCityAdapter.showNoResultState(query)
        } else {
            val cities = SearchCityUiMapper.from(data)
            suggestionCityAdapter.submitList(cities)
        }
        setRefreshingStatus(false)
    }

    private fun setRefreshingStatus(status: Boolean) {
        binding.pullToRefreshLayout.setRefreshing(status)
    }

    private fun initToolbar() {
        binding.toolbar.run {
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Reaches the AutoCompleteTextView inside the AppCompat SearchView to set threshold 1 and a
     * 40-character length filter, so longer input is rejected as it is typed.
     */
    private fun initSearchView() {
        binding.toolbar.searchEditText.run {
            findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)?.run {
                threshold = 1
                filters = arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH_QUERY)
                )
            }
            setOnQueryTextListener(initSearchViewQueryListener())
            setOnClickListener {
                this.onActionViewExpanded()
            }
            setOnQueryTextFocusChangeListener { _, _ ->
            }
        }
    }

    private fun initSearchViewQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            /**
             * Only queries of at least MIN_LENGTH_QUERY characters are pushed on submit. Returning
             * false leaves the SearchView's default submit handling in place.
             */
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    if (it.length >= MIN_LENGTH_QUERY) {
                        searchQuery.value = it
                    }
                }
                return false
            }

            /**
             * Each change clears the selected city and pushes the raw text, even when it is short
             * or empty.
             */
            override fun onQueryTextChange(query: String): Boolean {
                viewModel.currentCity = null
                searchQuery.value = query
                return false
            }
        }
    }

    /**
     * Typing "Par" then "Paris" within 300 ms sends a single action for "Paris". Re-entering the
     * query last sent sends nothing. Collection is tied to lifecycleScope, so it stops when the
     * activity is destroyed.
     */
    private fun observeSearchQuery() {
        lifecycleScope.launch {
            searchQuery
                .debounce(DEBOUNCE_DELAY)
                .distinctUntilChanged()
                .flatMapLatest { query ->
                    flowOf(query)
                }
                .flowOn(Dispatchers.Default)
                .collect { query ->
                    viewModel.sendAction(
                        WeatherAction.DisplaySearchResult(query)
                    )
                }
        }
    }

    private fun initRecycleView() {
        binding.citiesRecyclerView.run {
            initRecyclerViewSuggestionLayoutManager()
            adapter = suggestionCityAdapter
            // Starts the suggestion list in its empty state before any search result arrives.
            suggestionCityAdapter.showEmptyState()
        }
        binding.historyWeatherContainer.historyRecyclerView.run {
            initRecyclerViewHistoryLayoutManager()
            adapter = historyAdapter
        }
        binding.weatherContainer.hoursWeatherRecycleView.run {
            adapter = hoursWeatherAdapter
        }
        binding.weatherContainer.dailyWeatherContainer.dailyWeatherPager.run {
            adapter = dailyWeatherAdapter
        }
    }

    /**
     * The hour is read once at creation and is not updated while the screen stays open. Hours 6 to
     * 11 pick the morning background, 12 to 20 the day one, and 21 to 5 the night one, so 22 gives
     * night.
     */
    private fun initBackgroundByCurrentHour() {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        when (currentHour) {
            in MORNING_HOURS_RANGE -> {
                binding.parentContainer.setBackgroundResource(R.drawable.bg_search_meteo_morning)
            }
            in DAY_HOURS_RANGE -> {
                binding.parentContainer.setBackgroundResource(R.drawable.bg_search_meteo_day)
            }
            else -> {
                binding.parentContainer.setBackgroundResource(R.drawable.bg_search_meteo_night)
            }
        }
    }

    private fun initRecyclerViewSuggestionLayoutManager() {
        binding.citiesRecyclerView.run {
            layoutManager = LinearLayoutManager(this@WeatherActivity)
            adapter = suggestionCityAdapter
        }
    }

    private fun initRecyclerViewHistoryLayoutManager() {
        binding.historyWeatherContainer.historyRecyclerView.layoutManager =
            LinearLayoutManager(this@WeatherActivity)
    }

    /**
     * Reads the text currently in the search view, and sends nothing when it is empty.
     */
    private fun onRetryClicked() {
        val query = binding.toolbar.searchEditText.query.toString()
        if (query.isNotEmpty()) {
            viewModel.sendAction(WeatherAction.SearchCity(query))
        }
    }

    /**
     * Hides the soft keyboard only when some view holds focus, then asks for the chosen city's
     * weather.
     */
    private fun onCitySelected(city: City) {
        currentFocus?.run {
            inputMethodManager.hideSoftInputFromWindow(
                windowToken,
                0
            )
        }
        viewModel.sendAction(WeatherAction.DisplayCityWeather(city))
    }

    companion object {
        /**
         * Input limit in characters, applied by the filter in initSearchView.
         */
        private const val MAX_LENGTH_QUERY = 40
        /**
         * Passed to Snackbar.make as a custom duration in milliseconds.
         */
        private const val SNACK_BAR_DURATION = 5000
        /**
         * Milliseconds the query must stay unchanged before it is sent.
         */
        private const val DEBOUNCE_DELAY = 300L
        /**
         * An AQI below this is excellent. The ranges that follow are contiguous up to 300, and
         * higher values fall to the last case of bindAirQuality.
         */
        private const val EXCELLENT_AIR_QUALITY_LIMIT = 50
        private val MEDIUM_AIR_QUALITY_RANGE = 50..100
        private val DEGRADED_AIR_QUALITY_RANGE = 101..150
        private val POOR_AIR_QUALITY_RANGE = 151..200
        private val VERY_POOR_AIR_QUALITY_RANGE = 201..300
        /**
         * Applies only on submit; text changes bypass it.
         */
        private const val MIN_LENGTH_QUERY = 3
        /**
         * Hour-of-day ranges from 0 to 23. Hours outside both ranges select the night background.
         */
        private val MORNING_HOURS_RANGE = 6..11
        private val DAY_HOURS_RANGE = 12..20
    }
}
