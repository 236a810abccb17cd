/*
 * Provides an abstract drag callback for views, together with a companion of static helpers for
 * updates, files, serialization, errors, images and native libraries. Subclasses supply the
 * capture, clamping, release and edge hooks, plus the source file that moveTo relocates through
 * the destination's handler. reapUpdates first deletes update rows in the database and then
 * removes asset files under the given directory. That directory must be the one the asset paths
 * are relative to. The other helpers run independently of each other.
 */
package app.updates

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.view.allViews
import androidx.datastore.preferences.protobuf.l
import callbacks.StartupWorker
import checks.Checks
import com.facebook.soloader.SoLoader
import com.welrania.app.R
import common.OutboxRecord
import common.PathChecks
import drag.DragCallback
import entity.AssetEntity
import entity.UpdateEntity
import errors.CodedException
import executors.ExecutorHolder
import expo.modules.updates.db.UpdatesDatabase
import factory.EntryFactory
import files.FileEntry
import fileutil.DirectoryCreationException
import fileutil.ParentDirectoryMissingException
import fileutil.RenameFailedException
import future.FutureListener
import future.FutureWaiter
import future.ResolvableFuture
import imaging.RequestBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.concurrent.ScheduledExecutorService
import lookup.LookupKey
import manifest.ManifestStore
import app.media.compat.MediaAdapter
import model.FileNode
import model.PackageFragment
import model.PackageFragmentList
import moving.MoveTarget
import names.FqName
import pipeline.PipelineFactory
import pooling.ListenerHolder
import reflect.SuppressedMethod
import registry.Registry
import registry.RegistryEntry
import resolve.Resolver
import sdk.SdkVersion
import serial.SerializationError
import serial.Serializer
import serialmodule.SerializerModule
import status.UpdateStatus
import subscribers.ImageSubscriber

/**
 * Open members default to no-ops, null or zero, so subclasses override only the ones they use;
 * every abstract member must be supplied.
 */
abstract class AppUtils : DragCallback {
    open fun onScrolled(
        left: Int,
        top: Int
    ) {
    }

    open fun onReset() {

    }

    open fun onViewDropped(
        view: View?,
        index: Int
    ) {
    }

    /**
     * A non-null result makes moveTo return at once, without running the transfer or deleting the
     * source; this null default always lets the transfer run.
     */
    open fun resolveSourceUri(
        resolved: Resolver
    ): Uri? = null

    open fun getDragOffset(capturedChild: View?): Int = 0

    open fun getDragRange(): Int = 0
    abstract fun clampHorizontal(
        child: View?,
        left: Int
    ): Int

    abstract fun clampVertical(child: View?, top: Int): Int
    abstract fun onViewReleased(
        releasedChild: View?,
        xvel: Float,
        yvel: Float
    )

    abstract fun onEdgeDragStarted(
        edgeFlags: FutureWaiter,
        pointerId: FutureWaiter
    )

    abstract fun onEdgeTouched(
        edgeFlags: FutureWaiter,
        pointerId: Thread
    )

    abstract fun onObjectCheck(
        edgeFlags: ResolvableFuture,
        pointerId: Any,
        pointerId2: Any
    ): Boolean

    abstract fun onHandleCheck(
        edgeFlags: ResolvableFuture,
        pointerId: FutureWaiter,
        pointerId2: FutureWaiter
    ): Boolean

    abstract fun tryCaptureView(
        child: View,
        pointerId: Int
    ): Boolean

    abstract fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int
    )

    abstract fun getViewAt(index: Int): View?
    abstract fun createTransfer(
        executeResult: FileEntry,
        arguments: MoveTarget
    ): Resolver

    abstract fun onRangeCheck(
        edgeFlags: ResolvableFuture,
        pointerId: FutureListener,
        pointerId2: FutureListener
    ): Boolean

    abstract fun onStateChanged(state: Int)
    abstract fun isDragEnabled(): Boolean
    /**
     * moveTo calls this up to three times per move, so it should return the same file each time.
     */
    abstract fun getSourceFile(): FileEntry
    abstract fun setIdle(idle: Boolean)

    companion object {
        // Null until assigned from outside; nothing in this class reads or sets it.
        @JvmField
        var executor: ScheduledExecutorService? = null

        // Deletes older updates that share the launched update's d value, then deletes files of
        // the assets returned as marked for deletion. One older candidate is always spared, and
        // EMBEDDED rows are never deleted. Example: the launched update is at T3 and older ones
        // are at T1 and T2. If T2 passes the filter check it is kept and T1 is deleted. If neither
        // passes, T2 is kept as the newest.
        @JvmStatic
        fun reapUpdates(
            configuration: OutboxRecord?,
            database: UpdatesDatabase,
            file: File?,
            launchedUpdate: UpdateEntity?,
            selectionPolicy: MediaAdapter?
        ) {
            // With no launched update there is nothing to compare against, so no rows or files are
            // touched.
            if (launchedUpdate == null) {
                Log.d("b", "Tried to reap while no update was launched; aborting")
                return
            }

            // Collects every older candidate; the spared one and any EMBEDDED ones are dropped
            // before deletion.
            val keepUpdateUUIDs = mutableListOf<UpdateEntity>()
            val allUpdates = database.v().c()
            var protectedUpdate: UpdateEntity? = null
            var mostRecentUpdate: UpdateEntity? = null
            // Built once from the database and configuration, then passed with each candidate to
            // the check that picks the protected update.
            val manifest = ManifestStore.filters(database, configuration)
            for (update in allUpdates) {
                if (update.d != launchedUpdate.d) continue
                // before is strict, so the launched update itself, or any update with an equal b,
                // is never a candidate.
                if (update.b.before(launchedUpdate.b)) {
                    keepUpdateUUIDs.add(update)
                    // Tracks the newest candidate regardless of the filters, as the fallback to
                    // spare.
                    if (mostRecentUpdate == null || mostRecentUpdate.b.before(update.b)) {
                        mostRecentUpdate = update
                    }

                    if (android.support.v4.media.session.b_2.y(update, manifest) &&
                        (protectedUpdate == null || protectedUpdate.b.before(update.b))
                    ) {
                        protectedUpdate = update
                    }
                }
            }
            // Spare the newest older update that matches the filters, or else the newest older one.
            if (protectedUpdate != null) {
                keepUpdateUUIDs.remove(protectedUpdate)
            } else if (mostRecentUpdate != null) {
                keepUpdateUUIDs.remove(mostRecentUpdate)
            }

            val unprotectedKeepUpdates = mutableListOf<UpdateEntity>()
            for (update in keepUpdateUUIDs) {
                if (update.i != UpdateStatus.EMBEDDED) {
                    unprotectedKeepUpdates.add(update)
                }
            }
            // All remaining rows are deleted in a single call, which gets an empty list when
            // nothing is left.
            database.v().a(unprotectedKeepUpdates)

            val freshAssetEntities: List<AssetEntity>
            val assetQueries = database.t()
            val transactionDatabase = assetQueries.db
            // The query runs in its own transaction; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            transactionDatabase.beginTransaction()
            try {
                freshAssetEntities =
                    assetQueries.markedForDeletion()

                transactionDatabase.setTransactionSuccessful()
            } finally {
                transactionDatabase.endTransaction()
            }

            val erroredAssets = mutableListOf<AssetEntity>()
            for (freshAssetEntity in freshAssetEntities) {
                // Each returned asset is rechecked on its l flag; an asset without it is only
                // logged, and its file stays.
                if (!freshAssetEntity.l) {
                    Log.e(
                        "b", "Tried to delete asset with URL ${freshAssetEntity.d} but it was not marked for deletion"
                    )
                } else {
                    // Assets with a null path have no file here and are skipped without a log.
                    freshAssetEntity.i?.let { relativePath ->
                        // Bundled resources and assets are not files in the updates directory.
                        if (!relativePath.startsWith(
                                "file:///android_res/",
                                false
                            ) &&
                            !relativePath.startsWith(
                                "file:///android_asset/",
                                false
                            )
                        ) {
                            // A path failing PathChecks.isSafe is logged and never resolved
                            // against the directory.
                            if (PathChecks.isSafe(relativePath)) {
                                // A file that does not exist counts as removed; only a false
                                // delete or a thrown exception queues the asset for the retry
                                // pass.
                                val assetPath = File(file, relativePath)
                                try {
                                    if (assetPath.exists() && !assetPath.delete()) {
                                        Log.e(
                                            "b", "Failed to delete asset with URL ${freshAssetEntity.d} at path $assetPath"
                                        )
                                        erroredAssets.add(freshAssetEntity)
                                    }
                                } catch (e: Exception) {
                                    Log.e(
                                        "b", "Failed to delete asset with URL ${freshAssetEntity.d} at path $assetPath", e
                                    )
                                    erroredAssets.add(freshAssetEntity)
                                }
                            } else {
                                Log.e(
                                    "b", "Refusing to delete asset with URL ${freshAssetEntity.d} at unsafe path $relativePath"
                                )
                            }
                        }
                    }
                }
            }

            // Iterating over a copy lets entries be removed from erroredAssets inside the loop;
            // each queued asset gets one more attempt.
            for (erroredAsset in erroredAssets.toList()) {
                // i is non-null here, because only assets that passed the earlier null check were
                // queued.
                val assetPath = File(file, erroredAsset.i)
                try {
                    if (assetPath.exists() && !assetPath.delete()) {
                        Log.e(
                            "b", "Retried and failed again deleting asset with URL ${erroredAsset.d} at path $assetPath"
                        )
                    } else {
                        // A successful retry, or a file that has vanished since, takes the asset
                        // off the error list.
                        erroredAssets.remove(erroredAsset)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e(
                        "b", "Retried and failed again deleting asset with URL ${erroredAsset.d} at path $assetPath", e
                    )
                    erroredAssets.add(erroredAsset)
                }
            }
        }

        // Replaces newFile with file by renaming, after deleting any existing target without
        // checking the result. On failure it throws RenameFailedException with a cause chosen from
        // the file state. A missing source parent gives ParentDirectoryMissingException, and a
        // missing source gives FileNotFoundException. A target that still exists gives the result
        // of l, and any other case gives no cause.
        @JvmStatic
        @Throws(IOException::class)
        fun moveFile(
            file: File,
            newFile: File
        ) {
            newFile.delete()
            if (!file.renameTo(newFile)) {
                val base_filename = newFile.absolutePath
                val cause =
                    if (!newFile.exists()) {
                        val filename = file.parentFile
                        if (!filename.exists()) {
                            ParentDirectoryMissingException(file.absolutePath)
                        } else if (!file.exists()) {
                            FileNotFoundException(file.absolutePath)
                        } else {
                            null
                        }
                    } else {
                        l(base_filename)
                    }
                val ex = RenameFailedException("Unknown error renaming ${file.absolutePath} to ${newFile.absolutePath}")
                ex.initCause(cause)
                throw ex
            }
        }

        // Throws SerializationError when the module has no serializer for type. The message names
        // the raw class's simple name, or a placeholder for classes without one.
        @JvmStatic
        fun serializer(module: SerializerModule, type: Type): Serializer {
            val serializer = Resolver.serializerOrNull(module, type, true)
            if (serializer == null) {
                val rawClass = Resolver.rawClass(type)
                throw SerializationError(
                    "Serializer for class '" + (rawClass.kotlin.simpleName ?: "<local class name not available>") +
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
            }
            return serializer
        }

        // printStackTrace writes causes and suppressed exceptions too; the flush makes sure all of
        // that text has reached the StringWriter before it is read.
        @JvmStatic
        fun stackTraceString(error: Throwable): String {
            val result = StringWriter()
            val printWriter = PrintWriter(result)
            error.printStackTrace(printWriter)
            printWriter.flush()

            return result.toString()
        }

        // Returns the entry stored under key if there is one; otherwise EntryFactory creates one,
        // which is not stored here, so each later miss creates a fresh entry.
        @JvmStatic
        fun entryFor(key: LookupKey): RegistryEntry =
            Registry.entries[key] ?: EntryFactory.create(key)

        // Skips self-suppression, which addSuppressed rejects. Below API 19 the call goes through
        // SuppressedMethod and does nothing when that method is null. An unknown level uses
        // addSuppressed directly.
        @JvmStatic
        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                val apiVersion = SdkVersion.value
                // Older platforms reach addSuppressed through reflection.
                if (apiVersion != null && apiVersion < 19) {
                    SuppressedMethod.method?.invoke(throwable, exception)
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        // A given transform decides the text for every element, null included. Without one, null
        // and CharSequence values go through append(CharSequence), where null becomes the text
        // null. A Char is appended as one character, and anything else via toString.
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform(element))
                return
            }
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                appendable.append(element)
                return
            }
            appendable.append(element.toString())
        }

        // Each byte becomes two lowercase hex digits, and %x prints a negative Byte as its
        // unsigned value. So byteArrayOf(10, -1) gives 0aff, and the result is always twice the
        // array length.
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                builder.append(String.format("%02x", bytes[i]))
            }
            return builder.toString()
        }

        // Visits the view and all its descendants, giving each one a ListenerHolder under the
        // pooling container tag if it has none yet.
        @JvmStatic
        fun releasePoolingContainers(view: View) {
            for (child in view.allViews) {
                var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
                if (holder == null) {
                    holder = ListenerHolder()
                    child.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    // Any registered listener fails the cast to the release listener type.
                    listeners[lastIndex]!!
                    throw ClassCastException()
                }
            }
        }

        // An IntArray is widened element by element into a new LongArray, and a LongArray is
        // returned as the same instance. Null or any other Serializable gives null.
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            when (value) {
                is IntArray -> {
                    val result = LongArray(value.size)
                    for (index in value.indices) result[index] = value[index].toLong()
                    return result
                }

                is LongArray -> return value
                else -> return null
            }
        }

        // Deletes children depth first, before the node itself; their results are ignored, so the
        // return value only reports the top node's delete.
        @JvmStatic
        fun deleteRecursively(file: FileNode): Boolean {
            if (file.isDirectory()) {
                for (child in file.listFiles()) {
                    deleteRecursively(child)
                }
            }

            return file.delete()
        }

        // Scans linearly and returns the first fragment with an equal fqName, or null; hasFragment
        // asks the same question through the list's own lookup.
        @JvmStatic
        fun findFragment(list: PackageFragmentList, fqName: FqName): PackageFragment? {
            for (element in list) {
                if (element.fqName() == fqName) {
                    return element
                }
            }
            return null
        }

        @JvmStatic
        fun hasFragment(list: PackageFragmentList, fqName: FqName): Boolean {
            return list.lookup(fqName) != null
        }

        // Turns uri into a Uri and rewrites res addresses to android.resource ones for this
        // package. It then fetches the decoded image through the pipeline and delivers the result
        // to an ImageSubscriber on ExecutorHolder.callerThread.
        @JvmStatic
        fun loadImage(context: Context, uri: String, callback: ((Any?) -> Unit)?) {
            // A string with no scheme, or one that makes Uri.parse throw, goes to
            // Resolver.resolveUri instead.
            var imageUri: Uri? = try {
                val parsed = Uri.parse(uri)
                if (parsed.scheme == null) Resolver.resolveUri(context, uri) else parsed
            } catch (e: Exception) {
                Resolver.resolveUri(context, uri)
            }
            var isResource = false
            if (imageUri != null) {
                val scheme = imageUri.scheme
                if (scheme != null) {
                    // The prefix test is case-sensitive, so an upper-case RES scheme is not
                    // rewritten.
                    isResource = scheme.startsWith("res", false)
                }
            }
            if (isResource) {
                val newPath = imageUri!!.toString().replace(
                    "res:/",
                    "android.resource://" + context.packageName + "/"
                )
                imageUri = Uri.parse(newPath)
            }
            // An unresolved uri ends here, with no request made and the callback never called.
            if (imageUri == null) {
                return
            }
            val completion = StartupWorker(callback, 1)
            val imageRequest = RequestBuilder.fromUri(imageUri).build()
            val factory = PipelineFactory.instance
            // PipelineFactory must be initialized before this call; the check rejects a null
            // instance with this message.
            Checks.notNull("ImagePipelineFactory was not initialized!", factory)
            factory.pipeline()
                .fetchDecoded(imageRequest, context, null, null, null)
                .subscribe(ImageSubscriber(context, completion, imageUri), ExecutorHolder.callerThread)
        }

        // Synchronized on the companion, so concurrent callers load the libraries one at a time.
        // The first library must load, or its error propagates; the second is optional, and a
        // failure to link it is ignored.
        @JvmStatic
        @Synchronized
        fun ensureAppBackend() {
            val loaderThreads = "react_newarchdefaults"
            SoLoader.loadLibrary(loaderThreads)
            try {
                val loaderThreads = "appmodules"
                SoLoader.loadLibrary(loaderThreads)
            } catch (unused: UnsatisfiedLinkError) {
            }
        }

        // Ensures directory exists as a directory. An existing directory is accepted as is. A
        // plain file in its place is deleted first, and if that delete fails, the method throws
        // with l's result as the cause.
        @JvmStatic
        fun acceptUpdate(directory: File) {
            if (directory.exists()) {
                if (directory.isDirectory) {
                    return
                }
                if (!directory.delete()) {
                    throw DirectoryCreationException(directory.absolutePath).initCause(l(directory.absolutePath))
                }
            }
            // mkdirs also returns false when the directory already exists, for example if it
            // appeared meanwhile, so isDirectory is checked before throwing.
            if (!directory.mkdirs()) {
                if (directory.isDirectory) {
                    return
                }
                throw DirectoryCreationException(directory.absolutePath)
            }
        }

        // Moves the source file through a transfer created by the destination location's handler.
        // If the source resolves a Uri from that transfer, it is returned without running the
        // transfer or deleting anything. Otherwise the transfer runs and its result is cast to
        // Uri. The source is then deleted, and a failed delete raises CodedException 19 after the
        // transfer has already run.
        @JvmStatic
        suspend fun moveTo(source: AppUtils, destination: MoveTarget): Uri {
            val sourceFile = source.getSourceFile()
            val transfer = destination.location.handler().createTransfer(sourceFile, destination)
            val resolvedUri = source.resolveSourceUri(transfer)
            if (resolvedUri != null) {
                return resolvedUri
            }

            val sourceUri = transfer.execute(source.getSourceFile()) as Uri
            if (!source.getSourceFile().delete()) {
                throw CodedException("Failed to delete source after move", 19)
            }
            return sourceUri
        }

        // Replaces a leading on with top, so onChange becomes topChange; names without that exact
        // lower-case prefix are returned unchanged.
        @JvmStatic
        fun eventNameToEvent(eventName: String): String {
            return if (eventName.startsWith("on")) {
                "top" + eventName.substring(2)
            } else {
                eventName
            }
        }
    }

}
