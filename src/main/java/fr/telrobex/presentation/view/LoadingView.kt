/*
 * A Lottie animation view that can be injected from a Context, with no added behavior.
 */
package fr.telrobex.presentation.view

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

class LoadingView @Inject constructor(context: Context): LottieAnimationView(context)
