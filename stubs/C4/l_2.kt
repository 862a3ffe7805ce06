// Stands for coil's NullRequestDataException as the shrunk build names it (C4.l_2).
package C4

typealias l_2 = coil.request.NullRequestDataException
