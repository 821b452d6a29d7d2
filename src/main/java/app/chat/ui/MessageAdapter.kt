/*
 * Feeds a RecyclerView of chat messages and picks one of nine row layouts from each message's type
 * and side. getItemViewType maps a ChatMessage to a type constant, onCreateViewHolder inflates the
 * matching data-binding layout and wraps it in an inner holder, and onBindViewHolder hands off to
 * that holder's bind, which reads the shared messages list by position. Bubble holders ask
 * MessageLayoutUtils for the bubble's place in its run and pass it to applyBubbleType. Send-side
 * holders also call bindTimeText to decide whether a footer shows. setMessages replaces the list
 * contents and then triggers a full rebind.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.widget.chatview.BubbleChatView
import com.cydaro.messageprank.widget.chatview.BubbleImageView
import app.chat.holder.BaseMessageViewHolder
import app.chat.holder.MessageCallback
import app.databinding.AbstractBubbleImageBinding
import app.databinding.AbstractBubbleVoiceBinding
import app.databinding.BubbleImageBinding
import app.databinding.ChatBubbleBinding
import app.databinding.DateBubbleBinding
import app.databinding.FakeTypeBaseBinding
import app.databinding.MessageItemBinding
import app.databinding.ItemMessageSendTextBinding
import app.databinding.VoiceMessageBaseBinding
import app.message.MessageLayoutUtils
import model.ChatMessage
import chat.model.BubblePosition
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType

/**
 * Keeps the caller's MessageCallback and the application object cast to App, whose screenSize the
 * text and voice holders use for sizing. The cast throws ClassCastException if the application is
 * any other class.
 */
class MessageAdapter(context: Context, val callback: MessageCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Height in pixels given to the margin view of the header at position 0. It stays 0 until set,
     * which collapses that margin, and a new value only shows once that row is rebound.
     */
    var firstHeaderHeight: Int = 0
    /**
     * Every holder reads this list by index at bind time, so changes made to it directly are not
     * seen until a notify call tells the RecyclerView.
     */
    val messages = ArrayList<ChatMessage>()
    val app: App = context.applicationContext as App

    companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Each
         * pairs one message type with one side, except the header, which ignores side.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_SEND_TEXT = 2
        private const val TYPE_SEND_VOICE = 3
        private const val TYPE_SEND_MEDIA = 4
        private const val TYPE_SEND_STICKER = 5
        private const val TYPE_RECEIVE_TEXT = 6
        private const val TYPE_RECEIVE_VOICE = 7
        private const val TYPE_RECEIVE_MEDIA = 8
        private const val TYPE_RECEIVE_STICKER = 9

        /**
         * Only the bubble's position in its run decides the bubble type.
         */
        private fun applyBubbleType(bubble: View, bubblePos: BubblePosition) {
            // Top and Middle pass true and every other position passes false. The view must be a
            // BubbleChatView or a BubbleImageView, because any other class fails the cast in the
            // else branch.
            if (bubblePos == BubblePosition.Middle ||
                bubblePos == BubblePosition.Top) {
                if (bubble is BubbleChatView) {
                    bubble.setBubbleType(true)
                } else {
                    (bubble as BubbleImageView).setBubbleType(true)
                }
            } else {
                if (bubble is BubbleChatView) {
                    bubble.setBubbleType(false)
                } else {
                    (bubble as BubbleImageView).setBubbleType(false)
                }

            }
        }

        // Shows the time under the last message, or under the last sent message that has been seen
        private fun bindTimeText(timeText: TextView, messages: List<ChatMessage>, pos: Int) {
            // Only the final message always shows its footer: the word for delivered, set in bold
            // over the whole string, when its status is Delivered, otherwise its formatted
            // timestamp.
            if (pos == messages.size - 1) {
                // Visibility is set back to VISIBLE because rows are recycled, and an earlier bind
                // of this view may have set it to GONE.
                timeText.visibility = View.VISIBLE
                if (messages[pos].status == MessageStatus.Delivered) {
                    val text = timeText.context.getString(R.string.conversation_delivered)
                    val spanText = SpannableString(text)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    spanText.setSpan(boldSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    timeText.text = spanText
                } else {
                    timeText.text = MessageLayoutUtils.formatTimestamp(timeText.context, messages[pos].timestamp, false)
                }
            } else {
                // Index of the last sent message that has been seen
                var seeIndex = messages.size - 1
                // Walks backwards from the last index and stops at the first sent message whose
                // status is Seen. If there is none, seeIndex stays at the last index, which this
                // branch never matches, so the footer is hidden. Example: for [sent Seen, sent
                // Seen, received], position 0 is hidden, position 1 shows its timestamp and
                // position 2 takes the last-message branch.
                for (i in seeIndex downTo 0) {
                    if (messages[i].side == MessageSide.Send && messages[i].status == MessageStatus.Seen) {
                        seeIndex = i
                        break
                    }
                }
                if (pos == seeIndex) {
                    timeText.visibility = View.VISIBLE
                    timeText.text = MessageLayoutUtils.formatTimestamp(timeText.context, messages[pos].timestamp, false)
                } else {
                    // GONE rather than INVISIBLE, so a hidden footer takes no space in the row.
                    timeText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen. notifyDataSetChanged then rebinds every visible row, which also refreshes the
     * positions captured by click listeners.
     */
    fun setMessages(list: List<ChatMessage>?) {
        messages.clear()
        messages.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Header rows map to TYPE_HEADER whatever their side. Media, Sticker and Voice split on
     * whether side is Send, and any other type falls to the text pair. A side that is not Send,
     * null included, takes the receive variant.
     */
    override fun getItemViewType(position: Int): Int {
        val mess = messages[position]
        return when (mess.type) {
            MessageType.Header -> {
                TYPE_HEADER
            }
            MessageType.Media -> {
                if (mess.side == MessageSide.Send) {
                    TYPE_SEND_MEDIA
                } else {
                    TYPE_RECEIVE_MEDIA
                }
            }
            MessageType.Sticker -> {
                if (mess.side == MessageSide.Send) {
                    TYPE_SEND_STICKER
                } else {
                    TYPE_RECEIVE_STICKER
                }
            }
            MessageType.Voice -> {
                if (mess.side == MessageSide.Send) {
                    TYPE_SEND_VOICE
                } else {
                    TYPE_RECEIVE_VOICE
                }
            }
            else -> {
                if (mess.side == MessageSide.Send)
                    TYPE_SEND_TEXT
                else TYPE_RECEIVE_TEXT
            }
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Every holder built in onCreateViewHolder extends BaseMessageViewHolder, so the cast holds
     * for rows this adapter creates. Binding passes only the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseMessageViewHolder).bind(position)
    }

    /**
     * Inflates with attachToParent false, because RecyclerView adds the row itself. TYPE_SEND_TEXT
     * has no case of its own and, like any unlisted id, takes the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<FakeTypeBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_header,
                    parent,
                    false)
                HeaderViewHolder(binding)
            }
            TYPE_RECEIVE_TEXT -> {
                val binding = DataBindingUtil.inflate<ChatBubbleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_receive_text,
                    parent,
                    false)
                ReceiveTextViewHolder(binding)
            }
            TYPE_SEND_MEDIA -> {
                val binding = DataBindingUtil.inflate<AbstractBubbleImageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_send_media,
                    parent,
                    false)
                SendMediaViewHolder(binding)
            }
            TYPE_RECEIVE_MEDIA -> {
                val binding = DataBindingUtil.inflate<BubbleImageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_receive_media,
                    parent,
                    false)
                ReceiveMediaViewHolder(binding)
            }
            TYPE_SEND_VOICE -> {
                val binding = DataBindingUtil.inflate<VoiceMessageBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_send_voice,
                    parent,
                    false)
                SendVoiceViewHolder(binding)
            }
            TYPE_RECEIVE_VOICE -> {
                val binding = DataBindingUtil.inflate<AbstractBubbleVoiceBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_receive_voice,
                    parent,
                    false)
                ReceiveVoiceViewHolder(binding)
            }
            TYPE_SEND_STICKER -> {
                val binding = DataBindingUtil.inflate<MessageItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_send_sticker,
                    parent,
                    false)
                SendStickerViewHolder(binding)
            }
            TYPE_RECEIVE_STICKER -> {
                val binding = DataBindingUtil.inflate<DateBubbleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_receive_sticker,
                    parent,
                    false)
                ReceiveStickerViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemMessageSendTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_send_text,
                    parent,
                    false)
                SendTextViewHolder(binding)
            }
        }
    }

    inner class SendTextViewHolder(
        private val binding: ItemMessageSendTextBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * The text size is written to the TextView's paint before sizeBubbleToText measures with
         * that same paint, so the bubble fits the chosen size. Reversing the order would measure
         * with the size left by this view's previous bind. Emoji-only messages get a transparent
         * bubble and the symbol size.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]
            val emojOnly = MessageLayoutUtils.isEmojiOnly(messages[position])
            if (emojOnly) {
                binding.bubbleChat.setTransparent(true)
                val bodySize = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_symbol)
                binding.myTextViewMessage.paint.textSize = bodySize.toFloat()
            } else {
                binding.bubbleChat.setTransparent(false)
                val bodySize = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_body)
                binding.myTextViewMessage.paint.textSize = bodySize.toFloat()
            }
            // The listener captures the adapter and the position at bind time. A row whose
            // position shifts without a rebind keeps the old index.
            binding.myLayoutContent.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
            // Requires the message's side to be non-null; the assertion throws otherwise.
            val bubblePos = MessageLayoutUtils.getBubblePosition(position, messages, messages[position].side!!)

            applyBubbleType(binding.bubbleChat, bubblePos)
            bindTimeText(binding.myTextViewDate, messages, position)

            // Width depends on the App's screenSize, which must be set before any text row binds,
            // or the assertion throws.
            MessageLayoutUtils.sizeBubbleToText(binding.myTextViewMessage.paint,
                binding.myLayoutContent.context, app.screenSize!!, messages[position],
                binding.myLayoutContent, emojOnly)
        }
    }

    inner class ReceiveTextViewHolder(
        private val binding: ChatBubbleBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Uses the same sizing steps as the send holder but has no footer: received text rows
         * never call bindTimeText.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]
            val emojOnly = MessageLayoutUtils.isEmojiOnly(messages[position])
            if (emojOnly) {
                binding.bubbleChat.setTransparent(true)
                val bodySize = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_symbol)
                binding.myTextViewMessage.paint.textSize = bodySize.toFloat()
            } else {
                binding.bubbleChat.setTransparent(false)
                val bodySize = binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_body)
                binding.myTextViewMessage.paint.textSize = bodySize.toFloat()
            }
            binding.contentLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
            val bubblePos = MessageLayoutUtils.getBubblePosition(position,
                messages, messages[position].side)

            applyBubbleType(binding.bubbleChat, bubblePos)

            MessageLayoutUtils.sizeBubbleToText(binding.myTextViewMessage.paint,
                binding.contentLayout.context, app.screenSize!!, messages[position],
                binding.contentLayout, emojOnly)
        }
    }

    inner class SendStickerViewHolder(
        private val binding: MessageItemBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Sticker rows get no bubble shape. The sent one still gets the footer through
         * bindTimeText.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]
            binding.container.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
            bindTimeText(binding.textDate, messages, position)
        }
    }
    inner class ReceiveStickerViewHolder(
        private val binding: DateBubbleBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Received stickers bind only the item and the click listener, with no bubble shape and no
         * footer.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]
            binding.contentLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
        }
    }

    inner class SendMediaViewHolder(
        private val binding: AbstractBubbleImageBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Only the image bubble's shape and the footer are set; unlike the text rows, nothing is
         * resized.
         */
        override fun bind(position: Int) {
            binding.viewModel = messages[position]

            binding.bubbleLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
            val bubblePos = MessageLayoutUtils.getBubblePosition(position, messages, messages[position].side!!)

            applyBubbleType(binding.bubbleImage, bubblePos)

            bindTimeText(binding.dateText, messages, position)
        }
    }

    inner class ReceiveMediaViewHolder(
        private val binding: BubbleImageBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Received media set the bubble shape only and never show a footer.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]
            binding.contentLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))
            val bubblePos = MessageLayoutUtils.getBubblePosition(position, messages, messages[position].side!!)

            applyBubbleType(binding.bubbleImage, bubblePos)
        }
    }

    inner class HeaderViewHolder(
        private val binding: FakeTypeBaseBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Only the header at position 0 shows the margin, sized to firstHeaderHeight, and the
         * fake-type text; headers elsewhere hide both. Because rows are recycled, each branch must
         * set both views.
         */
        override fun bind(position: Int) {
            if (position == 0) {
                binding.headerMarginView.visibility = View.VISIBLE
                // The cast requires the margin view's layout params to be LinearLayoutCompat
                // params. Assigning the params back is what makes the view request a new layout
                // with the new height.
                val params = binding.headerMarginView.layoutParams as LinearLayoutCompat.LayoutParams
                params.height = firstHeaderHeight
                binding.headerMarginView.layoutParams = params
                binding.fakeTypeText.visibility = View.VISIBLE
            } else {
                binding.headerMarginView.visibility = View.GONE
                binding.fakeTypeText.visibility = View.GONE
            }
            binding.header = messages[position]
        }
    }

    inner class SendVoiceViewHolder(
        val binding: VoiceMessageBaseBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Voice rows size the audio visualizer from the message's amplitude and the screen size.
         * That size is read from the application reached through the visualizer's context, not
         * from the adapter's app field, and the assertion throws if it is unset.
         */
        override fun bind(position: Int) {
            binding.item = messages[position]

            binding.contentLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))

            val application = binding.audioVisualizer.context.applicationContext as App
            val screenSize = application.screenSize
            MessageLayoutUtils.sizeVisualizer(binding.audioVisualizer, messages[position].amplitude, screenSize!!)
            val bubblePos = MessageLayoutUtils.getBubblePosition(position, messages, messages[position].side!!)
            applyBubbleType(binding.bubbleChat, bubblePos)

            bindTimeText(binding.myTextViewDate, messages, position)
        }
    }

    inner class ReceiveVoiceViewHolder(
        val binding: AbstractBubbleVoiceBinding) : BaseMessageViewHolder(binding.root) {

        /**
         * Uses the same visualizer sizing and bubble shape as the sent voice row, but never shows
         * a footer.
         */
        override fun bind(position: Int) {
            binding.viewModel = messages[position]

            binding.contentLayout.setOnClickListener(
                MessageClickListener(this@MessageAdapter, position))

            val application = binding.audioVisualizer.context.applicationContext as App
            val screenSize = application.screenSize
            MessageLayoutUtils.sizeVisualizer(binding.audioVisualizer, messages[position].amplitude, screenSize!!)
            val bubblePos = MessageLayoutUtils.getBubblePosition(position, messages, messages[position].side)
            applyBubbleType(binding.bubbleChat, bubblePos)
        }
    }
}
