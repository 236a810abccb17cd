package app.util

import app.tasks.t0
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.core.view.z_2
import com.facebook.react.bridge.ReactApplicationContext
import com.welrania.app.core.storage.SyncWorker
import dj.f0_2
import app.dispatch2.q_2
import i9.Task
import i9.f_2
import java.io.Closeable
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.BreakIterator
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import k2.b0_2
import k2.h0_2
import k2.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ol.m
import text.TextCase
import x3.c_2
import z4.d_2
import z4.x_2

/**
 * Several of the interface methods below are empty on purpose, so the callbacks are accepted and
 * ignored.
 */
open class AppUtils : z_2, p_2, c_2, y5.c_2<Closeable?> {

  @Throws(PackageManager.NameNotFoundException::class)
  open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
    return (manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)).signatures
  }

  override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) { }

  override fun g(from: Int, to: Any?) = Unit

  override fun l() = Unit

  override fun e() = Unit

  override fun p(value: b0_2) = Unit

  override fun o(id: Int, index: Int): h0_2 {
    return k2.m()
  }

  /**
   * An IOException on close is dropped, so closing never fails the caller.
   */
  override fun b(closeable: Closeable?) {
    try {
      u5.a.a(closeable)
    } catch (ignored: IOException) {
    }
  }

  override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) =
      Unit

  suspend fun runSyncTask(context: ReactApplicationContext, scope: String) {
    // Only one sync runs at a time; the work itself happens on the IO dispatcher.
    SyncWorker.syncMutex.withLock {
      withContext(Dispatchers.IO) {
        SyncWorker.performSync(context, scope)
      }
    }
  }

  companion object {
    /**
     * Binary-searches the sorted, newline-separated rules in [labels] for the rule that spells out
     * the entries of [suffixRules] from index [ruleKind] on, joined with '.'. Returns the matching
     * rule, or null if there is none.
     */
    @JvmStatic
    fun lookupSuffixRule(labels: ByteArray, suffixRules: Array<out ByteArray>, ruleKind: Int): String? {
      var lo = 0
      var hi = labels.size
      while (lo < hi) {
        var mid = (lo + hi) / 2

        // Search backwards for '\n'.
        while (mid > -1 && labels[mid] != '\n'.code.toByte()) {
          mid--
        }
        // mid is now the first byte of the rule. At index 0 it goes from -1 to 0.
        mid++

        // Search forwards until the next '\n'.
        var end = mid + 1
        // labels must end with '\n'. Otherwise this scan runs past the end of the array.
        while (labels[end] != '\n'.code.toByte()) {
          end++
        }

        // Read the rule.
        val limit = end - mid
        var suffixRulesIndex = ruleKind
        var i = 0
        var labelIndex = 0
        var compareResult: Int
        var expectDot = false
        while (true) {
          val ruleByte: Int
          if (expectDot) {
            // A '.' separates two entries of suffixRules.
            ruleByte = '.'.code
            expectDot = false
          } else {
            // Bytes are compared unsigned, so the order matches the byte order of the sorted list.
            ruleByte = suffixRules[suffixRulesIndex][labelIndex].toInt() and 0xff
          }
          val labelByte = labels[mid + i].toInt() and 0xff
          compareResult = ruleByte - labelByte
          if (compareResult != 0) {
            break
          }

          i++
          labelIndex++
          if (i == limit) {
            break
          }

          if (suffixRules[suffixRulesIndex].size == labelIndex) {
            if (suffixRulesIndex == suffixRules.size - 1) {
              break
            }
            suffixRulesIndex++
            labelIndex = -1
            expectDot = true
          }
        }

        if (compareResult < 0) {
          // The current line is behind the target, so the search moves to the lines before it.
          hi = mid - 1
        } else if (compareResult > 0) {
          lo = end + 1
        } else {
          // The compared bytes match; the rule only matches if both have the same length.
          val ruleBytesLeft = limit - i
          // Add up the bytes still left in the current entry and in every later entry.
          var labelBytesLeft = suffixRules[suffixRulesIndex].size - labelIndex

          for (j in suffixRulesIndex + 1 until suffixRules.size) {
            labelBytesLeft += suffixRules[j].size
          }

          // When the shared prefix matches, the shorter string sorts first.
          if (labelBytesLeft < ruleBytesLeft) {
            hi = mid - 1
          } else if (labelBytesLeft > ruleBytesLeft) {
            lo = end + 1
          } else {
            return String(labels, mid, limit, StandardCharsets.UTF_8)
          }
        }
      }
      return null
    }

    /** Runs [taskAction] for [task] on [executor]; if the executor rejects it, [delegate] gets the error. */
    @JvmStatic
    fun executeTask(delegate: a1.p_2, taskAction: i9.a<*, *>, task: Task<*>, executor: Executor) {
      try {
        // If the executor rejects the work, the error goes to delegate instead of being thrown to
        // the caller.
        executor.execute(f_2(taskAction, task, delegate, 0))
      } catch (e: Exception) {
        delegate.B(f0_2(e))
      }
    }

    /**
     * Return a changed string according to the given text case.
     */
    @JvmStatic
    fun changeCase(text: String, textCase: TextCase?): String {
      val result: String
      val wordInstance: BreakIterator
      when (textCase) {
        // UPPER and LOWER use the default locale, so the result can differ by device language.
        TextCase.UPPER -> return text.uppercase(Locale.getDefault())
        TextCase.LOWER -> return text.lowercase(Locale.getDefault())
        TextCase.TITLE -> {
          wordInstance = BreakIterator.getWordInstance()
          wordInstance.setText(text)
          result = StringBuilder(text.length)
              .also { builder ->
                var current = wordInstance.first()
                var next = wordInstance.next()
                while (next != BreakIterator.DONE) {
                  var word = text.substring(current, next)
                  word =
                      if (word.isNotEmpty()) {
                        // Only the first char of each break segment is changed; "hELLO world"
                        // becomes "HELLO World".
                        word.first().uppercaseChar() + word.substring(1)
                      } else {
                        word
                      }
                  builder.append(word)
                  current = next
                  next = wordInstance.next()
                }
              }
              .toString()
        }
        else -> return text
      }
      return result
    }

    @JvmStatic
    fun callAsync(callable: Callable<*>?, executor: Executor): Task<*>? {
      val completionSource = a1.p_2(15, 0.toByte())
      try {
        // A rejected task does not throw. The returned task carries the error.
        executor.execute(t0(13, callable, completionSource))
      } catch (e: Exception) {
        completionSource.B(f0_2(e))
      }
      return completionSource.l_2 as Task<*>?
    }

    /**
     * Decodes the Base64-encoded data in `this` and returns a new byte string containing
     * the decoded bytes, or null if `this` has an invalid Base64 input character in it.
     */
    @JvmStatic
    fun String.decodeBase64(): m? {
      // Ignore trailing '=' padding and whitespace.
      var limit = length
      while (limit > 0) {
        val c = this[limit - 1]
        // Only trailing '=' is dropped. An '=' earlier in the text reaches the else branch and
        // gives null.
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') break
        limit--
      }

      // If the input includes whitespace, this output array will be longer than necessary.
      val out = ByteArray((limit * 6L / 8L).toInt())
      var outCount = 0
      var inCount = 0

      var word = 0
      for (pos in 0 until limit) {
        val c = this[pos]

        val bits: Int
        bits = when (c) {
          in 'A'..'Z' -> c - 'A' // char ASCII value
          in 'a'..'z' -> c - 'a' + 26 // +26 to skip A-Z
          in '0'..'9' -> c - '0' + 52 // +52 to skip A-Z and a-z
          '+', '-' -> 62 // 62 is '+' (base64 standard) or '-' (base64url)
          '/', '_' -> 63 // 63 is '/' (base64 standard) or '_' (base64url)
          '\n', '\r', ' ', '\t' -> continue
          else -> return null
        }

        // Append this char's 6 bits to the word.
        word = (word shl 6) or bits

        inCount++

        // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
        if (inCount % 4 == 0) {
          out[outCount++] = (word shr 16).toByte()
          out[outCount++] = (word shr 8).toByte()
          out[outCount++] = word.toByte()
        }
      }

      val lastWordChars = inCount % 4
      when (lastWordChars) {
        1 -> {
          // We read 1 char followed by "===". That's not enough to encode a byte.
          return null
        }
        2 -> {
          // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
          word = word shl 12
          out[outCount++] = (word shr 16).toByte()
        }
        3 -> {
          // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
          word = word shl 6
          out[outCount++] = (word shr 16).toByte()
          out[outCount++] = (word shr 8).toByte()
        }
      }

      // If we sized our out array perfectly, we're done.
      if (outCount == out.size) return m(out)

      // Copy the decoded bytes to a new, right-sized array.
      val result = ByteArray(outCount)
      System.arraycopy(out, 0, result, 0, outCount)
      return m(result)
    }

    /** Decodes the hex-encoded data in `this` and returns it as a byte string.  */
    @JvmStatic
    fun String.decodeHex(): m {
      // Each byte needs two hex digits, so an odd length is rejected before decoding.
      if (length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $this")

      val result = ByteArray(length / 2)
      for (i in result.indices) {
        // The first digit of each pair fills the high four bits of the byte.
        val d1 = pl.b_2.a(this[i * 2]) shl 4
        val d2 = pl.b_2.a(this[i * 2 + 1])
        result[i] = (d1 + d2).toByte()
      }
      return m(result)
    }

    /** Encodes this string in UTF-8 and returns it as a byte string that keeps the original text.  */
    @JvmStatic
    fun String.encodeUtf8(): m {
      val byteString = m(toByteArray(Charsets.UTF_8))
      // The result keeps the source string alongside its UTF-8 bytes.
      byteString.m_2 = this
      return byteString
    }

    @JvmStatic
    fun forError(error: Exception): Task<*> {
      val task = Task<Any?>()
      // The completed check and the writes happen under task.a_2, so only one result or error is
      // ever set.
      synchronized(task.a_2) {
        if (!task.b) {
          task.b = true
          task.e = error
          (task.a_2 as java.lang.Object).notifyAll()
          task.h()
          return task
        }
      }
      throw IllegalStateException("Cannot set the error on a completed task.")
    }

    @JvmStatic
    fun forResult(result: Any?): Task<*> {
      if (result == null) {
        // null and Boolean results return shared, already-built tasks and make no new task.
        return Task.g
      }
      if (result is Boolean) {
        return if (result) Task.h else Task.i
      }
      val task = Task<Any?>()
      if (!task.j(result)) {
        throw IllegalStateException("Cannot set the result of a completed task.")
      }
      return task
    }

    @JvmStatic
    fun ofRange(array: ByteArray, start: Int, end: Int = -1234567890): m {
      // -1234567890 marks an omitted count and stands for the whole array.
      val byteCount = if (end == -1234567890) array.size else end
      ol.b_2.e(array.size, start, byteCount)
      return m(array.copyOfRange(start, start + byteCount))
    }

    @JvmStatic
    fun enqueueSync(context: Context, scope: String) {
      val requestBuilder = bl.c_2(SyncWorker::class.java)
      val pair = Pair("scope", scope)
      val dataBuilder = x_2()
      dataBuilder.b(pair.first, pair.second)
      (requestBuilder.m as q_2).e = dataBuilder.a()
      val triggers = LinkedHashSet<Any?>()
      val constraints = d_2(j5.g_2(null), 2, false, false, false, false, -1L, -1L, triggers.toSet())
      (requestBuilder.m as q_2).j = constraints
      requestBuilder.q()
      val syncWorkRequest = requestBuilder.c()
      // The unique name "sync:$scope" gives each scope its own queued sync.
      a5.t.F(context).f("sync:$scope", 2, syncWorkRequest)
    }
  }
}
