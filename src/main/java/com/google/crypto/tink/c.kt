/*
 * Provides stateless top-level helpers in several groups: byte-array primitives (hex encoding and
 * decoding, xor, concatenation, constant-time comparison, block doubling and padding), a Poly1305
 * MAC, date/time parsing and formatting, and TextView span setters. The MAC function e reads key
 * and message words with n and writes the tag with r, so it depends on both keeping 32-bit
 * little-endian order. The date helpers use java.text for Date and threetenbp for LocalDate and
 * LocalDateTime, and they report failure in different ways (null or exceptions). The only shared
 * state is the two private string constants. The object c re-exposes the Android and date
 * extensions as @JvmStatic functions that delegate to them.
 */
package com.google.crypto.tink

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.crypto.tink.subtle.Enums.HashType
import com.mibenex.memberapp.extension.BindingClickListener

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.min

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * The X letter accepts an ISO 8601 offset such as Z, +09, +0900 or +09:00. Only parseIsoDateTime
 * uses this pattern.
 */
private const val PATTERN_ISO_DATE: String = "yyyy-MM-dd'T'HH:mm:ssX"

/**
 * Encodes the bytes as lowercase hexadecimal.
 */
fun i(bs: ByteArray): String {
    // Each byte becomes exactly two characters, so the final length is known in advance.
    val builder = StringBuilder(bs.size * 2)
    for (b in bs) {
        // The mask undoes sign extension: byte -1 becomes 255, which gives "ff", and byte 0x0a
        // gives "0a".
        val v = b.toInt() and 0xFF
        builder.append(HEX_DIGITS.get(v / 16))
        builder.append(HEX_DIGITS.get(v % 16))
    }
    return builder.toString()
}

/**
 * Computes the 16-byte Poly1305 MAC of msg under a 32-byte key.
 */
fun e(key: ByteArray, msg: ByteArray): ByteArray {
    // The first 16 bytes of the key give the multiplier r and the last 16 give the pad s that is
    // added at the end.
    if (key.size != 32) {
        throw IllegalArgumentException("The key length in bytes must be 32.")
    }

    /* r &= 0xffffffc0ffffffc0ffffffc0fffffff */
    val r0: Long = (n(key, 0) shr 0) and 0x3ffffffL and 0x3ffffffL
    // Limb k holds bits 26k to 26k+25 of r, read from byte offset 3k shifted right by 2k. The
    // second mask on each limb applies the Poly1305 clamp.
    val r1: Long = (n(key, 3) shr 2) and 0x3ffffffL and 0x3ffff03L
    val r2: Long = (n(key, 6) shr 4) and 0x3ffffffL and 0x3ffc0ffL
    val r3: Long = (n(key, 9) shr 6) and 0x3ffffffL and 0x3f03fffL
    val r4: Long = (n(key, 12) shr 8) and 0x3ffffffL and 0x00fffffL
    // Because 2^130 is congruent to 5 modulo p = 2^130 - 5, products that spill past limb 4 are
    // folded back in with these premultiplied values.
    val s1 = r1 * 5
    val s2 = r2 * 5
    val s3 = r3 * 5
    val s4 = r4 * 5

    // The accumulator h starts at zero. For an empty message the loop never runs, the final
    // selection yields zero, and the tag is the last 16 bytes of the key.
    var h0: Long = 0L
    var h1: Long = 0L
    var h2: Long = 0L
    var h3: Long = 0L
    var h4: Long = 0L
    var start = 0
    // The buffer has 16 message bytes plus one slot for the appended 1 byte, and it is reused for
    // every block.
    val block = ByteArray(17)
    while (start < msg.size) {
        // A 20-byte message is processed as a 16-byte block and then a 4-byte block.
        val blockSize = min(16, msg.size - start)
        System.arraycopy(msg, start, block, 0, blockSize)
        block[blockSize] = 1 // Need to insert 0x01 at the end of the block.
        // For a 4-byte tail, block[4] is 1 and bytes 5 to 16 are cleared, so bytes left over from
        // the previous block do not enter the sum.
        if (blockSize != 16) {
            block.fill(
                0,
                blockSize + 1, 17,
            )
        }

        /* h += m */
        val m0: Long = h0 + ((n(block, 0) shr 0) and 0x3ffffffL)
        val m1: Long = h1 + ((n(block, 3) shr 2) and 0x3ffffffL)
        val m2: Long = h2 + ((n(block, 6) shr 4) and 0x3ffffffL)
        val m3: Long = h3 + ((n(block, 9) shr 6) and 0x3ffffffL)
        // For a full block, block[16] is 1, and shifting it left by 24 inside limb 4 sets bit
        // 26*4+24 = 128, which adds 2^128. For a shorter block, block[16] is zero.
        val m4: Long = h4 + (((n(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())

        /* h *= r */
        val d0: Long = (m0 * r0) + (m1 * s4) + (m2 * s3) + (m3 * s2) + (m4 * s1)
        // This is a schoolbook multiply by r modulo p. Each limb picks up the previous limb's
        // overflow through shr 26, and products of 26-bit values fit easily in a Long.
        val d1: Long =
            (m0 * r1) + (m1 * r0) + (m2 * s4) + (m3 * s3) + (m4 * s2) + (d0 shr 26)
        val d2: Long =
            (m0 * r2) + (m1 * r1) + (m2 * r0) + (m3 * s4) + (m4 * s3) + (d1 shr 26)
        val d3: Long =
            (m0 * r3) + (m1 * r2) + (m2 * r1) + (m3 * r0) + (m4 * s4) + (d2 shr 26)
        val d4: Long =
            (m0 * r4) + (m1 * r3) + (m2 * r2) + (m3 * r1) + (m4 * r0) + (d3 shr 26)

        /* partial h %= p */
        h4 = d4 and 0x3ffffffL
        // Overflow above 2^130 is multiplied by 5 and added into limb 0. h1 absorbs limb 0's
        // carry, so limbs may briefly exceed 26 bits until the final reduction.
        val carry: Long = (d4 shr 26) * 5 + (d0 and 0x3ffffffL)
        start += 16
        h2 = d2 and 0x3ffffffL
        h3 = d3 and 0x3ffffffL
        h0 = carry and 0x3ffffffL
        h1 = (d1 and 0x3ffffffL) + (carry shr 26)
    }

    /* h %= p reduction */
    val c2: Long = h2 + (h1 shr 26)
    // A full carry pass brings every limb under 2^26, folding limb 4's overflow into limb 0 by
    // multiplying it by 5 once more.
    val f2: Long = c2 and 0x3ffffffL
    val c3: Long = h3 + (c2 shr 26)
    val f3: Long = c3 and 0x3ffffffL
    val c4: Long = h4 + (c3 shr 26)
    val f4: Long = c4 and 0x3ffffffL
    val c0: Long = (c4 shr 26) * 5 + h0
    val f0: Long = c0 and 0x3ffffffL
    val f1: Long = (h1 and 0x3ffffffL) + (c0 shr 26)

    /* compute h + -p */
    val g0: Long = f0 + 5
    // g = h + 5 - 2^130 = h - p, computed limb by limb. A negative g4 means h was already below p.
    val g1: Long = f1 + (g0 shr 26)
    val g2: Long = f2 + (g1 shr 26)
    val g3: Long = f3 + (g2 shr 26)
    val g4: Long = f4 + (g3 shr 26) - (1 shl 26)

    /* select h if h < p, or h + -p if h >= p */
    val mask = g4 shr 63
    // mask is all ones when g4 is negative and zero otherwise, so the choice between h and h - p
    // is made without branching on secret data.
    val notMask = mask.inv()
    val sel0 = (f0 and mask) or (g0 and 0x3ffffffL and notMask)
    val sel1 = (f1 and mask) or (g1 and 0x3ffffffL and notMask)
    val sel2 = (f2 and mask) or (g2 and 0x3ffffffL and notMask)
    val sel3 = (g3 and 0x3ffffffL and notMask) or (f3 and mask)
    val sel4 = (g4 and notMask) or (f4 and mask)

    /* mac = (h + pad) % (2^128) */
    val out0: Long = n(key, 16) + ((sel0 or (sel1 shl 26)) and 0xffffffffL)
    // The 26-bit limbs are repacked into 32-bit words and added to the pad words from key[16..32]
    // with carries. The final mask on out3 drops anything at or above 2^128.
    val out1: Long = n(key, 20) + (((sel1 shr 6) or (sel2 shl 20)) and 0xffffffffL) + (out0 shr 32)
    val out2: Long = n(key, 24) + (((sel2 shr 12) or (sel3 shl 14)) and 0xffffffffL) + (out1 shr 32)
    val out3: Long =
        (n(key, 28) + (((sel3 shr 18) or (sel4 shl 8)) and 0xffffffffL) + (out2 shr 32)) and 0xffffffffL

    // The tag is serialized as four little-endian 32-bit words.
    val out = ByteArray(16)
    r(out, out0 and 0xffffffffL, 0)
    r(out, out1 and 0xffffffffL, 4)
    r(out, out2 and 0xffffffffL, 8)
    r(out, out3, 12)
    return out
}

/**
 * Writes the low 32 bits of bits into output at offset, little-endian.
 */
fun r(output: ByteArray, bits: Long, offset: Int) {
    // Bits above the low 32 are ignored, so 0x01020304 is written as 04 03 02 01.
    var io: Long = bits
    for (i in 0 until 4) {
        output[offset + i] = (io and 0xffL).toByte()
        io = io shr 8
    }
}

/**
 * Reads an unsigned 32-bit little-endian value from input at offset.
 */
fun n(input: ByteArray, offset: Int): Long {
    // The lower three bytes go through toUByte to avoid sign extension. The sign of the top byte
    // is removed by the final mask, giving a value from 0 to 2^32-1. Four bytes must exist from
    // offset onward.
    return ((input[offset].toUByte().toInt()) or (input[offset + 1].toUByte().toInt() shl 8)
        or (input[offset + 2].toUByte().toInt() shl 16) or
        (input[offset + 3].toInt() shl 24)).toLong() and 0xffffffffL
}

/**
 * Returns null for a fragment that is not added, and only calls NavHostFragment.findNavController
 * otherwise.
 */
fun Fragment.findNavControllerIfAdded(): NavController? =
    if (isAdded) NavHostFragment.findNavController(this) else null

/*
 * US-locale pattern for the java.text.DateFormat style constants (0 = FULL .. 3 = SHORT).
 */
fun l(styleDate: Int, styleTime: Int): DateFormat {
    // For example, l(2, 3) builds "MMM d, yyyy h:mm a". Time styles 0 and 1 produce the same
    // pattern.
    val pattern: String = StringBuilder().run {
        append(
            when (styleDate) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $styleDate")
            }
        )
        append(" ")
        append(
            when (styleTime) {
                0 -> "h:mm:ss a z"
                1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $styleTime")
            }
        )
        toString()
    }

    // Each call returns a new formatter, so separate callers never share a SimpleDateFormat
    // instance.
    return SimpleDateFormat(pattern, Locale.US)
}

// Returns null when the string cannot be parsed.
fun String.parseIsoDateTime(): Date? = try {
    // The catch only guards the constructor. Parsing uses the default time zone unless the string
    // carries an offset, which the X letter reads.
    SimpleDateFormat(PATTERN_ISO_DATE, Locale.JAPAN)
} catch (e: IllegalArgumentException) {
    null
}?.let {
    try {
        // DateFormat.parse(String) starts at index 0 and throws ParseException when no date can be
        // read, and that exception is turned into null.
        it.parse(this)
    } catch (e: ParseException) {
        null
    }
}

// Returns null when the pattern is invalid.
fun Date.formatWith(pattern: String): String? = try {
    // A pattern with an unknown letter makes the constructor throw, which yields null. Output is
    // rendered in the default time zone with Japanese locale symbols.
    SimpleDateFormat(pattern, Locale.JAPAN)
} catch (e: IllegalArgumentException) {
    null
}?.let {
    it.format(this)
}

/**
 * Check the given parameter.
 *
 */
fun c(condition: Boolean) {
    // Throws an IllegalArgumentException with no message whenever condition is false.
    if (!condition) throw IllegalArgumentException()
}

/**
 * Doubles a 16-byte block in GF(2^128).
 */
fun g(input: ByteArray): ByteArray {
    val size = input.size
    val result = ByteArray(size)
    for (i in 0 until size) {
        // Each byte moves left one bit, and its low bit is filled from the top bit of the next
        // byte. For input starting 0x80, 0x01, result[0] is 0x00.
        result[i] = (input[i].toInt() shl 1 and 0xfe).toByte()
        if (i < size - 1) {
            result[i] = (result[i].toInt() or (input[i + 1].toInt() shr 7 and 0x1)).toByte()
        }
    }

    // We can equivalently compute:
    //   byte mask = (byte) ((input[0] & 0x80) == 0x80 ? 0x87 : 0x00);
    // using a form that doesn't branch on an input bit.
    val mask: Byte = (input[0].toInt() shr 7 and 0x87).toByte()
    // toInt sign-extends, so shr 7 gives -1 or 0, and masking gives 0x87 or 0. Writing to index 15
    // requires at least 16 input bytes.
    result[15] = (result[15].toInt() xor mask.toInt()).toByte()
    return result
}

/**
 * Pads a partial block to 16 bytes with 0x80 followed by zeros.
 */
fun d(x: ByteArray): ByteArray {
    // An empty input gives 0x80 followed by 15 zero bytes, because copyOf fills the added bytes
    // with zeros.
    require(x.size < 16) { "x must be smaller than a block." }
    val result = x.copyOf(16)
    result[x.size] = 0x80.toByte()
    return result
}

@Throws(GeneralSecurityException::class)
fun f(vararg x: ByteArray): ByteArray {
    var len = 0
    for (a in x) {
        // The sum is checked before each addition, so total lengths that would pass Int.MAX_VALUE
        // throw instead of wrapping negative.
        if (len > Int.MAX_VALUE - a.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        len += a.size
    }
    // With no arguments the result is an empty array.
    val result = ByteArray(len)
    var currentLen = 0
    for (a in x) {
        System.arraycopy(a, 0, result, currentLen, a.size)
        currentLen += a.size
    }
    return result
}

/** Writes length bytes of x xor y into output. */
fun A(
    output: ByteBuffer,
    x: ByteBuffer,
    y: ByteBuffer,
    length: Int
) {
    // Relative get and put calls advance the position of all three buffers by length.
    if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    for (i in 0 until length) {
        output.put((x.get().toInt() xor y.get().toInt()).toByte())
    }
}

fun C(x: ByteArray, y: ByteArray): ByteArray {
    // The result is a new array as long as x, with both inputs left unchanged.
    require(x.size == y.size) { "The lengths of x and y should match." }
    return B(x, 0, y, 0, x.size)
}

/** Returns length bytes of x (from offsetX) xor y (from offsetY). */
fun B(
    x: ByteArray, offsetX: Int, y: ByteArray, offsetY: Int, length: Int
): ByteArray {
    // Subtracting length from size, instead of adding length to the offset, keeps the check from
    // overflowing Int.
    if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor " +
                    "result in out-of-bond accesses."
        )
    }

    val result = ByteArray(length)
    for (i in 0 until length) {
        result[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
    }
    return result
}


fun h(hex: String): ByteArray {
    if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val result = ByteArray(hex.length / 2)
    for (i in result.indices) {
        // Character.digit accepts both cases, so "0aFF" decodes to 0x0a and 0xff.
        val high = Character.digit(hex[2 * i], 16)
        val low = Character.digit(hex[2 * i + 1], 16)
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // The value is from 0 to 255, and toByte wraps 255 to -1.
        result[i] = (16 * high + low).toByte()
    }
    return result
}

/**
 * Indexed by a value from 0 to 15, which gives lowercase output.
 */
private const val HEX_DIGITS = "0123456789abcdef"


/**
 * Compares two byte arrays for equality using a constant time algorithm to prevent timing
 * attacks.
 */
fun j(a: ByteArray?, b: ByteArray?): Boolean {
    // A null never matches, not even another null.
    if (a == null || b == null) {
        return false
    }
    if (a.size != b.size) {
        return false
    }
    // Differences are ORed across every index, so the loop runs over the full length wherever the
    // first mismatch lies. Only a length mismatch returns early.
    var xor = 0
    for (i in a.indices) {
        xor = xor or (a[i].toInt() xor b[i].toInt())
    }
    return xor == 0
}

fun m(): Boolean = try {
    // A null loader means the bootstrap loader, and false skips class initialization. Any
    // exception gives false.
    Class.forName("android.app.Application", false, null)
    true
} catch (e: Exception) {
    false
}

@Throws(GeneralSecurityException::class)
fun t(hash: HashType): String {
    // The branch is chosen by ordinal, not by name. Ordinals 1 and 2 give the enum's string
    // followed by "withECDSA", the naming form used for JCA signature algorithms.
    return when (hash.ordinal) {
        0 -> throw GeneralSecurityException("SHA1 is not safe for signature")
        1, 2 -> "${hash}withECDSA"
        else -> throw GeneralSecurityException("Unsupported hash ${hash}")
    }
}

/** Maps an HTTP status code to 0 or 1. */
fun o(code: Int): Int {
    // For example, 204 and 404 give 0, while 302, 500 and 100 give 1.
    when (code) {
        in 200..299 -> {
            return 0
        }
        in 300..399 -> {
            return 1
        }
        in 400..499 -> {
            return 0
        }
        else -> {
            return 1
        }
    }
}

fun View.setOnThrottledClickListener(listener: (View) -> Unit) {
    // The LongRef is seeded with the current time and passed, together with listener, to
    // BindingClickListener. A later call replaces the earlier click listener.
    var motion = Ref.LongRef().also { it.element = System.currentTimeMillis() }
    this.setOnClickListener(BindingClickListener(motion, listener))
}

fun TextView.setTextUnderlined(str: String, targetStr: String) {
    // Only the first occurrence is marked. An empty targetStr matches at index 0, which gives a
    // zero-length span.
    val index = str.indexOf(targetStr)
    val spannableStringBuilder = SpannableStringBuilder(
        str
    )
    // When targetStr is absent, the plain text is still set.
    if (index >= 0) {
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span stays outside it.
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            index,
            index + targetStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableStringBuilder
}

fun TextView.setTextHighlighted(str: String, targetStr: String, highlightColor: Int) {
    // Same flow as setTextUnderlined, with highlightColor used as a color int for the foreground.
    // When targetStr is absent the plain text is set.
    val index = str.indexOf(targetStr)
    val spannableStringBuilder = SpannableStringBuilder(
        str
    )
    if (index >= 0) {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                highlightColor
            ),
            index,
            index + targetStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableStringBuilder
}

fun TextView.setTextSized(str: String, targetStr: String, size: Int) {
    val index = str.indexOf(targetStr)
    val spannableStringBuilder = SpannableStringBuilder(
        str
    )
    // When targetStr is absent, the plain text is still set.
    if (index >= 0) {
        // false means size is read in pixels, not density-independent pixels.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(
                size,
                false
            ),
            index,
            index + targetStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableStringBuilder
}

fun String.toLocalDate(): LocalDate {
    // ISO_DATE_TIME requires a time part, so a date-only string throws. Any offset or zone is
    // parsed but does not change the date kept.
    return LocalDate.parse(this, DateTimeFormatter.ISO_DATE_TIME)
}

fun LocalDateTime.formatWith(pattern: String): String {
    // A new formatter is built per call. An invalid pattern throws here, unlike Date.formatWith,
    // which returns null.
    return this.format(DateTimeFormatter.ofPattern(pattern))
}

fun String.toLocalDateTime(): LocalDateTime {
    // A trailing offset or zone is accepted but dropped from the result.
    return LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
}

/** Epoch milliseconds of this date-time at the given offset (the system's current one by default). */
fun LocalDateTime.toEpochMillis(zoneOffset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())): Long {
    // The default is the offset in effect at the current instant, which may differ from the offset
    // at this date-time when the zone changes offset between them.
    return this.toInstant(zoneOffset).toEpochMilli()
}

/** Longest prefix whose encoding in charset fits in maxLength bytes. */
fun String.truncateToBytes(maxLength: Int, charset: Charset): String
{
	// With UTF-8 and maxLength 2, "aé" gives "a", because 'a' takes 1 byte and 'é' would bring the
	// total to 3.
	var output = ""
	try {
		var byteSum = 0
		for (i in 0 until this.length) {
			// A surrogate pair is measured and kept as one character, from its high half.
			if (i > 0 && Character.isSurrogatePair(this[i - 1], this[i])) continue
			// charCount is 2 for a supplementary code point, so the substring covers both halves
			// of the pair.
			val char = this.substring(i, i + Character.charCount(this.codePointAt(i)))
			val charBytes: ByteArray = char.toByteArray(charset)

			// The loop stops at the first character that does not fit, and no shorter characters
			// after it are tried.
			if (byteSum + charBytes.size > maxLength) {
				break
			}

			output += char
			byteSum += charBytes.size
		}
	}
 	catch (me: Exception) {
		// On any exception the stack trace is printed and the prefix built so far is returned.
		me.printStackTrace()
	}
	return output
}

/** The helpers above in the form callers write them, c.setOnThrottledClickListener(view) { } / c.findNavControllerIfAdded(fragment), from Kotlin and Java alike. */
object c {
    @JvmStatic fun setOnThrottledClickListener(view: View, listener: (View) -> Unit) = view.setOnThrottledClickListener(listener)
    @JvmStatic fun findNavControllerIfAdded(fragment: Fragment): NavController? = fragment.findNavControllerIfAdded()
    @JvmStatic fun setTextUnderlined(view: TextView, str: String, targetStr: String) = view.setTextUnderlined(str, targetStr)
    @JvmStatic fun setTextHighlighted(view: TextView, str: String, targetStr: String, highlightColor: Int) = view.setTextHighlighted(str, targetStr, highlightColor)
    @JvmStatic fun setTextSized(view: TextView, str: String, targetStr: String, size: Int) = view.setTextSized(str, targetStr, size)
    @JvmStatic fun parseIsoDateTime(str: String): Date? = str.parseIsoDateTime()
    /**
     * The two formatWith overloads are told apart by the type of their first parameter. This one
     * can return null.
     */
    @JvmStatic fun formatWith(date: Date, pattern: String): String? = date.formatWith(pattern)
    @JvmStatic fun toLocalDate(str: String): LocalDate = str.toLocalDate()
    @JvmStatic fun toLocalDateTime(str: String): LocalDateTime = str.toLocalDateTime()
    @JvmStatic fun formatWith(dateTime: LocalDateTime, pattern: String): String = dateTime.formatWith(pattern)
    /**
     * Always uses the default offset, since Java callers cannot omit a Kotlin default argument and
     * no overload accepts one.
     */
    @JvmStatic fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.toEpochMillis()
    @JvmStatic fun truncateToBytes(str: String, maxLength: Int, charset: Charset): String = str.truncateToBytes(maxLength, charset)
}
