/*
 * Holds the network error row of the city search list. The from method inflates the row's binding
 * against the parent without attaching it, so RecyclerView can attach the view itself. The bind
 * method wires the retry button to the given RetryClickListener, so each tap invokes its callback.
 */
package fr.telrobex.outremer.home.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.databinding.ErrorNetworkSearchBinding

class ErrorNetworkSearchViewHolder(val binding: ErrorNetworkSearchBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            return ErrorNetworkSearchViewHolder(
                ErrorNetworkSearchBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    fun bind(retryClickListener: RetryClickListener) {
        binding.retryButton.setOnClickListener {
            retryClickListener.onClick()
        }
    }

}
