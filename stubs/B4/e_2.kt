// Stands for kotlin.NoWhenBranchMatchedException as the shrunk build names it (B4.e_2).
package B4

typealias e_2 = kotlin.NoWhenBranchMatchedException
