/*
 * Adapter for a RecyclerView that shows notification rows mixed with date header rows, choosing a
 * layout and holder from each model's viewType. setItems must run before the adapter is first
 * asked for a count, since both lists are lateinit. Display and binding read searchableList, while
 * the filter always searches originalList and then swaps a new list into searchableList.
 */
package com.eldator.generalNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.eldator.constants.Constants
import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.topschool.R
import com.eldator.topschool.databinding.LayoutDateHeaderBinding
import com.eldator.topschool.databinding.ListItemGeneralNotificationBinding

class GeneralNotificationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Must be set through setOnItemClickListener before any notification row is bound, or binding
     * throws an uninitialized property exception.
     */
    lateinit var listener: OnRecyclerItemClickListener.OnItemClickListener
    /**
     * Every position the adapter is given indexes this list, so it is the list on screen, filtered
     * or not.
     */
    lateinit var searchableList: MutableList<GeneralNotificationModel>
    lateinit var originalList: List<GeneralNotificationModel>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than the notification constant gets the date header layout.
        return if (viewType == Constants.VIEW_TYPE_NOTIFICATION) {
            val itemUserBinding = DataBindingUtil.inflate<ListItemGeneralNotificationBinding>(
                layoutInflater,
                R.layout.list_item_general_notification,
                parent,
                false
            )
            GeneralNotificationViewHolder(itemUserBinding)
        } else {
            val headerUserBinding = DataBindingUtil.inflate<LayoutDateHeaderBinding>(
                layoutInflater,
                R.layout.layout_date_header,
                parent,
                false
            )
            GeneralDateViewHolder(headerUserBinding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GeneralDateViewHolder) {
            // Header rows get no listener, so only notification rows can report clicks.
            holder.bind(searchableList[position])
        } else if (holder is GeneralNotificationViewHolder) {
            holder.bind(searchableList[position], listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Headers are entries in the same list as notifications, marked only by their viewType.
        return searchableList[position].viewType
    }


    override fun getItemCount(): Int {
        println("getItemCount" + searchableList.size)
        return searchableList.size
    }

    fun setItems(items: List<GeneralNotificationModel>) {
        // Two separate copies let filtering replace searchableList without touching originalList or
        // the caller's list.
        this.searchableList = ArrayList(items)
        this.originalList = ArrayList(items)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            private val filterResults = FilterResults()
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filteredList: MutableList<GeneralNotificationModel> = ArrayList()
                // A null or whitespace-only query restores the full list.
                if (charSequence == null || charSequence.isBlank()) {
                    filteredList.addAll(originalList)
                } else {
                    filteredList.addAll(
                        originalList.filter {
                            // Case-insensitive substring match on message, so "exam" matches "Exam
                            // on Monday". Header entries go through the same test and survive only
                            // if their message matches.
                            it.message.lowercase().contains(charSequence.toString().lowercase())

                        }

                    )


                }
                // The results hold a new list that publishResults swaps in on the UI thread before
                // redrawing.
                filterResults.values = filteredList
                return filterResults
            }


            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val results = filterResults?.values as? MutableList<GeneralNotificationModel>
                if (results != null) searchableList = results
                // A full refresh is used because the new list carries no information about which
                // positions changed.
                notifyDataSetChanged()
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnRecyclerItemClickListener.OnItemClickListener) {
        this.listener = onItemClickListener
    }

}
