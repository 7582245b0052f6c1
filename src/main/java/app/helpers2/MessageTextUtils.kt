/*
 * Helpers for showing names and phone numbers. A title's first grapheme feeds a letter avatar, and
 * search matches get a ForegroundColorSpan in plain text or in formatted numbers. Accents are
 * stripped, MIME types and file names map to extensions and bitmap formats, and numbers are parsed
 * and formatted with libphonenumber against the SIM country. The number helpers catch parse errors
 * and fall back to a simpler form of the input, or to null. MessageTextUtils forwards to these
 * functions as static members.
 */
package app.helpers2

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.callhelper.PhoneNumberNormalizer
import app.helpers.PhoneFormatter
import app.helpers.SimCountryProvider
import app.helpers.WeakViewCache
import app.text.ColoredText
import files.FileExtensionUtils
import com.obvavo.contact.elbelio.MyApp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.Locale
import np.NPFog

const val DEFAULT_INDEX = 0

/**
 * BreakIterator's character instance keeps a base letter with its combining accents, or a
 * multi-code-point emoji, together. For "  Ana" the trimmed text gives first() 0 and next() 1, so
 * the result is "A". Blank input returns "" before any iterator work.
 */
fun firstGrapheme(input: String): String {
	val s = input.trim()
	if (s.isEmpty()) return ""
	val it = BreakIterator.getCharacterInstance()
	it.setText(s)
	val start = it.first()
	val end = it.next()
	return if (end != BreakIterator.DONE) s.substring(start, end) else ""
}

fun buildColoredText(title: String, isDark: Boolean): ColoredText {
	val initial = firstGrapheme(title)
	val resources = MyApp.instance.resources

	val lightBackground = resources.getColor(2131101725, null)
	val darkBackground = MyApp.instance.getResources().getColor(NPFog.d(2145923131), null)

	// Light mode skips the cache and allocates a new ColoredText on every call.
	if (!isDark) return ColoredText(initial, lightBackground, darkBackground)

	val cache = WeakViewCache.cache
	val key = ((initial.hashCode() * 31 + lightBackground) * 31 + darkBackground) * 31 + isDark.hashCode()

	// Once the ColoredText has been collected, get() returns null, and a new one is built and
	// stored under the same key.
	val cached = cache[key]?.get()
	return cached ?: ColoredText(initial, lightBackground, darkBackground).also {
		cache[key] = WeakReference(it)
	}
}

/**
 * The search runs on lowercased copies while spans go on the original text. Each search resumes at
 * the previous match's end, so matches never overlap: "aaaa" with "aa" colors 0..2 and 2..4.
 */
fun highlightMatches(color: Int, text: String, pattern: String): CharSequence {
	// An empty pattern would loop forever without this return, since indexOf would find it again
	// at end, which equals start.
	if (pattern.isEmpty()) return text

	val spannable = SpannableString(text)
	val lowerText = text.lowercase()
	val lowerPattern = pattern.lowercase()

	var start = lowerText.indexOf(lowerPattern)
	while (start != -1) {
		val end = start + pattern.length
		if (end > spannable.length) break
		if (start >= 0 && start < spannable.length && end >= 0 && end <= spannable.length) {
			try {
				spannable.setSpan(
					ForegroundColorSpan(color),
					start,
					end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
			} catch (_: Exception) {
			}
		}
		start = lowerText.indexOf(lowerPattern, end)
	}
	return spannable
}

/**
 * The pattern is searched in PhoneNumberNormalizer.toDigits(text), and the found index is applied
 * as-is to text, kept within text's length by the check below. If nothing matches or setSpan
 * throws, the text comes back uncolored.
 */
fun highlightFirstMatch(color: Int, text: String, pattern: String): SpannableString {
	val spannable = SpannableString(text)
	val normalizedNumber = PhoneNumberNormalizer.toDigits(text)

	if (normalizedNumber.contains(pattern, ignoreCase = false)) {
		// Find the first occurrence of the pattern
		val startIndex = normalizedNumber.indexOf(pattern, ignoreCase = true)
		if (startIndex != -1) {
			val endIndex = startIndex + pattern.length

			// Validate indices
			if (startIndex < text.length && endIndex <= text.length) {
				try {
					spannable.setSpan(
						ForegroundColorSpan(color),
						startIndex,
						endIndex,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
					)
				} catch (ignored: Exception) {
				}
			}
		}
	}
	return spannable
}

/**
 * Finds where the digit with zero-based number digitIndex sits in text, skipping non-digits, and
 * returns text.length if there are too few digits. In "(555) 12" digit 3 is at 6.
 */
private fun digitIndexToTextIndex(text: String, digitIndex: Int): Int {
	var count = 0
	for (i in text.indices) {
		if (text[i].isDigit()) {
			if (count == digitIndex) return i
			count++
		}
	}
	return text.length
}

/**
 * Matches typed digits across separators: the search runs on the digits-only copy, and both ends
 * map back through digitIndexToTextIndex. For "555-1234" and "51", the match starts at digit 2 and
 * ends at digit 3, which sits at 4, so the span 2..5 covers "5-1".
 */
fun highlightNumberMatch(textColor: Int, numberText: String, searchText: String): SpannableString {
	val spannable = SpannableString(numberText)
	if (searchText.isEmpty() || numberText.length > 15 || searchText.length > 15) {
		return spannable
	}

	// Holds the digit position of the first match, or -1. A searchText containing a non-digit
	// never matches.
	val normalizedSearch = numberText.filter { it.isDigit() }.indexOf(searchText, 0, true)
	val startIndices = ArrayList<Int>()

	// Find the first occurrence of the search pattern
	var index = normalizedSearch
	// Only the first match is added, so at most one span is set.
	if (index >= 0) {
		startIndices.add(index)
		index = numberText.filter { it.isDigit() }.indexOf(searchText, index + searchText.length, true)
	}

	for (startIndex in startIndices) {
		// Span ends are exclusive, hence the +1 after mapping the last matched digit.
		val endIndex = digitIndexToTextIndex(numberText, startIndex + searchText.length - 1) + 1

		try {
			spannable.setSpan(
				ForegroundColorSpan(textColor),
				digitIndexToTextIndex(numberText, startIndex),
				minOf(endIndex, numberText.length),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
			)
		} catch (ignored: Throwable) {
		}
	}
	return spannable
}

/**
 * NFD splits an accented letter into its base letter plus marks from this block, and the regex
 * matches runs of those marks so replace can delete them.
 */
private var combiningDiacriticalMarks = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/** The text with its accents dropped ("é" -> "e"), so names match the digits typed for them. */
fun String.normalizeString(): String =
	java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD).replace(combiningDiacriticalMarks, "")

fun isImageMime(mime: String) = mime.lowercase().startsWith("image")

/**
 * Returns the national number if the input parses, otherwise the input itself.
 */
fun normalizeNumber(input: String): String {
	// With a null default region only "+"-prefixed numbers parse. "+1 202 555 0143" gives
	// "2025550143", while a national-form number throws and comes back as typed.
	val util = PhoneNumberUtil.getInstance()
	return try {
		util.parse(input, null).nationalNumber.toString()
	} catch (e1: Exception) {
		e1.printStackTrace()
		input
	}
}

/**
 * Returns the "+" prefixed country calling code of the number, parsed for the SIM country, or null.
 */
fun getCountryCodePrefix(number: String): String? {
	// The SIM country is the default region, so a number without "+" takes that country's code.
	// Any failure prints the stack trace and gives null.
	val util = PhoneNumberUtil.getInstance()
	return try {
		val country = SimCountryProvider.getInstance(MyApp.instance).getCountryCode()
		"+" + util.parse(number, country).countryCode
	} catch (e1: Exception) {
		e1.printStackTrace()
		null
	}
}

/**
 * MIME type to file extension
 */
fun getImageExtension(mimeType: String) = when (mimeType.lowercase(Locale.ROOT)) {
	"image/png" -> ".png"
	"image/webp" -> ".webp"
	"image/gif" -> ".gif"
	"image/apng" -> ".apng"
	"image/svg+xml" -> ".svg"
	else -> ".jpg"
}

/** Compress format from the file name's extension. */
fun getCompressFormat(file: String): Bitmap.CompressFormat {
	val ext = FileExtensionUtils.getFileExtension(file).lowercase(Locale.getDefault())
	return when (ext) {
		"png" -> Bitmap.CompressFormat.PNG
		"webp" -> Bitmap.CompressFormat.WEBP
		else -> Bitmap.CompressFormat.JPEG
	}
}

/**
 * Removes every whitespace and hyphen while keeping other marks, so "+1 (202) 555-0143" becomes
 * "+1(202)5550143".
 */
fun String.stripSeparators() = replace("[\\s-]".toRegex(), "").trim()

/**
 * Numbers with a leading 0 and more digits, or with * or #, skip parsing and go to
 * PhoneFormatter.normalizeNumber. So does a parse that yields national number 0, and any
 * exception.
 */
fun formatPhoneNumber(input: String): String {
	var formatted: String
	try {
		if (input.startsWith("0") && input.length > 1 ||
			input.contains("*") ||
			input.contains("#")
		) {
			return PhoneFormatter.normalizeNumber(input)
		}
		val parsed = PhoneFormatter.parseNumber(MyApp.instance, input)
		// If invalid, just fall back to the simple normalizer
		if (parsed.nationalNumber == 0.toLong()) return PhoneFormatter.normalizeNumber(input)

		val country = SimCountryProvider.getInstance(MyApp.instance).getCountryCode()

		// If we couldn't resolve a country, show international format
		if (TextUtils.isEmpty(country)) {
			return PhoneFormatter.formatNumber(
				MyApp.instance, input, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
			)
		}

		// If number belongs to the same region (e.g., US/CA), use NATIONAL; otherwise INTERNATIONAL
		val same = PhoneNumberUtil.getInstance().getRegionCodeForNumber(parsed) == country
		formatted = if (same) {
			PhoneFormatter.formatNumber(MyApp.instance, input, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
		} else {
			PhoneFormatter.formatNumber(MyApp.instance, input, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
		}
	} catch (_: Exception) {
		formatted = PhoneFormatter.normalizeNumber(input)
	}
	return formatted
}

/**
 * Same skip rule as formatPhoneNumber, but the fallbacks only strip separators. If parsing yields
 * code 44 and national number 2079460958 while the SIM country's calling code is 1, the result is
 * "+442079460958". With a matching code the result is just "2079460958".
 */
fun String.toDisplayNumber(): String {
	if (this.startsWith("0") && this.length > 1 ||
		this.contains("*") ||
		this.contains("#")
	) {
		return this.stripSeparators()
	}
	try {
		val p = PhoneFormatter.parseNumber(MyApp.instance, this)
		val nationalNumber = p.nationalNumber.toString()
		// If invalid, just fall back to the simple normalizer
		if (nationalNumber == "0") return this.stripSeparators()
		val country = SimCountryProvider.getInstance(MyApp.instance).getCountryCode()
		return if (p.countryCode != PhoneFormatter.getCountryCallingCode(country)) {
			"+${p.countryCode}${nationalNumber}"
		} else {
			nationalNumber
		}.trim()
	} catch (e: Exception) {
		return this.stripSeparators()
	}
}

/** The helpers above under one name, for callers that reach them as MessageTextUtils.x. */
object MessageTextUtils {
	const val DEFAULT_INDEX = 0

	@JvmStatic fun buildColoredText(title: String, isDark: Boolean) = app.helpers2.buildColoredText(title, isDark)

	/** The letter avatar of [name]. */
	@JvmStatic fun createAvatar(name: String, isDark: Boolean) = app.helpers2.buildColoredText(name, isDark)

	@JvmStatic fun getInitials(name: String) = firstGrapheme(name)

	/**
	 * This call resolves to the object's own highlightMatches member, which forwards to the
	 * top-level function.
	 */
	@JvmStatic fun highlight(color: Int, text: String, pattern: String) = highlightMatches(color, text, pattern)

	@JvmStatic fun highlightMatches(color: Int, text: String, pattern: String) = app.helpers2.highlightMatches(color, text, pattern)

	@JvmStatic fun highlightFirstMatch(color: Int, text: String, pattern: String) = app.helpers2.highlightFirstMatch(color, text, pattern)

	@JvmStatic fun highlightNumberMatch(textColor: Int, numberText: String, searchText: String) =
		app.helpers2.highlightNumberMatch(textColor, numberText, searchText)

	@JvmStatic fun isImageMime(mime: String) = app.helpers2.isImageMime(mime)

	@JvmStatic fun formatPhoneNumber(input: String) = app.helpers2.formatPhoneNumber(input)

	@JvmStatic fun normalizeNumber(input: String) = app.helpers2.normalizeNumber(input)

	/** The national part of [number] (the number itself when it does not parse). */
	@JvmStatic fun getNationalNumber(number: String) = app.helpers2.normalizeNumber(number)

	/** The "+" country calling code of [number] under the SIM country, or null. */
	@JvmStatic fun toE164(number: String) = getCountryCodePrefix(number)

	/**
	 * Like toE164, returns the "+" calling code, not a region code.
	 */
	@JvmStatic fun getCountryCode(number: String) = getCountryCodePrefix(number)

	@JvmStatic fun toDisplayNumber(number: String) = number.toDisplayNumber()

	@JvmStatic fun getCompressFormat(file: String) = app.helpers2.getCompressFormat(file)
}

/** The rules' name for the same helpers. */
typealias PhoneNumberUtils2 = MessageTextUtils
