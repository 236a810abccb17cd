// Stand-in for a library's suspending loader under an invented name: load() produces its value.
package app.data

interface LoaderTask<T> {
    suspend fun load(): T
}
