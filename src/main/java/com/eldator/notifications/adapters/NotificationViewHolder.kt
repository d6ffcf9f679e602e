/*
 * Binds one notification row. It sets the data-binding model on the row and on its attachment
 * sub-layout, shortens long messages behind a tappable "Read More" span, and then shows an image
 * preview, a file download row or no attachment at all. Last, it tints the message and attachment
 * backgrounds and sets the type label from the notification type. A tap on the image or on the
 * download row goes to the supplied listener with the holder's adapter position. A holder is
 * reused across rows, so each attachment branch sets the visibilities it depends on rather than
 * keeping earlier state.
 */
package com.eldator.notifications.adapters

import com.eldator.services.WebService
import android.os.Build
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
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
import com.eldator.notifications.helpers.getFileName
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.R
import com.eldator.topschool.databinding.ListItemNotificationBinding

class NotificationViewHolder(
    private val binding: ListItemNotificationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        notificationModel: NotificationModel,
        listener: OnRecyclerItemClickListener.OnItemClickListener
    ) {
        binding.model = notificationModel
        binding.layoutAttachment.model = notificationModel

        // Linkify runs after truncation, so it scans the text that is actually shown, including
        // the span set by addReadMore.
        addReadMore(notificationModel.message,binding.txtMessage)
        Linkify.addLinks(binding.txtMessage, Linkify.WEB_URLS)
        val attachments = notificationModel.attachment

        if (attachments.isNullOrEmpty()) {
            binding.layoutAttachment.root.visibility = View.GONE
            binding.layoutAttachment.imageView.visibility = View.GONE

        } else {
            binding.layoutAttachment.root.visibility = View.VISIBLE
            // attachment is stored as "<file> -- <image url>"
            val (attachment,fullImage) = attachments.split(" -- ")

            // The image part wins over the file part: "notes.pdf -- pic.jpg" shows only the image
            // preview and hides the download row.
            if (fullImage != ""){
                binding.layoutAttachment.layoutDownload.visibility = View.GONE
                binding.layoutAttachment.imageView.visibility = View.VISIBLE

                // The stored image path goes through WebService.serverUrl before Glide loads it
                // into the preview.
                Glide.with(binding.root.context)
                    .load(WebService.serverUrl(fullImage)).into(binding.layoutAttachment.imageView)

                binding.layoutAttachment.imageView.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // reported position follows any later shifts in the list.
                    listener.onItemClick(it,adapterPosition)
                }
            }else{
                binding.layoutAttachment.imageView.visibility = View.GONE
                // With no image part, "report.pdf -- " shows the download row, labelled by
                // getFileName; an attachment with both parts empty shows neither.
                if (attachment != ""){
                    binding.layoutAttachment.layoutDownload.visibility = View.VISIBLE
                    binding.layoutAttachment.layoutDownload.findViewById<TextView>(R.id.txtFileName)
                        .text = getFileName(attachment)

                    binding.layoutAttachment.layoutDownload.setOnClickListener {
                        listener.onItemClick(it,adapterPosition)
                    }
                }else{
                    binding.layoutAttachment.layoutDownload.visibility = View.GONE
                }
            }
        }

        // Both backgrounds must be GradientDrawable shapes, or these casts throw before any colour
        // is set.
        val layoutMessageBg=binding.layoutMessage.background as GradientDrawable
        val layoutAttachmentBg=binding.layoutAttachment.root.background as GradientDrawable

        // Types 3 and 7, 8, 11, 21, 100, 101 share the "Student Specific" label and colour. Any
        // other type changes neither, so the label and tint keep whatever this holder last showed.
        when(notificationModel.notificationType){
            1,6->{
                binding.txtMessageType.text="Homework"
                layoutMessageBg.setColor(ContextCompat.getColor(binding.root.context,R.color.homeWork))
                layoutAttachmentBg.setColor(ContextCompat.getColor(binding.root.context,R.color.homeWork))
            }
            7,8,11,21,100,101->{
                binding.txtMessageType.text="Student Specific"
                layoutMessageBg.setColor(ContextCompat.getColor(binding.root.context,R.color.student))
                layoutAttachmentBg.setColor(ContextCompat.getColor(binding.root.context,R.color.student))
            }
            2->{
                binding.txtMessageType.text="Announcement"
                layoutMessageBg.setColor(ContextCompat.getColor(binding.root.context,R.color.announcement))
                layoutAttachmentBg.setColor(ContextCompat.getColor(binding.root.context,R.color.announcement))
            }
            3->{
                binding.txtMessageType.text="Student Specific"
                layoutMessageBg.setColor(ContextCompat.getColor(binding.root.context,R.color.student))
                layoutAttachmentBg.setColor(ContextCompat.getColor(binding.root.context,R.color.student))
            }
        }

    }

    /**
     * Messages longer than 400 characters keep their first 400 characters, followed by "... Read
     * More". For a 450-character message the shown text is 413 characters, and the span covers
     * positions 403 to 413. A tap on the span replaces the view's text with the full plain string.
     */
    private fun addReadMore(text: String,textView:TextView) {
         val clickableSpan = object : ClickableSpan() {
             override fun onClick(widget: View) {
                 textView.text=text
             }
             // Draws the span without an underline, in holo_blue_dark.
             override fun updateDrawState(ds: TextPaint) {
                 super.updateDrawState(ds)
                 ds.isUnderlineText=false
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                     ds.color=ContextCompat.getColor(textView.rootView.context, android.R.color.holo_blue_dark)
                 }else{
                     ds.color=ContextCompat.getColor(textView.rootView.context, android.R.color.holo_blue_dark)
                 }
             }
         }

         var s: SpannableString
            if (text.length>400){
                s = SpannableString(text.substring(0,400)+"... Read More")
                // the last 10 characters are " Read More"
                s.setSpan(clickableSpan,s.length-10,s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else{
                s = SpannableString(text)
            }
            textView.text = s
            // The ClickableSpan only receives taps when a LinkMovementMethod is installed.
            textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
