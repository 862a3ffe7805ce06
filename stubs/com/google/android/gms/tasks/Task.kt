// Stands for Play services' Task (com.google.android.gms.tasks.Task, not served): a task that is
// already complete when handed out; listeners run at once.
package com.google.android.gms.tasks

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    /**
     * A failure gives null here, where Play services' getResult throws RuntimeExecutionException.
     */
    val result: T? get() = value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    /**
     * The activity is ignored here, while Play services removes the listener when that activity
     * stops.
     */
    fun addOnCompleteListener(activity: android.app.Activity, listener: OnCompleteListener<T>): Task<T> =
        addOnCompleteListener(listener)

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (exception == null) listener.onSuccess(value as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        fun <T> succeeded(value: T): Task<T> = Task(value, null)

        fun <T> failed(exception: Exception): Task<T> = Task(null, exception)
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
