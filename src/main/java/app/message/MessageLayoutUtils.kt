/*
 * Stateless helpers for a chat screen that size message views and build display text.
 * sizeBubbleToText breaks the message text into lines using Paint measurements, feeding each word
 * or word piece through appendWrappedWord, then sets the bubble's percent width from the widest
 * line; isEmojiOnly is the natural source of its emojiOnly flag. formatTimestamp and
 * readReceiptText build header and read-receipt labels, while isDifferentDay and getBubblePosition
 * compare neighbouring messages. The other functions create ChatMessage values and resize image
 * and audio views from the screen size held in a Point.
 */
package app.message

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.emoji.EmojiUtils
import model.Friend
import model.ChatMessage
import chat.model.BubblePosition
import chat.model.MessageSide
import chat.model.MessageStatus
import chat.model.MessageType
import chat.model.MessageReaction
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.util.ColorUtil
import com.cydaro.messageprank.widget.audiovisualizer.AudioVisualizer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MessageLayoutUtils {
    /**
     * Adds item to currentLine, and if the joined line then reaches wrapWidth, moves it back out,
     * flushes the earlier words to lines and starts a new line with item alone. Both lists are
     * shared with and owned by the caller's loop.
     */
    private fun appendWrappedWord(
        wrapWidth: Float,
        paint: Paint,
        lines: MutableList<String>,
        currentLine: MutableList<String>,
        item: String
    ) {
        currentLine.add(item)
        val text = TextUtils.join(" ", currentLine)
        if (paint.measureText(text) >= wrapWidth) {
            currentLine.removeAt(currentLine.size - 1)
            val line = TextUtils.join(" ", currentLine)
            lines.add(line)
            currentLine.clear()
            currentLine.add(item)
        }
    }

    fun sizeBubbleToText(
        paint: Paint,
        context: Context,
        point: Point,
        message: ChatMessage,
        constraintLayout: ConstraintLayout,
        emojiOnly: Boolean
    ) {
        // A newline becomes its own space-separated marker token, so the whitespace split below
        // yields it as a separate item and the loop can end a line there. Null text leaves the
        // layout unchanged.
        val text = message.text?.replace("\n", " [LINE_BREAK] ")
        if (text != null) {
            // The reference width is the longer screen side in landscape and the shorter one
            // otherwise.
            var baseSize = if (ColorUtil.isLandscape(context.resources)) {
                maxOf(point.x, point.y)
            } else {
                minOf(point.x, point.y)
            }
            baseSize -= context.resources.getDimensionPixelSize(R.dimen.conversation_message_h_margin)
            // For emoji-only text, no reaction or text padding is subtracted or added back.
            var padding =
                if (emojiOnly) 0 else context.resources.getDimensionPixelSize(R.dimen.conversation_content_margin_with_reaction_bubble) + context.resources.getDimensionPixelSize(
                    R.dimen.conversation_text_message_small_padding
                ) + context.resources.getDimensionPixelSize(R.dimen.conversation_text_message_big_padding)
            val baseWidth = baseSize.toFloat()
            val floatPadding = padding.toFloat()
            // Example: baseSize 1000 after the margin and padding 60 give wrapWidth 0.82 * 1000 -
            // 60 = 760.
            val wrapWidth = (baseWidth * 0.82f) - floatPadding
            val lines = mutableListOf<String>()
            val currentLine = mutableListOf<String>()
            // The split is on single whitespace characters, so runs of spaces yield empty items,
            // which measure zero and take the first branch.
            for (item in text.split("\\s".toRegex())) {
                when {
                    paint.measureText(item) < wrapWidth -> {
                        // A marker flushes the current words as a finished line. The marker itself
                        // never enters a line, so it is never measured.
                        if (item.contains("[LINE_BREAK]")) {
                            if (currentLine.isNotEmpty()) {
                                val line = TextUtils.join(" ", currentLine)
                                lines.add(line)
                            }
                            currentLine.clear()
                        } else {
                            appendWrappedWord(wrapWidth, paint, lines, currentLine, item)
                        }
                    }

                    !TextUtils.isEmpty(item) && paint.measureText(item) > wrapWidth -> {
                        // Cut a word wider than the bubble into pieces that fit
                        val chunks = mutableListOf<String>()
                        // Trace with 10 characters each 10 px wide and wrapWidth 35: at index 4
                        // the slice reaches 40, so characters 0 to 2 become a chunk and start
                        // moves to 3. The same happens at 7 and 10, and the final character is
                        // then added alone, giving chunks of 3, 3, 3 and 1 characters.
                        var start = 0
                        var index = 1
                        val chunkLength = item.length
                        if (1 <= chunkLength) {
                            while (true) {
                                val substring = item.substring(start, index)
                                if (paint.measureText(substring) >= wrapWidth) {
                                    val end = index - 1
                                    chunks.add(item.substring(start, end))
                                    start = end
                                }
                                // Whatever is left from start to the end of the word becomes the
                                // last chunk.
                                if (index == item.length) {
                                    chunks.add(item.substring(start, index))
                                }
                                if (index != chunkLength) {
                                    index++
                                } else {
                                    break
                                }
                            }
                        }
                        // Chunks go through the normal wrapping, so a short last chunk can share a
                        // line with the words that follow.
                        for (element in chunks) {
                            appendWrappedWord(wrapWidth, paint, lines, currentLine, element)
                        }
                    }

                    else -> {
                        appendWrappedWord(wrapWidth, paint, lines, currentLine, item)
                    }
                }
            }

            // The last partly filled line is only stored here, after the loop ends.
            if (currentLine.isNotEmpty()) {
                val line = TextUtils.join(" ", currentLine)
                lines.add(line)
            }
            var maxWidth = 0.0f
            for (line in lines) {
                val width = paint.measureText(line)
                if (width > maxWidth) {
                    maxWidth = width
                }
            }
            // The layout params must already be ConstraintLayout.LayoutParams, otherwise the cast
            // throws.
            val params = (constraintLayout.layoutParams as ConstraintLayout.LayoutParams)
            val contentWidth = maxWidth + padding
            // Example: baseWidth 1000, padding 60 and a widest line of 400 give (400 + 60) / 1000
            // = 0.46.
            val percentageWidth = contentWidth / baseWidth
            // The bubble never takes more than 82% of the width
            params.matchConstraintPercentWidth = if (0.82f > percentageWidth) percentageWidth else 0.82f
            constraintLayout.layoutParams = params
        }
    }

    /**
     * Null or empty text returns false.
     */
    fun isEmojiOnly(message: ChatMessage): Boolean {
        val text = message.text
        if (text != null) {
            if (!TextUtils.isEmpty(text)) {
                // Every code point has to be a known emoji
                val codePointCount = text.codePointCount(0, text.length)
                var isAllEmojis = true
                for (index in 0 until codePointCount) {
                    val codePoint = text.codePointAt(text.offsetByCodePoints(0, index))
                    // Each code point is written as lowercase hex with no leading zeros before the
                    // set lookup, so the keys in emojiCodes must use that same form.
                    if (!EmojiUtils.emojiCodes.contains(Integer.toHexString(codePoint))) {
                        isAllEmojis = false
                        break
                    }
                }
                if (isAllEmojis) {
                    // Even when every code point is an emoji, more than three extracted emojis
                    // return false.
                    val split = EmojiUtils.extractEmojis(text)
                    if (split.size <= 3) return true
                }
            }
        }
        return false
    }

    /**
     * Wraps the given fields in a ChatMessage, passing them to the constructor in the order shown
     * below.
     */
    fun createMessage(
        friendId: Long,
        messageType: MessageType,
        text: String?,
        mediaPath: String?,
        side: MessageSide,
        voiceClipTimer: Int,
        ratio: String,
        duration: Long
    ): ChatMessage {
        // New messages always start as Seen with no reaction, timed now.
        return ChatMessage(
            friendId, messageType,
            MessageStatus.Seen, MessageReaction.Empty, text, mediaPath, side,
            voiceClipTimer, Date().time,
            duration, ratio
        )
    }

    /**
     * Only the type and timestamp are set, and every other field keeps the no-argument ChatMessage
     * defaults. The result is never null despite the nullable return type.
     */
    @JvmStatic
    fun createHeader(timestamp: Long): ChatMessage? {
        val chatMessage = ChatMessage()
        chatMessage.messageType = MessageType.Header
        chatMessage.timestamp = timestamp
        return chatMessage
    }

    fun formatTimestamp(
        context: Context,
        time: Long,
        isHeader: Boolean
    ): SpannableString {
        // Entries are indexed below by DAY_OF_WEEK minus one, so entry 0 is used for Sunday.
        val dayOfWeekNames: Array<String> = context.resources.getStringArray(R.array.day_of_week)

        val today: Calendar = Calendar.getInstance()
        val current: Calendar = Calendar.getInstance()
        current.time = Date(time)
        val datePattern: String
        val timePattern: String
        val formattedTime: String
        // Anything from an earlier year, or an earlier week of this year, gets a full date.
        return if (today[Calendar.YEAR] > current[Calendar.YEAR] || today[Calendar.YEAR] == current[Calendar.YEAR] && today[Calendar.WEEK_OF_YEAR] > current[Calendar.WEEK_OF_YEAR]) {
            datePattern = if (isHeader) {
                "dd MMM yyyy, HH:mm"
            } else {
                "MM/dd/yyyy"
            }
            // Locale.US keeps the digits and month abbreviations fixed whatever the device
            // language. The formatter uses the default time zone, and format accepts the Long
            // because DateFormat formats any Number as milliseconds.
            val sdfDate = SimpleDateFormat(datePattern, Locale.US)
            val localTime = sdfDate.format(time)
            if (isHeader) {
                SpannableString(localTime)
            } else {
                readReceiptText(context, localTime)
            }
        } else {
            // DAY_OF_WEEK has Sunday as 1; the days count from the locale's first day of the week.
            // Within the same week, the difference picks "yesterday", a weekday name, or today.
            val todayDay = (today[Calendar.DAY_OF_WEEK] - today.firstDayOfWeek + 7) % 7
            val currentDay = (current[Calendar.DAY_OF_WEEK] - current.firstDayOfWeek + 7) % 7
            // Example with the week starting on Sunday: today Wednesday gives 3 and a Monday
            // message gives 1, so the difference of 2 picks the weekday name.
            val diffDay = todayDay - currentDay
            if (diffDay > 0) {
                if (diffDay == 1) {
                    timePattern = "HH:mm"
                    val sdfDate = SimpleDateFormat(timePattern, Locale.US)
                    formattedTime = sdfDate.format(time)
                    // The yesterday and weekday labels ignore isHeader, so on these days read
                    // receipts carry no bold read prefix.
                    SpannableString(context.getString(R.string.yesterday_full_time, formattedTime))
                } else {
                    timePattern = "HH:mm"
                    val sdfDate = SimpleDateFormat(timePattern, Locale.US)
                    formattedTime = sdfDate.format(time)
                    SpannableString(dayOfWeekNames[current[Calendar.DAY_OF_WEEK] - 1] + ", " + formattedTime)
                }
            } else {
                // A difference of zero or less, meaning the same day or a later day of this week,
                // is formatted as today.
                timePattern = "HH:mm"
                val sdfDate = SimpleDateFormat(timePattern, Locale.US)
                formattedTime = sdfDate.format(time)
                if (isHeader) {
                    SpannableString(context.getString(R.string.today_full_time, formattedTime))
                } else {
                    readReceiptText(context, formattedTime)
                }
            }
        }
    }

    /**
     * Only the read label is bold. SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of
     * the label from turning bold.
     */
    private fun readReceiptText(context: Context, time: String): SpannableString {
        val readString = context.getString(R.string.conversation_read)
        val spannableString = SpannableString("$readString $time")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            readString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    @JvmStatic
    fun getDisplayName(context: Context, friend: Friend?): String {
        val displayName = friend?.name
        // The fallback name is used when friend is null or has no name.
        return displayName ?: context.getString(R.string.friend_name)
    }

    /**
     * True only when timestamp1 falls on a later day, so swapping the arguments changes the
     * answer.
     */
    @JvmStatic
    fun isDifferentDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1: Calendar = Calendar.getInstance()
        val calendar2: Calendar = Calendar.getInstance()
        calendar1.timeInMillis = timestamp1
        calendar2.timeInMillis = timestamp2
        // The year is compared first. For example, day 1 of a later year against day 365 of the
        // previous year returns true from the year check alone.
        return (calendar1[Calendar.YEAR] > calendar2[Calendar.YEAR] || calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] > calendar2[Calendar.DAY_OF_YEAR])
    }

    // Decides how a bubble joins its neighbours sent from the same side
    fun getBubblePosition(
        position: Int,
        messages: MutableList<ChatMessage>,
        side: MessageSide
    ): BubblePosition {
        return when (position) {
            // Index 1 only looks forward, and a list of two or fewer items always gives Single,
            // which also keeps position + 1 inside the list.
            1 -> {
                if (messages.size <= 2 || messages[position + 1].side != side) BubblePosition.Single else BubblePosition.Top
            }

            // The last index only looks backward. When the list has one item, index 0 matches this
            // branch and gives Single.
            messages.size - 1 -> {
                if (messages.size <= 2 || messages[position - 1].side != side) BubblePosition.Single else BubblePosition.Bottom
            }

            else -> if (position < 1) {
                BubblePosition.Single
            } else {
                val previousSame = messages[position - 1].side == side
                val nextSame = messages[position + 1].side == side
                if (previousSame && nextSame) {
                    BubblePosition.Middle
                } else if (previousSame && !nextSame) {
                    BubblePosition.Bottom
                } else if (!previousSame && nextSame) {
                    BubblePosition.Top
                } else {
                    BubblePosition.Single
                }
            }
        }
    }

    fun applyAspectRatio(imageView: ImageView, imageSize: String, point: Point) {
        // imageSize is expected as width:height, and an empty string means a square.
        val ratios: List<String> = if (imageSize.isEmpty()) {
            val strings = arrayOf("1", "1")
            ArrayList(listOf(*strings))
        } else {
            imageSize.split(":")
        }
        val ratioWidth = ratios[0].toFloat()
        val ratioHeight = ratios[1].toFloat()
        val ratio = ratioWidth / ratioHeight
        // For ratios of 0.6 and wider, the width ends up about 0.6 of the shorter screen side.
        // Example: 16:9 on a shorter side of 1000 gives height 337 and width 599.
        if (ratio >= 0.6f) {
            val params =
                imageView.layoutParams as ConstraintLayout.LayoutParams
            val min = minOf(point.x, point.y)
            params.height = (0.6f * min * (ratioHeight / ratioWidth)).toInt()
            params.width = (params.height * ratioWidth / ratioHeight).toInt()
            imageView.layoutParams = params
        } else {
            val params =
                imageView.layoutParams as ConstraintLayout.LayoutParams
            val min = minOf(point.x, point.y)
            // For narrower images the height is fixed at 0.8 of the shorter side. Example: 1:2 on
            // 1000 gives height 800 and width 400.
            params.height = (0.8f * min).toInt()
            params.width = (params.height * ratioWidth / ratioHeight).toInt()
            imageView.layoutParams = params
        }
    }

    fun sizeVisualizer(visualizer: AudioVisualizer, seconds: Int, point: Point) {
        // Example: 30 seconds with point.x 1080 gives (0.1 + 0.2) * 1080 = 324 px.
        val params = visualizer.layoutParams as ConstraintLayout.LayoutParams
        // The width grows linearly from 0.2 of the screen width at 0 seconds to 0.4 at 60, with no
        // upper cap.
        params.width = ((seconds * 0.2f / 60 + 0.2f) * point.x).toInt()
        visualizer.layoutParams = params
    }
}
