/*
 * Runs the city weather search screen: search text from the toolbar flows through the debounced
 * searchQuery into view-model actions, and the activity renders the LiveData streams the view
 * model returns. The screen switches between three panels, the city suggestion list, one city's
 * weather and the history of searched cities, and the show* helpers keep exactly one of them
 * visible. Each observer maps OnLoading, OnSuccess and OnFailure onto the pull-to-refresh spinner,
 * adapter placeholders or a retry Snackbar. The history request is sent last in onCreate, after
 * bindings, adapters and observers are in place.
 */
package fr.telrobex.presentation.home.weather

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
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
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.CurrentWeather
import fr.telrobex.domain.weather.model.DailyWeather
import fr.telrobex.domain.weather.model.HourlyWeather
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.presentation.R
import fr.telrobex.presentation.base.BaseActivity
import fr.telrobex.presentation.databinding.ActivityWeatherBinding
import fr.telrobex.presentation.home.weather.forecast.days.DailyWeatherPagerAdapter
import fr.telrobex.presentation.home.weather.forecast.days.DaysWeatherModelUiMapper
import fr.telrobex.presentation.home.weather.forecast.hours.HoursWeatherAdapter
import fr.telrobex.presentation.home.weather.forecast.hours.HoursWeatherModelUiMapper
import fr.telrobex.presentation.home.weather.history.HistoryWeatherAdapter
import fr.telrobex.presentation.home.weather.history.HistoryWeatherUiMapper
import fr.telrobex.presentation.utils.DateUtils
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class WeatherActivity : BaseActivity() {

    /**
     * Prefix for weather icon addresses; the adapters and the current weather icon append a symbol
     * to it, so it must be injected before any of those lazy adapters is first read.
     */
    @Inject
    @Named("baseWeatherImageUrl")
    lateinit var baseWeatherImageUrl: String
    lateinit var binding: ActivityWeatherBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first use, so the injected factory must be set by then; the provider keys it to
     * this activity's ViewModelStore, so the same instance survives configuration changes.
     */
    private val viewModel: WeatherViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        )[WeatherViewModel::class.java]
    }

    /**
     * Tapping a suggestion loads that city's weather; the retry item resends the search with the
     * text currently in the search view.
     */
    private val suggestionCityAdapter: SearchCityAdapter by lazy {
        SearchCityAdapter(
            cityClickListener = CityClickListener {
                onCitySelected(it)
            },
            retryClickListener = RetryClickListener {
                onRetryClicked()
            },
        )
    }

    /**
     * A tap on a history entry shows the Weather already held by that entry through bindWeather,
     * without a new request.
     */
    private val historyAdapter: HistoryWeatherAdapter by lazy {
        HistoryWeatherAdapter(
            weatherClickListener = WeatherClickListener {
                bindWeather(it)
            },
            baseWeatherImageUrl = baseWeatherImageUrl,
        )
    }

    private val hoursWeatherAdapter: HoursWeatherAdapter by lazy {
        HoursWeatherAdapter(baseWeatherImageUrl = baseWeatherImageUrl)
    }

    private val dailyWeatherAdapter: DailyWeatherPagerAdapter by lazy {
        DailyWeatherPagerAdapter(baseWeatherImageUrl = baseWeatherImageUrl)
    }

    /**
     * Names the day tabs of the weather shown. Detached when another weather is bound, else its
     * labels come back over the new ones on the next change of the pager's pages.
     */
    private var dailyTabsMediator: TabLayoutMediator? = null

    private val inputMethodManager: InputMethodManager by lazy {
        getSystemService(
            INPUT_METHOD_SERVICE,
        ) as InputMethodManager
    }

    /**
     * Latest search text, starting empty; written by the query listener and read both by the
     * debounced collector and by the city search retry.
     */
    val searchQuery = MutableStateFlow("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any init or observe step below, since they all reach views
        // through it.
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
        // Sent after every observer is registered, so its loading and result states land in the
        // handlers above.
        viewModel.sendAction(WeatherAction.DisplaySearchHistory)
    }

    private fun observeEmptyStateSearch() {
        // Shows the suggestion list and puts the suggestion adapter in its empty state.
        viewModel.showEmptyStateSearch.observe(this) {
            showEmptyStateSearch()
            suggestionCityAdapter.showEmptyState()
        }
    }

    private fun observeEmptyStateHistory() {
        // Despite its name, showEmptyStateHistory makes the history panel the visible one.
        viewModel.showEmptyStateHistory.observe(this) {
            showEmptyStateHistory()
        }
    }

    private fun observeSearchHistory() {
        viewModel.searchHistory.observe(this) {
            when (it) {
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess -> it.data?.let { cities -> getWeatherListHistory(cities) }
                is OnFailure -> {
                    setRefreshingStatus(false)
                    showEmptyStateSearch()
                }
            }
        }
    }

    private fun getWeatherListHistory(cities: List<City>) {
        if (cities.isNotEmpty()) {
            showEmptyStateHistory()
            // Placeholders fill the history list while the weather of each city is fetched.
            historyAdapter.showPlacerHolder()
            viewModel.sendAction(
                weatherAction = WeatherAction.DisplayWeatherOfHistory(
                    cities = cities,
                ),
            )
        } else {
            // With no past cities, the suggestion panel is shown instead of an empty history.
            showEmptyStateSearch()
        }
    }

    private fun observeWeatherHistory() {
        viewModel.weatherHistory.observe(this) {
            when (it) {
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess ->
                    it.data?.let { weathers ->
                        bindWeathersHistory(weathers.filterNotNull())
                    }
                is OnFailure -> {
                    setRefreshingStatus(false)
                    showEmptyStateSearch()
                }
            }
        }
    }

    private fun observeResultSearchCities() {
        viewModel.cities.observe(this) {
            when (it) {
                is OnLoading -> setRefreshingStatus(true)
                is OnSuccess ->
                    it.data?.let { data -> displayCities(data) }

                is OnFailure -> handleFailure {
                    // The retry reads searchQuery at tap time, so it searches the newest text even
                    // if that text has not yet passed the debounce.
                    viewModel.sendAction(
                        weatherAction = WeatherAction.SearchCity(
                            searchQuery.value,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Stops the spinner, then offers the given action under the retry button for
     * SNACK_BAR_DURATION milliseconds.
     */
    private fun handleFailure(retryAction: () -> Unit) {
        setRefreshingStatus(false)
        Snackbar.make(
            binding.root,
            getString(R.string.error_text_message),
            SNACK_BAR_DURATION,
        ).setAction(getString(R.string.retry_message)) { retryAction() }.show()
    }

    private fun observeResultWeather() {
        viewModel.weather.observe(this) {
            when (it) {
                is OnLoading -> handleWeatherLoading()
                is OnSuccess -> it.data?.let { weather -> bindWeather(weather) }
                is OnFailure -> handleFailure {
                    // Retries with no city argument, leaving the choice of city to the view model.
                    viewModel.sendAction(WeatherAction.DisplayCityWeather())
                }
            }
        }
    }

    /**
     * Both forecast adapters show placeholders while the spinner runs, until bindWeather replaces
     * their lists.
     */
    private fun handleWeatherLoading() {
        hoursWeatherAdapter.showPlacerHolder()
        dailyWeatherAdapter.showPlacerHolder()
        setRefreshingStatus(true)
    }

    /**
     * Shared by the live weather result and by history taps; it fills all three sections, stops
     * the spinner and makes the weather panel the only visible one.
     */
    private fun bindWeather(weather: Weather) {
        binding.weatherContainer.apply {
            setCurrentWeather(weather.currentWeather)
            setHourlyWeather(weather.hourlyWeather)
            setDailyWeather(weather.dailyWeather)
        }
        setRefreshingStatus(false)
        showWeatherCity()
    }

    private fun setCurrentWeather(
        currentWeather: CurrentWeather,
    ) {
        // Only this part gets colored below; for temperature 21 and a degree string of "°" the
        // colored text is "21°", followed by the uncolored feels-like part.
        val temperatureSpan =
            SpannableString(
                "${currentWeather.temperature}${getString(R.string.degrees)}",
            )
        val descriptionSpan =
            SpannableString(
                ", ${getString(R.string.ressenti)} ${currentWeather.feelsLikeTemp}${getString(R.string.degrees)}",
            )
        // The span runs from 0 to the full length, so the whole temperature and its unit are
        // colored and nothing after them.
        temperatureSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this@WeatherActivity, R.color.cornflower_blue),
            ),
            0,
            temperatureSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.weatherContainer.apply {
            // Cleared first because the two parts are appended; without it each new bind would add
            // to the previous reading.
            weather.text = ""
            weather.append(temperatureSpan)
            weather.append(descriptionSpan)
            cityName.text = currentWeather.cityName
            maxTemperature.text =
                "${getString(R.string.max)} ${currentWeather.maxTemp}${getString(R.string.degrees)}"
            minTemperature.text =
                "${getString(R.string.min)} ${currentWeather.minTemp}${getString(R.string.degrees)}"
            weatherDescription.text = currentWeather.descriptionWeather
            windContainer.apply {
                // Wind speed is shown as a bare number, with the unit view made visible beside it.
                value.text = currentWeather.windSpeed.toString()
                description.text = currentWeather.windDirString
                unit.visibility = View.VISIBLE
                icon.setBackgroundResource(R.drawable.ic_wind_meteo)
            }
            percipitationContainer.apply {
                // The probability string is built with its own suffix, so the separate unit view
                // is hidden here.
                value.text =
                    "${currentWeather.precipitationProbability}${getString(R.string.precipitation_prob)}"
                description.text = currentWeather.precipitationDescription
                unit.visibility = View.GONE
                icon.setBackgroundResource(R.drawable.ic_percipitation)
            }
            bindAirQuality(currentWeather.aqi)
            // The icon address is the base prefix joined directly to the symbol; Glide is tied to
            // the application context rather than to this activity.
            Glide.with(applicationContext)
                .load("${baseWeatherImageUrl}${currentWeather.symbol}")
                .into(icWeather)
        }
    }

    /**
     * An empty list hides the whole daily section; otherwise the pager gets the mapped days and
     * the tabs are rebuilt for them.
     */
    private fun setDailyWeather(dailyWeather: List<DailyWeather>) {
        if (dailyWeather.isNotEmpty()) {
            binding.weatherContainer.dailyWeatherContainer.apply {
                root.visibility = View.VISIBLE
                dailyWeatherAdapter.submitList(
                    DaysWeatherModelUiMapper.from(dailyWeather),
                )
                // The previous mediator is detached before a new one is attached, as explained on
                // the field.
                dailyTabsMediator?.detach()
                dailyTabsMediator = TabLayoutMediator(
                    dailyWeatherTabs,
                    dailyWeatherPager,
                ) { tab, position ->
                    val day = DateUtils.convertStringToDateDayString(dailyWeather[position].date)
                    tab.text =
                        day.replaceFirstChar { it.uppercaseChar() }
                }.apply { attach() }
            }
        } else {
            binding.weatherContainer.dailyWeatherContainer.root.visibility = View.GONE
        }
    }

    /**
     * The title and the list are shown or hidden together, so an empty forecast leaves no heading
     * behind.
     */
    private fun setHourlyWeather(hourlyWeather: List<HourlyWeather>) {
        if (hourlyWeather.isNotEmpty()) {
            hoursWeatherAdapter.submitList(HoursWeatherModelUiMapper.from(hourlyWeather))
            binding.weatherContainer.hoursWeatherRecycleView.visibility = View.VISIBLE
            binding.weatherContainer.hoursWeatherTitle.visibility = View.VISIBLE
        } else {
            binding.weatherContainer.hoursWeatherRecycleView.visibility = View.GONE
            binding.weatherContainer.hoursWeatherTitle.visibility = View.GONE
        }
    }

    /**
     * Picks the label, colored dot and description by band: below 50, 50 to 100, 101 to 150, 151
     * to 200, 201 to 300, and anything above 300 falls to the else branch; for example aqi 120
     * lands in the degraded band.
     */
    private fun bindAirQuality(aqi: Int) {
        binding.weatherContainer.airQualityContainer.apply {
            when {
                // Checked first and with a strict less-than, so 50 goes to the medium band and any
                // negative value is shown here.
                aqi < EXCELLENT_AIR_QUALITY_LIMIT -> {
                    airQuality.text = getString(R.string.excellente)
                    // The drawable goes on the left edge; the zeros leave the other three edges
                    // without a drawable.
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_excellent,
                        0,
                        0,
                        0,
                    )
                    description.text = getString(R.string.air_quality_moyen)
                }

                aqi in MEDIUM_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.moyen)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_moyen,
                        0,
                        0,
                        0,
                    )
                    description.text = getString(R.string.air_quality_moyen)
                }

                aqi in DEGRADED_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.degrade)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_degrade,
                        0,
                        0,
                        0,
                    )
                    description.text = getString(R.string.air_quality_degrade)
                }

                aqi in POOR_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_mauvaise, 0, 0, 0,
                    )
                    description.text =
                        getString(R.string.air_quality_mauvaise)
                }

                aqi in VERY_POOR_AIR_QUALITY_RANGE -> {
                    airQuality.text = getString(R.string.tres_mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_tres_mauvaise, 0, 0, 0,
                    )
                    description.text =
                        getString(R.string.air_quality_tres_mauvaise)
                }

                else -> {
                    airQuality.text = getString(R.string.extrement_mauvaise)
                    airQuality.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_air_quality_extrement_mauvaise,
                        0,
                        0,
                        0,
                    )
                    description.text =
                        getString(R.string.air_quality_extrement_mauvaise)
                }
            }
        }
    }

    /**
     * Hides the suggestion list and the weather panel and shows the history panel.
     */
    private fun showEmptyStateHistory() {
        binding.apply {
            citiesRecyclerView.visibility = View.GONE
            weatherContainer.root.visibility = View.GONE
            historyWeatherContainer.root.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the suggestion list and hides the weather and history panels.
     */
    private fun showEmptyStateSearch() {
        binding.apply {
            citiesRecyclerView.visibility = View.VISIBLE
            weatherContainer.root.visibility = View.GONE
            historyWeatherContainer.root.visibility = View.GONE
        }
    }

    /**
     * Shows the weather panel and hides the suggestion list and history panel.
     */
    private fun showWeatherCity() {
        binding.apply {
            citiesRecyclerView.visibility = View.GONE
            weatherContainer.root.visibility = View.VISIBLE
            historyWeatherContainer.root.visibility = View.GONE
        }
    }

    private fun bindWeathersHistory(weathers: List<Weather>) {
        historyAdapter.submitList(HistoryWeatherUiMapper.from(weathers))
        setRefreshingStatus(false)
    }

    /**
     * Switches to the suggestion panel first, so results and the no-result message are both
     * visible.
     */
    private fun displayCities(data: List<City>) {
        showEmptyStateSearch()
        if (data.isEmpty()) {
            // The no-result message uses the text in the search view, not the debounced
            // searchQuery value.
            val query = binding.toolbar.searchEditText.query.toString()
            suggestionCityAdapter.showNoResultState(query)
        } else {
            suggestionCityAdapter.submitList(SearchCityUiMapper.from(data))
        }
        setRefreshingStatus(false)
    }

    private fun setRefreshingStatus(isRefreshing: Boolean) {
        binding.pullToRefreshLayout.isRefreshing = isRefreshing
    }

    private fun initToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initSearchView() {
        binding.toolbar.searchEditText.apply {
            // The SearchView's inner text field; if it is not found, the threshold and length
            // limit are simply not applied.
            findViewById<AutoCompleteTextView>(R.id.search_src_text)?.apply {
                // Suggestions may be offered from the first typed character.
                threshold = 1
                // Caps typed or pasted text at MAX_LENGTH_QUERY characters.
                filters = arrayOf(
                    InputFilter.LengthFilter(
                        MAX_LENGTH_QUERY,
                    ),
                )
            }
            setOnQueryTextListener(initSearchViewQueryListener())
            setOnClickListener {
                // Tapping the collapsed view expands it, so the field opens on any tap.
                onActionViewExpanded()
            }
            // Registers a listener that does nothing on focus changes.
            setOnQueryTextFocusChangeListener { _, _ -> }
        }
    }

    private fun initSearchViewQueryListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let {
                // Submits shorter than MIN_LENGTH_QUERY are ignored here, yet the change listener
                // below stores every edit whatever its length; returning false keeps the
                // SearchView's default submit handling.
                if (it.length >= MIN_LENGTH_QUERY) searchQuery.value = it
            }
            return false
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Any edit clears the selected city, so a weather retry requests nothing until a city
            // is chosen again.
            viewModel.currentCity = null
            // Every keystroke is stored; only the debounced value reaches the view model.
            searchQuery.value = query
            return false
        }
    }

    /**
     * Tied to lifecycleScope, so collection ends when the activity is destroyed; it does not pause
     * while the activity is stopped.
     */
    private fun observeSearchQuery() {
        lifecycleScope.launch {
            searchQuery
                .debounce(DEBOUNCE_DELAY)
                .distinctUntilChanged()
                .flatMapLatest { flowOf(it) }
                .flowOn(Dispatchers.Default)
                .collect { result ->
                    viewModel.sendAction(WeatherAction.DisplaySearchResult(result))
                }
        }
    }

    /**
     * Wires every list and pager to its lazy adapter; the suggestion list starts in its empty
     * state before any query arrives.
     */
    private fun initRecycleView() {
        binding.citiesRecyclerView.apply {
            initRecyclerViewSuggestionLayoutManager()
            adapter = suggestionCityAdapter
            suggestionCityAdapter.showEmptyState()
        }
        binding.historyWeatherContainer.historyRecyclerView.apply {
            initRecyclerViewHistoryLayoutManager()
            adapter = historyAdapter
        }
        binding.weatherContainer.hoursWeatherRecycleView.adapter = hoursWeatherAdapter
        binding.weatherContainer.dailyWeatherContainer.dailyWeatherPager.adapter =
            dailyWeatherAdapter
    }

    /**
     * Chosen once at creation from the device clock: hours 6 to 11 give the morning background, 12
     * to 20 the day one, and 21 to 5 fall to night; an activity left open past a boundary keeps
     * the old background.
     */
    private fun initBackgroundByCurrentHour() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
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
        binding.citiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@WeatherActivity)
            adapter = suggestionCityAdapter
        }
    }

    private fun initRecyclerViewHistoryLayoutManager() {
        binding.historyWeatherContainer.historyRecyclerView.layoutManager = LinearLayoutManager(this@WeatherActivity)
    }

    /**
     * Uses the live search view text; an empty field sends nothing.
     */
    private fun onRetryClicked() {
        val query = binding.toolbar.searchEditText.query.toString()
        if (query.isNotEmpty()) viewModel.sendAction(WeatherAction.SearchCity(query))
    }

    private fun onCitySelected(city: City) {
        // Closes the keyboard only when some view holds focus, since the window token comes from
        // that view.
        currentFocus?.let { view ->
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0,
            )
        }
        viewModel.sendAction(WeatherAction.DisplayCityWeather(city))
    }

    companion object {
        /**
         * Minimum length for a submitted query; edits reach searchQuery without this check.
         */
        private const val MIN_LENGTH_QUERY = 3
        private const val MAX_LENGTH_QUERY = 40
        /**
         * Debounce window in milliseconds for search text.
         */
        private const val DEBOUNCE_DELAY = 300L
        /**
         * Passed to Snackbar.make as a custom duration in milliseconds.
         */
        private const val SNACK_BAR_DURATION = 5000
        private const val EXCELLENT_AIR_QUALITY_LIMIT = 50
        /**
         * Starts at 50 to match the strict lower bound above, so the bands have no gap up to 300.
         */
        private val MEDIUM_AIR_QUALITY_RANGE = 50..100
        private val DEGRADED_AIR_QUALITY_RANGE = 101..150
        private val POOR_AIR_QUALITY_RANGE = 151..200
        private val VERY_POOR_AIR_QUALITY_RANGE = 201..300
        /**
         * Hours from Calendar.HOUR_OF_DAY, 0 to 23; hours outside both ranges select the night
         * background.
         */
        private val MORNING_HOURS_RANGE = 6..11
        private val DAY_HOURS_RANGE = 12..20
    }
}
