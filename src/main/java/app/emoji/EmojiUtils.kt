package app.emoji

/**
 * Tells emoji apart from other text: the code points of the emoji blocks, as lowercase hex
 * without a prefix, and the split of a text into its emoji.
 */
object EmojiUtils {
    private const val ZERO_WIDTH_JOINER = 0x200d
    private const val VARIATION_SELECTOR = 0xfe0f
    private const val KEYCAP = 0x20e3

    /**
     * Ranges are inclusive, and a single code point is written as x..x. The joiner, selector and
     * keycap are listed too, so they count as emoji codes themselves.
     */
    private val emojiRanges = listOf(
        0x00a9..0x00a9, 0x00ae..0x00ae, 0x203c..0x203c, 0x2049..0x2049, 0x2122..0x2122,
        0x2139..0x2139, 0x2194..0x21aa, 0x231a..0x23ff, 0x24c2..0x24c2, 0x25aa..0x25fe,
        0x2600..0x27bf, 0x2934..0x2935, 0x2b05..0x2b55, 0x3030..0x3030, 0x303d..0x303d,
        0x3297..0x3299, 0x1f000..0x1faff, ZERO_WIDTH_JOINER..ZERO_WIDTH_JOINER,
        VARIATION_SELECTOR..VARIATION_SELECTOR, KEYCAP..KEYCAP
    )

    /**
     * This is built on first access. The hex has no padding: 0x00a9 becomes "a9".
     */
    val emojiCodes: Set<String> by lazy {
        emojiRanges.flatMap { range -> range.map { Integer.toHexString(it) } }.toHashSet()
    }

    /**
     * The emoji of the text, one string each: a joiner, a variation selector, a keycap or a skin
     * tone stays with the emoji before it, and two regional indicators make one flag.
     */
    fun extractEmojis(text: String): List<String> {
        val emojis = mutableListOf<String>()
        val current = StringBuilder()
        var joinNext = false
        var index = 0
        while (index < text.length) {
            // codePointAt and charCount step over surrogate pairs, so a code point above 0xffff
            // counts as one.
            val codePoint = text.codePointAt(index)
            val attaches = codePoint == ZERO_WIDTH_JOINER || codePoint == VARIATION_SELECTOR ||
                codePoint == KEYCAP || codePoint in 0x1f3fb..0x1f3ff
            // A flag takes exactly two indicators. A third indicator starts a new entry.
            val pairsFlag = isRegionalIndicator(codePoint) && current.isNotEmpty() &&
                isRegionalIndicator(current.codePointAt(0)) && current.codePointCount(0, current.length) == 1
            // Nothing is filtered here: any other character also comes out as its own entry. Empty
            // text gives an empty list.
            if (current.isNotEmpty() && !attaches && !joinNext && !pairsFlag) {
                emojis.add(current.toString())
                current.setLength(0)
            }
            current.appendCodePoint(codePoint)
            // Only the code point directly after a joiner is pulled into the current entry.
            joinNext = codePoint == ZERO_WIDTH_JOINER
            index += Character.charCount(codePoint)
        }
        if (current.isNotEmpty()) {
            emojis.add(current.toString())
        }
        return emojis
    }

    private fun isRegionalIndicator(codePoint: Int) = codePoint in 0x1f1e6..0x1f1ff
}
