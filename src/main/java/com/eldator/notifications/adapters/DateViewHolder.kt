package com.eldator.notifications.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.R
import com.eldator.topschool.databinding.LayoutDateHeaderBinding

/**
 * A date header row of the notification list; header models carry the date text as message.
 */
class DateViewHolder(private val binding: LayoutDateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Header rows reuse the notification model; their message holds the date text, not a
     * notification.
     */
    fun bind(model: NotificationModel) {
        binding.root.findViewById<TextView>(R.id.txtDate).text = model.message
    }
}
