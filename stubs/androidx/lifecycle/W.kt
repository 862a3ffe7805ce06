// Stands for androidx.lifecycle.ViewModel under its short name.
package androidx.lifecycle

typealias W = ViewModel
