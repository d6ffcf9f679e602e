/*
 * RecyclerView adapter that shows date headers and notification rows from one list of
 * NotificationModel, where each model's viewType chooses the holder. setItems must run before the
 * adapter is queried, because both lists are lateinit. setOnItemClickListener must run before any
 * notification row binds. Filtering matches the message text, ignoring case, against originalList
 * and replaces searchableList, and every count, type and bind lookup reads searchableList.
 */
package com.eldator.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldator.constants.Constants
import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.R
import com.eldator.topschool.databinding.LayoutDateHeaderBinding
import com.eldator.topschool.databinding.ListItemNotificationBinding

class NotificationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Read on every notification-row bind, so it must be set through setOnItemClickListener first.
     */
    lateinit var listener: OnRecyclerItemClickListener.OnItemClickListener
    /**
     * Holds the full list; searchableList is the filtered view shown and is replaced on each
     * filter pass.
     */
    lateinit var originalList: MutableList<NotificationModel>
    /**
     * The list that is displayed; positions from RecyclerView index into it directly.
     */
    lateinit var searchableList: MutableList<NotificationModel>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any viewType other than VIEW_TYPE_NOTIFICATION is inflated as a date header.
        return if (viewType == Constants.VIEW_TYPE_NOTIFICATION) {
            val notificationBinding : ListItemNotificationBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.list_item_notification,
                parent,
                false
            )
            NotificationViewHolder(notificationBinding)
        } else {
            val dateBinding: LayoutDateHeaderBinding =DataBindingUtil.inflate(
                inflater,
                R.layout.layout_date_header,
                parent,
                false
            )
            DateViewHolder(dateBinding)
        }
    }

    /**
     * Indexing searchableList keeps positions consistent with getItemCount after a filter pass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            holder.bind(searchableList[position])
        } else if (holder is NotificationViewHolder) {
            holder.bind(searchableList[position], listener)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return searchableList[position].viewType
    }

    override fun getItemCount(): Int {
        println("getItemCount"+searchableList.size)
        return searchableList.size
    }

    /**
     * Both lists are separate copies, so replacing searchableList during filtering never touches
     * originalList or the caller's list.
     */
    fun setItems(items: List<NotificationModel>){
        this.searchableList= ArrayList(items)
        this.originalList = ArrayList(items)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            private val filterResults = FilterResults()

            override fun performFiltering(p0: CharSequence?): FilterResults {
                // Runs on the Filter worker thread and builds a new list; publishResults swaps it
                // in on the main thread.
                val filtered = ArrayList<NotificationModel>()

                // A null or blank query, such as "   ", restores every item from originalList.
                if (p0.isNullOrBlank()) {
                    filtered.addAll(originalList)
                } else {
                    // Both sides are lower-cased, so the query "Exam" matches the message "exam
                    // tomorrow".
                    val list = originalList.filter {
                        it.message.toLowerCase().contains(p0.toString().toLowerCase())
                    }
                    filtered.addAll(list)
                }

                // The same FilterResults instance is filled again on each pass; only its values
                // list is new.
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // If the results or their values are missing, or the values are not a MutableList,
                // the displayed list stays as it was.
                searchableList = p1?.values as? MutableList<NotificationModel> ?: return
                // The whole list is replaced at once, so the adapter refreshes everything rather
                // than individual positions.
                notifyDataSetChanged()
            }

        }
    }

    fun setOnItemClickListener(onItemClickListener: OnRecyclerItemClickListener.OnItemClickListener) {
        this.listener=onItemClickListener
    }

}
