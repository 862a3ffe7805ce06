// Stands for kotlinx.coroutines' StateFlow under its short name.
package xd

typealias U<T> = kotlinx.coroutines.flow.StateFlow<T>
