/*
 * Holds a row that has no bound data. The from method inflates whatever layout id it is given into
 * the parent without attaching it, as RecyclerView expects.
 */
package fr.telrobex.outremer.home.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	companion object {
		fun from(parent: ViewGroup, layout: Int): RecyclerView.ViewHolder {
			val view = LayoutInflater.from(parent.context)
				.inflate(layout, parent, false)
			return PlaceholderViewHolder(view)
		}
	}
}
