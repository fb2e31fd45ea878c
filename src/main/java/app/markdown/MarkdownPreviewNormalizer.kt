/*
 * Completes Markdown that ends partway through a construct so that a preview renders it as closed.
 * normalize runs a fixed pipeline: it drops a trailing line that only starts a block, strips
 * opening markers left dangling at the end, adds blank lines after tables and some list blocks,
 * then asks scanState which fences, code spans, links and emphasis runs are still open and appends
 * their closers. scanState is the one parser behind both the marker trimming and the closing step,
 * so the two agree on what counts as open. The object holds no mutable state, and its regex and
 * character-set fields are only read.
 */
package app.markdown

object MarkdownPreviewNormalizer {
    fun normalize(markdown: String?): String {
        val text = markdown.orEmpty()
        if (text.isEmpty()) return text

        val withoutTrailingBlocks = trimTrailingBlockLines(text)
        if (withoutTrailingBlocks.isEmpty()) return withoutTrailingBlocks

        val withoutClosingMarkers = trimClosingMarkers(withoutTrailingBlocks)
        if (withoutClosingMarkers.isEmpty()) return withoutClosingMarkers

        // Tables are spaced before lists. Both passes copy fenced lines unchanged, so the scan
        // that follows sees fence contents as they were.
        val withNormalizedBlocks = normalizeListSpacing(normalizeTableSpacing(withoutClosingMarkers))
        val state = scanState(withNormalizedBlocks)
        val builder = StringBuilder(withNormalizedBlocks)

        // Close whatever is still open at the end of the text, innermost first: a code span or
        // fence holds nothing else, so it closes before what was opened ahead of it.
        if (state.inInlineCode) {
            builder.append('`')
        }
        if (state.inFence) {
            // Puts the closing fence at the start of its own line.
            if (builder.isNotEmpty() && builder.last() != '\n') {
                builder.append('\n')
            }
            // Uses the token that opened the fence, so a "~~~" fence is never closed with
            // backticks.
            builder.append(state.fenceToken)
            // A closing fence takes nothing after it on its line.
            if (state.linkTextOpen > 0 || state.emphasisStack.isNotEmpty()) {
                builder.append('\n')
            }
        }
        // Each unmatched '[' counted by scanState gets one ']'.
        if (state.linkTextOpen > 0) {
            repeat(state.linkTextOpen) { builder.append(']') }
        }
        if (state.linkDestinationDepth > 0) {
            repeat(state.linkDestinationDepth) { builder.append(')') }
        }
        if (state.emphasisStack.isNotEmpty()) {
            // Walks the stack from its last entry to its first, so the most recently opened run
            // closes first; a stack of ["**", "_"] appends "_" and then "**".
            for (index in state.emphasisStack.asReversed().indices) {
                builder.append(state.emphasisStack[state.emphasisStack.lastIndex - index])
            }
        }

        return builder.toString()
    }

    // Drops trailing lines that only start a block construct.
    private fun trimTrailingBlockLines(markdown: String): String {
        var current = markdown

        while (current.isNotEmpty()) {
            // The last line starts after the final newline, or at 0 when there is none. A trailing
            // '\r' is dropped so that CRLF text is tested the same way.
            val lineStart = current.lastIndexOf('\n').let { if (it >= 0) it + 1 else 0 }
            val line = current.substring(lineStart).removeSuffix("\r")

            if (!isBlockStart(line)) {
                return current
            }

            // The cut keeps the newline that ended the previous line. The next pass then sees an
            // empty last line, which isBlockStart rejects, so the text is returned with that
            // newline kept. A single-line text that starts a block becomes empty instead.
            current = current.substring(0, lineStart)
        }

        return current
    }

    // Repeatedly removes a dangling opening marker at the end of the text, keeping trailing whitespace.
    private fun trimClosingMarkers(markdown: String): String {
        var current = markdown

        while (current.isNotEmpty()) {
            // Trailing whitespace is set aside and re-attached after each cut, so "Hi *" becomes
            // "Hi " rather than "Hi".
            val trailingWhitespaceLength = current.length - current.trimEnd().length
            val trailingWhitespace = if (trailingWhitespaceLength > 0) {
                current.takeLast(trailingWhitespaceLength)
            } else {
                ""
            }
            val core = if (trailingWhitespaceLength > 0) {
                current.dropLast(trailingWhitespace.length)
            } else {
                current
            }

            // Whitespace-only text is returned as it is.
            if (core.isEmpty()) {
                return current
            }

            // Longer markers are tried before their one-character prefixes, so a trailing "**" is
            // removed whole when hasClosingDelimiter accepts it.
            val trimmed = when {
                core.endsWith("```") && hasClosingDelimiter(core, "```") -> core.dropLast(3)
                core.endsWith("~~~") && hasClosingDelimiter(core, "~~~") -> core.dropLast(3)
                core.endsWith("**") && hasClosingDelimiter(core, "**") -> core.dropLast(2)
                core.endsWith("__") && hasClosingDelimiter(core, "__") -> core.dropLast(2)
                core.endsWith("~~") && hasClosingDelimiter(core, "~~") -> core.dropLast(2)
                core.endsWith("*") && hasClosingDelimiter(core, "*") -> core.dropLast(1)
                core.endsWith("_") && hasClosingDelimiter(core, "_") -> core.dropLast(1)
                core.endsWith("`") && hasClosingDelimiter(core, "`") -> core.dropLast(1)
                core.endsWith("[") && hasClosingDelimiter(core, "[") -> core.dropLast(1)
                core.endsWith("(") && hasClosingDelimiter(core, "(") -> core.dropLast(1)
                else -> core
            }

            // Stops once the end no longer carries a marker that hasClosingDelimiter accepts.
            if (trimmed == core) {
                return current
            }

            // Looping peels stacked markers: "x **`" first loses the backtick, then the "**", and
            // ends as "x ".
            current = trimmed + trailingWhitespace
        }

        return current
    }

    // True when the trailing delimiter opens a construct instead of closing one.
    private fun hasClosingDelimiter(core: String, delimiter: String): Boolean {
        if (!core.endsWith(delimiter) || core.length < delimiter.length) {
            return false
        }

        // insideEnd is where the delimiter begins. A delimiter preceded by an odd number of
        // backslashes is literal text and is kept.
        val insideEnd = core.length - delimiter.length
        if (core.isEscaped(insideEnd)) {
            return false
        }

        val inside = core.dropLast(delimiter.length)
        // insideState describes the text before the delimiter. The cases below compare it with the
        // state after the delimiter is added back.
        val insideState = scanState(inside)

        // A fence marker counts as opening only when the text before it is not already in a fence.
        // Any unescaped '[' or '(' counts as opening, and unknown delimiters never do.
        return when (delimiter) {
            "```", "~~~" -> !insideState.inFence

            "`" -> {
                // A backtick is kept only when the text before it was inside a code span and the
                // backtick ends that span.
                val afterBacktick = scanState(inside + delimiter)
                !(insideState.inInlineCode && !afterBacktick.inInlineCode)
            }

            "[" -> true
            "(" -> true
            in emphasisDelimiters -> {
                // Emphasis is kept only when the delimiter pops an entry off the stack. For
                // example, "a **b**" keeps its last "**", while "a **" loses it.
                val afterDelimiter = scanState(inside + delimiter)
                !(afterDelimiter.emphasisStack.size < insideState.emphasisStack.size)
            }

            else -> false
        }
    }

    // Scans the text and reports which constructs are still open at its end.
    private fun scanState(text: String): ParseState {
        // The scanner is in one mode at a time, checked in this order: fence, link destination,
        // code span, then ordinary text. Inside a fence, a destination or a code span, only that
        // mode's closer is looked for, so markers there are not counted.
        val emphasisStack = ArrayList<String>()
        var inFence = false
        // fenceToken keeps its last value after a fence closes; it only matters while inFence is
        // true.
        var fenceToken = "```"
        var inInlineCode = false
        var linkTextOpen = 0
        var inLinkDestination = false
        var linkDestinationDepth = 0
        var index = 0

        while (index < text.length) {
            when {
                inFence -> {
                    // A fence closes on the same token that opened it, found at any position, not
                    // only at the start of a line.
                    if (text.matchesAt(index, fenceToken) && !text.isEscaped(index)) {
                        inFence = false
                        index += fenceToken.length
                    } else {
                        index++
                    }
                }

                inLinkDestination -> {
                    val char = text[index]
                    when {
                        // Nested unescaped parens raise the depth, so "(a(b)c)" ends the
                        // destination only at its final ')'.
                        char == '(' && !text.isEscaped(index) -> {
                            linkDestinationDepth++
                            index++
                        }

                        char == ')' && !text.isEscaped(index) -> {
                            linkDestinationDepth--
                            index++
                            if (linkDestinationDepth <= 0) {
                                inLinkDestination = false
                                linkDestinationDepth = 0
                            }
                        }

                        else -> index++
                    }
                }

                inInlineCode -> {
                    val char = text[index]
                    if (char == '`' && !text.isEscaped(index)) {
                        inInlineCode = false
                    }
                    index++
                }

                else -> {
                    when {
                        // In ordinary text, three backticks or three tildes open a fence at any
                        // position on a line, and a single backtick opens a code span.
                        text.matchesAt(index, "```") && !text.isEscaped(index) -> {
                            inFence = true
                            fenceToken = "```"
                            index += "```".length
                        }

                        text.matchesAt(index, "~~~") && !text.isEscaped(index) -> {
                            inFence = true
                            fenceToken = "~~~"
                            index += "~~~".length
                        }

                        text[index] == '`' && !text.isEscaped(index) -> {
                            inInlineCode = true
                            index++
                        }

                        else -> {
                            // before and after are null at the edges of the text, and both
                            // emphasis tests treat null as blocking.
                            val emphasisToken = emphasisDelimiterAt(text, index)
                            if (emphasisToken != null && !text.isEscaped(index)) {
                                val before = text.getOrNull(index - 1)
                                val after = text.getOrNull(index + emphasisToken.length)
                                val canOpen = canOpenEmphasis(emphasisToken, before, after)
                                val canClose = canCloseEmphasis(emphasisToken, before, after)
                                // Only the token on top of the stack can be popped, so runs close
                                // in the reverse order of opening.
                                val closesTop = emphasisStack.lastOrNull() == emphasisToken
                                when {
                                    // A token with a non-space before it that matches the top pops
                                    // it. Otherwise, a token with a non-space after it is pushed.
                                    // Any other token advances one character only, so its second
                                    // character is examined again as a one-character token.
                                    canOpen && closesTop -> {
                                        emphasisStack.removeAt(emphasisStack.lastIndex)
                                        index += emphasisToken.length
                                    }

                                    canClose -> {
                                        emphasisStack.add(emphasisToken)
                                        index += emphasisToken.length
                                    }

                                    else -> index++
                                }
                            } else {
                                when {
                                    // '[' is counted even without a later ']'. A ']' with no open
                                    // '[' is ordinary text.
                                    text[index] == '[' && !text.isEscaped(index) -> {
                                        linkTextOpen++
                                        index++
                                    }

                                    text[index] == ']' && !text.isEscaped(index) && linkTextOpen > 0 -> {
                                        linkTextOpen--
                                        val afterBracket = index + 1
                                        // Skip spaces on the same line before a possible link destination.
                                        var afterSpaces = afterBracket
                                        while (afterSpaces < text.length && text[afterSpaces].isWhitespace() && text[afterSpaces] != '\n') {
                                            afterSpaces++
                                        }
                                        // Only a '(' right after the ']' starts a destination,
                                        // with spaces or tabs allowed between but no line break.
                                        // Otherwise scanning resumes just after the ']'.
                                        if (afterSpaces < text.length && text[afterSpaces] == '(' && !text.isEscaped(afterSpaces)) {
                                            inLinkDestination = true
                                            linkDestinationDepth = 1
                                            index = afterSpaces + 1
                                        } else {
                                            index = afterBracket
                                        }
                                    }

                                    else -> index++
                                }
                            }
                        }
                    }
                }
            }
        }

        // emphasisStack is copied with toList so that the returned state does not share the
        // working list.
        return ParseState(
            inFence = inFence,
            fenceToken = fenceToken,
            inInlineCode = inInlineCode,
            emphasisStack = emphasisStack.toList(),
            linkTextOpen = linkTextOpen,
            linkDestinationDepth = linkDestinationDepth
        )
    }

    /**
     * scanState pops a matching run when this holds. It needs a non-whitespace character before
     * the token. One-character tokens are also rejected between two word characters, as in
     * "snake_case".
     */
    private fun canOpenEmphasis(token: String, before: Char?, after: Char?): Boolean {
        if (before == null || before.isWhitespace()) return false
        if (token.length == 1) {
            val beforeWord = before.isWordChar()
            val afterWord = after?.isWordChar() ?: false
            if (beforeWord && afterWord) {
                return false
            }
        }
        return true
    }

    /**
     * Mirror of canOpenEmphasis, applied to the following character; scanState pushes a run when
     * this holds. Two-character tokens skip the word check, so "a**b" still pushes "**".
     */
    private fun canCloseEmphasis(token: String, before: Char?, after: Char?): Boolean {
        if (after == null || after.isWhitespace()) return false
        if (token.length == 1) {
            val beforeWord = before?.isWordChar() ?: false
            val afterWord = after.isWordChar()
            if (beforeWord && afterWord) {
                return false
            }
        }
        return true
    }

    /**
     * Han characters count as word characters, so an underscore between two of them neither opens
     * nor closes emphasis.
     */
    private fun Char.isWordChar(): Boolean = isLetterOrDigit() || isHanScript()

    private fun Char.isHanScript(): Boolean {
        return Character.UnicodeScript.of(code) == Character.UnicodeScript.HAN
    }

    private fun String.matchesAt(index: Int, token: String): Boolean {
        // Returns false rather than throwing when the token would run past either end of the
        // string.
        if (index < 0 || index + token.length > length) return false
        return regionMatches(index, token, 0, token.length)
    }

    private fun String.isEscaped(index: Int): Boolean {
        if (index <= 0) return false
        var backslashCount = 0
        // Counts the unbroken run of backslashes directly before index. An odd count escapes the
        // character, so two backslashes followed by '*' leave the '*' active.
        var cursor = index - 1
        while (cursor >= 0 && this[cursor] == '\\') {
            backslashCount++
            cursor--
        }
        return backslashCount % 2 == 1
    }

    private fun emphasisDelimiterAt(text: String, index: Int): String? {
        // Tokens are tried in array order, two-character ones first, so "**" is returned instead
        // of "*".
        for (token in emphasisDelimiters) {
            if (text.matchesAt(index, token)) return token
        }
        return null
    }

    private fun normalizeListSpacing(markdown: String): String {
        // Text without a newline has no lines to separate and is returned as is.
        if (!markdown.contains('\n')) return markdown

        val lines = markdown.split(*charArrayOf())
        if (lines.size < 2) return markdown

        val output = ArrayList<String>()
        var index = 0
        var activeFenceToken: String? = null

        while (index < lines.size) {
            val line = lines[index]

            // Lines inside a fence are copied unchanged until isFenceClose accepts a line for the
            // same token.
            if (activeFenceToken != null) {
                output += line
                if (line.isFenceClose(activeFenceToken)) {
                    activeFenceToken = null
                }
                index++
                continue
            }

            // An opening fence here is a line that starts with ``` or ~~~ after at most three
            // spaces. scanState, by contrast, finds fences at any position.
            val openingFenceToken = line.fenceMarkerOf()
            if (openingFenceToken != null) {
                output += line
                activeFenceToken = openingFenceToken
                index++
                continue
            }

            if (!line.isListMarkerLine()) {
                output += line
                index++
                continue
            }

            // A list block runs from the first marker line over further marker lines and indented
            // continuation lines. It stops at a blank line or any other line, and that stopping
            // line is left for the outer loop. Because the first line is counted too,
            // listMarkerCount is at least 1.
            val blockStart = index
            var listMarkerCount = 0
            var previousLine = line

            while (index < lines.size) {
                val current = lines[index]
                if (current.isBlank()) {
                    break
                }
                if (current.isListMarkerLine()) {
                    listMarkerCount++
                    previousLine = current
                    index++
                    continue
                }
                if (current.isIndentedCodeLine()) {
                    previousLine = current
                    index++
                    continue
                }
                break
            }

            var blockIndex = blockStart
            while (blockIndex < index) {
                output += lines[blockIndex]
                blockIndex++
            }

            // A blank line is added only after blocks with at least two markers, when another line
            // follows and shouldInsertBlankLine accepts the block's last line together with that
            // next line.
            if (
                index < lines.size &&
                listMarkerCount >= 2 &&
                shouldInsertBlankLine(previousLine, lines[index])
            ) {
                output += ""
            }
        }

        return output.joinToString("\n")
    }

    private fun normalizeTableSpacing(markdown: String): String {
        if (!markdown.contains('\n')) return markdown

        val lines = markdown.split(*charArrayOf())
        if (lines.size < 2) return markdown

        val output = ArrayList<String>()
        var activeFenceToken: String? = null
        var index = 0

        while (index < lines.size) {
            val line = lines[index]

            if (activeFenceToken != null) {
                output += line
                if (line.isFenceClose(activeFenceToken)) {
                    activeFenceToken = null
                }
                index++
                continue
            }

            val openingFenceToken = line.fenceMarkerOf()
            if (openingFenceToken != null) {
                output += line
                activeFenceToken = openingFenceToken
                index++
                continue
            }

            // A table starts at a line containing '|' whose next line is a delimiter row. Header
            // and delimiter are copied together, and the loop skips past both.
            if (
                line.isTableHeaderLine() &&
                index + 1 < lines.size &&
                lines[index + 1].isTableDelimiterRow()
            ) {
                output += line
                output += lines[index + 1]
                index += 2

                // Every following non-blank line containing '|' counts as a row of the same table.
                while (index < lines.size && lines[index].isTableRowLine()) {
                    output += lines[index]
                    index++
                }

                // When the table is followed directly by text, an empty line is inserted so that
                // the text is not read as another row. A blank line or the end of the text needs
                // nothing.
                if (
                    index < lines.size &&
                    !lines[index].isBlank() &&
                    !lines[index].isTableRowLine()
                ) {
                    output += ""
                }

                continue
            }

            output += line
            index++
        }

        return output.joinToString("\n")
    }

    private fun shouldInsertBlankLine(previousLine: String, nextLine: String): Boolean {
        // Rejects a next line that is blank, indented, or starts a list item, quote, fence,
        // horizontal rule or table delimiter. Only a block whose last line is autolink-like gets
        // the blank line.
        if (nextLine.isBlank()) return false
        if (nextLine.firstOrNull()?.isWhitespace() == true) return false
        if (!previousLine.isAutolinkLike()) return false

        val trimmedNext = nextLine.trim()
        if (trimmedNext.isListMarkerLine()) return false
        if (trimmedNext.startsWith(">")) return false
        if (trimmedNext.startsWith("```") || trimmedNext.startsWith("~~~")) return false
        if (horizontalRule.matches(trimmedNext)) return false
        if (tableDelimiterPattern.matches(trimmedNext)) return false

        return true
    }

    /**
     * Blank lines never count as block starts. Decoration lines always do, before any pattern is
     * tried.
     */
    private fun isBlockStart(line: String): Boolean {
        if (line.isBlank()) return false
        if (line.isDecorationLine()) return true

        return htmlBlockStart.matches(line) ||
            atxHeading.matches(line) ||
            blockquoteMarker.matches(line) ||
            setextUnderline.matches(line) ||
            indentedCodeBlock.matches(line) ||
            footnoteDefinition.matches(line) ||
            linkReferenceDefinition.matches(line) ||
            mathBlock.matches(line) ||
            definitionListMarker.matches(line) ||
            tableDelimiterPattern.matches(line) ||
            tableHeaderPattern.matches(line) ||
            tableRowPattern.matches(line) ||
            yamlFrontMatter.matches(line)
    }

    private fun String.isAutolinkLike(): Boolean {
        // A line ending in a backslash also counts, whatever autolinkPattern says.
        if (autolinkPattern.matches(this)) return true
        val trimmedRight = trimEnd()
        if (trimmedRight.endsWith("\\")) return true
        if (trimmedRight.endsWith("", ignoreCase = true)) return true
        if (trimmedRight.endsWith("", ignoreCase = true)) return true
        return false
    }

    private fun String.isListMarkerLine(): Boolean {
        return bulletListMarker.matches(this) || orderedListMarker.matches(this)
    }

    /**
     * Header and row lines use the same test: any non-blank line containing '|'.
     */
    private fun String.isTableHeaderLine(): Boolean {
        if (isBlank()) return false
        return indexOf('|') >= 0
    }

    private fun String.isTableDelimiterRow(): Boolean {
        // Trailing whitespace is removed before matching, so spaces after the last cell do not
        // matter.
        return tableDelimiterPattern.matches(trimEnd())
    }

    private fun String.isTableRowLine(): Boolean {
        if (isBlank()) return false
        return indexOf('|') >= 0
    }

    private fun String.fenceMarkerOf(): String? {
        // Only spaces count as indent; four or more mean the line is not a fence opener.
        val indentWidth = takeWhile { it == ' ' }.length
        if (indentWidth > 3) return null

        val trimmed = trim()
        return when {
            trimmed.startsWith("```") -> "```"
            trimmed.startsWith("~~~") -> "~~~"
            else -> null
        }
    }

    // A line indented by at least two spaces or a tab continues the list item above it.
    private fun String.isIndentedCodeLine(): Boolean {
        if (isBlank()) return false

        // Only leading spaces are counted, and a tab is accepted only as the first character.
        val indentWidth = takeWhile { it == ' ' }.length
        return indentWidth >= 2 || startsWith('\t')
    }

    private fun String.isFenceClose(token: String): Boolean {
        // The same three-space limit as in fenceMarkerOf applies to a closing line.
        val indentWidth = takeWhile { it == ' ' }.length
        if (indentWidth > 3) return false

        val trimmed = trim()
        return when (token) {
            "```" -> trimmed.matches(Regex(""))
            "~~~" -> trimmed.matches(Regex(""))
            else -> false
        }
    }

    private fun String.isDecorationLine(): Boolean {
        // Whitespace is ignored. A single letter, digit or Han character rules the line out, and a
        // line of only whitespace is not decoration.
        val specialMarks = StringBuilder()
        for (char in this) {
            if (char.isWhitespace()) continue

            when {
                char.isLetterOrDigit() -> return false
                char.isHanScript() -> return false
                else -> specialMarks.append(char)
            }
        }

        if (specialMarks.isEmpty()) return false
        return specialMarks.all { it in punctuationChars }
    }

    /**
     * What scanState left open at the end of its input. emphasisStack lists runs in opening order,
     * innermost last; linkTextOpen counts unmatched '['; linkDestinationDepth counts unclosed '('
     * inside a destination.
     */
    private data class ParseState(
        val inFence: Boolean,
        val fenceToken: String,
        val inInlineCode: Boolean,
        val emphasisStack: List<String>,
        val linkTextOpen: Int,
        val linkDestinationDepth: Int,
    )

    /**
     * Order matters, because emphasisDelimiterAt returns the first token that matches.
     */
    private val emphasisDelimiters = arrayOf("**", "__", "~~", "*", "_")
    private val horizontalRule = Regex("")
    private val atxHeading = Regex("")
    private val setextUnderline = Regex("")
    private val indentedCodeBlock = Regex("")
    private val blockquoteMarker = Regex("")
    private val bulletListMarker = Regex("")
    private val orderedListMarker = Regex("")
    private val htmlBlockStart = Regex("")
    private val footnoteDefinition = Regex("")
    private val linkReferenceDefinition = Regex("")
    private val mathBlock = Regex("")
    private val definitionListMarker = Regex("")
    private val tableDelimiterPattern = Regex("")
    private val tableHeaderPattern = Regex("")
    private val tableRowPattern = Regex("")
    private val yamlFrontMatter = Regex("")
    private val autolinkPattern = Regex("")
    private val punctuationChars = setOf<Char>()
}
