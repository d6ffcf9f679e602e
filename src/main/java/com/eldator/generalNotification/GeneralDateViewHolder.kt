package com.eldator.generalNotification

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldator.topschool.R
import com.eldator.topschool.databinding.LayoutDateHeaderBinding

/**
 * A date header row of the general notification list; header models carry the date text as
 * message.
 */
class GeneralDateViewHolder(private val binding: LayoutDateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Header rows reuse the notification model; their message holds the date text, not a
     * notification.
     */
    fun bind(model: GeneralNotificationModel) {
        binding.root.findViewById<TextView>(R.id.txtDate).text = model.message
    }
}
