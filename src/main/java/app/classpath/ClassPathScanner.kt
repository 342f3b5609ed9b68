/*
 * Computes a lazily requested value whose recipe is picked by an integer code, with the input held
 * in a single untyped field. The largest branch builds the roots for scanning the class path. It
 * first takes every class-loader directory resource with a file URL. It then opens each jar named
 * by a manifest URL and reads the jar's zip central directory, using the classic end record or its
 * zip64 variant. From the kept entries it builds a read-only jar file system. The other branches
 * convert, filter or forward the target, and the fallback calls a delegate function.
 */
package app.classpath

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.e1_2
import androidx.lifecycle.t0_2
import g9.g0_2
import g9.m_2
import g9.p0
import h9.g_2
import h9.i_2
import h9.j
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.q_2
import m7.x_2
import o1.c0_2
import o1.s_2

/** Zero-argument function whose result is chosen by [kind] and computed from [target]. */
class ClassPathScanner : q_2, z7.a_2 {

  /**
   * Codes 0 to 7 select a branch of invoke; any other code, such as 8 from the delegate
   * constructor, takes the fallback branch, which needs target to be a z7.a_2.
   */
  @JvmField val kind: Int

  @JvmField val target: Any?

  constructor(delegate: z7.a_2) : super(0) {
    // Code 8 matches no explicit branch, so invoke calls the delegate.
    kind = 8
    target = delegate
  }

  override fun invoke(): Any? {
    return when (kind) {
      0 -> a3.b_2(target as a3.d_2)
      1 -> t0_2.h(target as e1_2)
      2 -> {
        val resourceFileSystem = target as i_2
        val classLoader = resourceFileSystem.a
        val systemFileSystem = resourceFileSystem.b
        val directoryUrls = Collections.list(classLoader.getResources(""))
        val directoryRoots = ArrayList<Any>()
        for (url in directoryUrls) {
          val root =
            if (!p_2.b(url.protocol, "file")) {
              null
            } else {
              l7.i_2(systemFileSystem, f4.e_2.t(File(url.toURI())))
            }
          if (root != null) {
            directoryRoots.add(root)
          }
        }
        val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
        val jarRoots = ArrayList<Any>()
        for (url in manifestUrls) {
          val location = url.toString()
          var root: l7.i_2? = null
          if (i8.q_2.P(location, "jar:file:", false)) {
            // The last "!" separates the jar location from the entry path, and substring(4,
            // separator) drops the "jar:" prefix, so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
            // yields "file:/a/b.jar".
            val separator = location.lastIndexOf("!", location.length - 1)
            if (separator != -1) {
              val jarPath = f4.e_2.t(File(URI.create(location.substring(4, separator))))
              val fileHandle: m_2 = systemFileSystem.openReadOnly(jarPath)
              val jarFileSystem: p0 =
                try {
                  // Scan backwards from the end of the file for the end of central directory record.
                  var scanOffset = fileHandle.size() - 22
                  // Under the zip format the end record is at least 22 bytes, so a shorter file
                  // cannot be a zip.
                  if (scanOffset < 0L) {
                    throw IOException("not a zip: size=" + fileHandle.size())
                  }
                  // The zip comment is at most 65535 bytes, so the signature cannot lie further
                  // back than this; for a 100-byte file the scan starts at 78 and may go down to
                  // 0.
                  val stopOffset = Math.max(scanOffset - 65536L, 0L)
                  lateinit var record: g_2
                  var commentByteCount = 0
                  while (true) {
                    val source = g0_2(fileHandle.s(scanOffset))
                    try {
                      if (source.h() == 101010256) {
                        val diskNumber = source.q().toInt() and 0xffff
                        val diskWithCentralDirectory = source.q().toInt() and 0xffff
                        val entryCount = (source.q().toInt() and 0xffff).toLong()
                        // Archives whose per-disk and total entry counts differ, or whose disk
                        // numbers are not zero, span several disks and are rejected.
                        if (entryCount != (source.q().toInt() and 0xffff).toLong() ||
                          diskNumber != 0 ||
                          diskWithCentralDirectory != 0
                        ) {
                          throw IOException("unsupported zip: spanned")
                        }
                        // Skips the central directory size field, which the record does not keep.
                        source.skip(4L)
                        // The mask keeps offsets above 2 GiB from turning negative.
                        val centralDirectoryOffset = source.h().toLong() and 0xffffffffL
                        commentByteCount = source.q().toInt() and 0xffff
                        record = g_2(entryCount, centralDirectoryOffset, commentByteCount)
                        source.r(commentByteCount.toLong())
                        break
                      }
                    } finally {
                      source.close()
                    }
                    // Each failed match moves the scan back by one byte until the signature is
                    // found or stopOffset is passed.
                    scanOffset += -1L
                    if (scanOffset < stopOffset) {
                      throw IOException("not a zip: end of central directory signature not found")
                    }
                  }
                  // A zip64 locator right before the record points at the zip64 end of central directory.
                  val locatorOffset = scanOffset - 20
                  // A locator can only exist if at least 20 bytes precede the classic record.
                  if (locatorOffset > 0L) {
                    val locator = g0_2(fileHandle.s(locatorOffset))
                    var locatorError: Throwable? = null
                    try {
                      if (locator.h() == 117853008) {
                        val diskWithZip64Record = locator.h()
                        val zip64RecordOffset = locator.k()
                        // The zip64 locator must report exactly one disk, and the zip64 record
                        // must sit on disk 0.
                        if (locator.h() != 1 || diskWithZip64Record != 0) {
                          throw IOException("unsupported zip: spanned")
                        }
                        val zip64Source = g0_2(fileHandle.s(zip64RecordOffset))
                        var zip64Error: Throwable? = null
                        try {
                          val signature = zip64Source.h()
                          if (signature != 101075792) {
                            throw IOException(
                              "bad zip: expected " + h9.b_2.d(101075792) + " but was " + h9.b_2.d(signature)
                            )
                          }
                          zip64Source.skip(12L)
                          val diskNumber = zip64Source.h()
                          val diskWithCentralDirectory = zip64Source.h()
                          val entryCount = zip64Source.k()
                          if (entryCount != zip64Source.k() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                          }
                          zip64Source.skip(8L)
                          val centralDirectoryOffset = zip64Source.k()
                          // Zip64 values replace the classic ones, but the comment length still
                          // comes from the classic record.
                          record = g_2(entryCount, centralDirectoryOffset, commentByteCount)
                        } catch (e: Throwable) {
                          zip64Error = e
                          throw e
                        } finally {
                          // If the body failed, a failure while closing is passed with the
                          // original error to com.bumptech.glide.e_2.b instead of replacing it;
                          // the same pattern guards the locator and the directory reads.
                          if (zip64Error == null) {
                            zip64Source.close()
                          } else {
                            try {
                              zip64Source.close()
                            } catch (closeError: Throwable) {
                              com.bumptech.glide.e_2.b(zip64Error, closeError)
                            }
                          }
                        }
                      }
                    } catch (e: Throwable) {
                      locatorError = e
                      throw e
                    } finally {
                      if (locatorError == null) {
                        locator.close()
                      } else {
                        try {
                          locator.close()
                        } catch (closeError: Throwable) {
                          com.bumptech.glide.e_2.b(locatorError, closeError)
                        }
                      }
                    }
                  }
                  val entries = ArrayList<j>()
                  val directory = g0_2(fileHandle.s(record.b))
                  var directoryError: Throwable? = null
                  try {
                    val entryCount = record.a
                    var index = 0L
                    while (index < entryCount) {
                      val entry = h9.b_2.e(directory)
                      // A failing check raises an IOException that reaches the outer catch, which
                      // closes the file handle and rethrows, so one bad jar aborts the whole
                      // invoke call.
                      if (entry.h >= record.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                      }
                      // Only entries accepted by f4.e_2.p go into the jar file system.
                      if (f4.e_2.p(entry.a)) {
                        entries.add(entry)
                      }
                      index += 1L
                    }
                  } catch (e: Throwable) {
                    directoryError = e
                    throw e
                  } finally {
                    if (directoryError == null) {
                      directory.close()
                    } else {
                      try {
                        directory.close()
                      } catch (closeError: Throwable) {
                        com.bumptech.glide.e_2.b(directoryError, closeError)
                      }
                    }
                  }
                  p0(jarPath, systemFileSystem, h9.b_2.b(entries))
                } catch (e: Throwable) {
                  try {
                    fileHandle.close()
                  } catch (closeError: Throwable) {
                    com.bumptech.glide.e_2.b(e, closeError)
                  }
                  throw e
                }
              // On success the handle is closed here and any close error is ignored; the built
              // file system keeps jarPath and the system file system rather than this handle.
              try {
                fileHandle.close()
              } catch (ignored: Throwable) {
              }
              root = l7.i_2(jarFileSystem, i_2.d)
            }
          }
          if (root != null) {
            jarRoots.add(root)
          }
        }
        // Directory roots are passed first and jar roots second.
        m7.q_2.k0(directoryRoots, jarRoots)
      }
      3 -> c0_2()
      4 -> s_2(target as String)
      5 -> com.bumptech.glide.e_2.a(target as Context)
      6 -> {
        // The state is read at call time, so each call filters the current list, not a snapshot.
        val entries = (target as State<*>).value as List<*>
        val composableEntries = ArrayList<Any?>()
        for (entry in entries) {
          // An entry of any other type fails the cast and throws instead of being skipped.
          if (p_2.b((entry as o1.j).i.h, "composable")) {
            composableEntries.add(entry)
          }
        }
        composableEntries
      }
      7 -> target as List<*>
      else -> {
        try {
          (target as z7.a_2).invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
          // A peer-verification failure in the delegate becomes the value x_2.h rather than an
          // exception; other errors propagate.
          x_2.h
        }
      }
    }
  }

  constructor(target: Any?, kind: Int) : super(0) {
    this.kind = kind
    this.target = target
  }
}
