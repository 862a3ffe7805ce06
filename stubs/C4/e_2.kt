// Stands for coil's ErrorResult as the shrunk build names it (C4.e_2).
package C4

typealias e_2 = coil.request.ErrorResult
