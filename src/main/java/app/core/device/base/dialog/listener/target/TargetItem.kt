package app.core.device.base.dialog.listener.target

import android.icu.text.Transliterator
import java.text.Collator
import java.util.Locale

/**
 * An entry of an A-Z indexed list. The index letter is the initial of the target's Latin
 * spelling (Chinese is read as pinyin); anything else falls under "#".
 */
abstract class TargetItem {

    abstract fun getTarget(): String

    val indexTag: String by lazy { indexTagOf(getTarget()) }

    companion object {
        const val OTHER_TAG = "#"

        private val toLatin: Transliterator? by lazy {
            try {
                Transliterator.getInstance("Han-Latin; Latin-ASCII")
            } catch (t: Throwable) {
                null
            }
        }

        private val collator: Collator by lazy { Collator.getInstance(Locale.CHINA) }

        /**
         * Letters first, A to Z, then "#"; within a letter by the target text.
         */
        val COMPARATOR: Comparator<TargetItem> = Comparator<TargetItem> { a, b ->
            when {
                a.indexTag == b.indexTag -> collator.compare(a.getTarget(), b.getTarget())
                a.indexTag == OTHER_TAG -> 1
                b.indexTag == OTHER_TAG -> -1
                else -> a.indexTag.compareTo(b.indexTag)
            }
        }

        fun indexTagOf(target: String): String {
            val first = target.trim().firstOrNull() ?: return OTHER_TAG
            val latin = if (first.code < 128) first.toString()
            else toLatin?.transliterate(first.toString()).orEmpty()
            val letter = latin.firstOrNull()?.uppercaseChar() ?: return OTHER_TAG
            return if (letter in 'A'..'Z') letter.toString() else OTHER_TAG
        }
    }
}
