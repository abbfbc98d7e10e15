/*
 * String helpers: span styling of a tag inside a text, a size span used only for English, password
 * checks, empty-to-null conversion and UTF-8 URL encoding and decoding. boldSpan and
 * sizeSpanForEnglish both build on applySpans, which creates the spans lazily and only when the
 * tag is found.
 */
package app.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

// 6 to 16 letters and digits, neither only digits nor only letters
val passwordPattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")

fun boldSpan(text: String, tag: String): SpannableStringBuilder {

    return applySpans(text, tag) { arrayOf(StyleSpan(Typeface.BOLD)) }
}

/**
 * Styles only the first occurrence of tag, from its start to its end; for example, text "Total 12"
 * with tag "12" is spanned over indexes 6 to 8. If the tag is absent, the spans lambda is never
 * called and the text comes back unstyled.
 */
fun applySpans(text: String, tag: String, spans: () -> Array<CharacterStyle>): SpannableStringBuilder {

    val spannable = SpannableStringBuilder(text)
    val find = text.indexOf(tag)
    if (find != -1) {
        val end = find + tag.length
        spans().forEach { span ->

            spannable.setSpan(span, find, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    return spannable
}

/**
 * Passing text as its own tag spans the whole string, and the true flag gives the size in dp. Any
 * language other than English gets the plain text back.
 */
fun sizeSpanForEnglish(context: Context, text: String, textSize: Int): CharSequence {

    return when (getLocale(context).language) {

        Locale.ENGLISH.language -> {

            applySpans(text, text) { arrayOf(AbsoluteSizeSpan(textSize, true)) }
        }
        else -> text
    }
}

/**
 * Requires a full match: "abc123" passes, "123456" and "abcdef" fail the lookaheads, and "ab12"
 * fails on length.
 */
fun isValidPassword(value: String): Boolean {

    return try {

        passwordPattern.matcher(value).matches()
    } catch (ex: Exception) {

        false
    }
}

fun String.defaultNull(): String? {

    // Only the empty string becomes null; blank strings such as " " are returned unchanged.
    return if (isEmpty()) null else this
}

fun String?.nullIfEmpty(): String? = this?.defaultNull()

// The JVM name keeps this apart from the receiver form above, which compiles to the same signature.
@JvmName("nullIfEmptyOf")
fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()

fun urlEncode(str: String?): String {

    return try {

        // The charset name is fixed, so the catch only covers the checked exception, and in that
        // case an empty string is returned. Spaces are encoded as '+'.
        URLEncoder.encode(str, "UTF-8")
    } catch (ex: UnsupportedEncodingException) {

        ex.printStackTrace()
        ""
    }
}

fun urlDecode(str: String?): String {

    return try {

        // Reverses urlEncode, turning '+' back into spaces and percent sequences back into UTF-8
        // characters.
        URLDecoder.decode(str, "UTF-8")
    } catch (ex: UnsupportedEncodingException) {

        ex.printStackTrace()
        ""
    }
}
