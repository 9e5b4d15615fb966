/*
 * View holder for the network error row, whose retry button forwards clicks to a
 * RetryClickListener.
 */
package fr.telrobex.presentation.home.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.databinding.ErrorNetworkSearchBinding

class ErrorNetworkSearchViewHolder(val binding: ErrorNetworkSearchBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind sets a new click listener, replacing the previous one on a recycled holder.
     */
    fun bind(retryClickListener: RetryClickListener) {
        binding.retryButton.setOnClickListener {
            retryClickListener.onClick()
        }

    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the view itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ErrorNetworkSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ErrorNetworkSearchViewHolder(binding)
        }
    }

}
