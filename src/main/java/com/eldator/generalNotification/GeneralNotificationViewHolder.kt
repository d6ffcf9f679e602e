/*
 * Fills one notification row from a GeneralNotificationModel, passing the model to both the row
 * binding and the nested attachment binding. Messages over 400 characters are cut short and end in
 * a tappable "Read More", and web URLs in the message become links. The attachment block is shown
 * only when an attachment path exists; its image is loaded through Glide from
 * WebService.serverUrl, and taps on its download area go to the caller's listener. Last, the
 * message bubble background is tinted light green.
 */
package com.eldator.generalNotification

import com.eldator.services.WebService
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.topschool.R
import com.eldator.topschool.databinding.ListItemGeneralNotificationBinding
import android.graphics.drawable.GradientDrawable

class GeneralNotificationViewHolder(private val binding: ListItemGeneralNotificationBinding):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Called for each row the adapter binds. A null or empty attachment hides the whole attachment
     * layout, so its image and click listener are set only when an attachment exists.
     */
    fun bind(genNotificationModel: GeneralNotificationModel, listener: OnRecyclerItemClickListener.OnItemClickListener) {
        binding.model = genNotificationModel
        binding.layoutGenAttachment.model = genNotificationModel

        addReadMore(genNotificationModel.message, binding.txtMessage)
        Linkify.addLinks(binding.txtMessage, Linkify.WEB_URLS)


        if (genNotificationModel.attachment.isNullOrEmpty()) {
            binding.layoutGenAttachment.root.visibility = View.GONE
        } else {
            binding.layoutGenAttachment.root.visibility = View.VISIBLE


            binding.layoutGenAttachment.layoutDownload.visibility = View.VISIBLE


            Glide.with(binding.root.context).load(WebService.serverUrl(genNotificationModel.attachment)).into(binding.layoutGenAttachment.genNotImageview)



            binding.layoutGenAttachment.layoutDownload.setOnClickListener(View.OnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // gives the row's position at that moment.
                listener.onItemClick(binding.layoutGenAttachment.layoutDownload, adapterPosition)
            })
        }


        // The layout_message background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        val body: GradientDrawable = binding.layoutMessage.background as GradientDrawable
        body.setColor(
            ContextCompat.getColor(
                binding.root.context, R.color.lightgreen
            )
        )
    }

    /**
     * Sets textView to the message, or to its first 400 characters plus a clickable "... Read
     * More" tail. Tapping the tail runs onClick, which swaps in the full text.
     */
    private fun addReadMore(text: String, textView: TextView) {

        var longInfo = ""

        // tapping "Read More" replaces the shortened text with the full message
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                textView.text = text
            }

            // Keeps the span's link color but drops the underline so the tail looks like a text
            // link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = ContextCompat.getColor(
                        textView.rootView.context, android.R.color.holo_blue_dark
                    )
                } else {
                    ds.color = ContextCompat.getColor(
                        textView.rootView.context, android.R.color.holo_blue_dark
                    )
                }

            }
        }


        //taking 400 characters from the original string
        //if your string is having more characters, kindly change the value depending on your requirement
        if (text.length > 400) {
            // For example, a 450-character message becomes 400 characters plus the 13-character
            // suffix, giving 413 characters in all.
            longInfo = text.substring(0, 400) + "... Read More"
            var sp = SpannableString(longInfo)
            // The span covers the last 10 characters, " Read More" including its leading space. In
            // the 413-character example that is 403 to 413.
            sp.setSpan(clickableSpan, sp.length - 10, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = sp
            // LinkMovementMethod is what makes the ClickableSpan respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // A message of 400 characters or fewer is shown whole, with no Read More span.
            var sp = SpannableString(text)
            textView.text = sp
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
